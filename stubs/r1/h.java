// Stand-in for a part of AndroidX's profile installer: its async Handler.
package r1;

import android.os.Handler;
import android.os.Looper;

public final class h {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
