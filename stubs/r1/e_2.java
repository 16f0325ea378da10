// Stand-in for a part of AndroidX's profile installer: the device's profile store is not rebuilt,
// so the install only notes the context that it ran for.
package r1;

import android.content.Context;

import java.util.ArrayList;

public class e_2 implements Runnable {
    public static final ArrayList<Context> ran = new ArrayList<>();
    public final Context context;
    public final int kind;

    public e_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran.add(context);
    }
}
