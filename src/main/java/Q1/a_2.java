/*
 * Builds its table once when the class loads, with one shared encoder per format; only 0, 1 and 3
 * are present, so looking up 2 gets null.
 */
package Q1;

import android.graphics.Bitmap.CompressFormat;

import java.util.HashMap;

/** The encoders by format number. */
public final class a_2 {
    public static final HashMap<Integer, R1.a_2> a = new HashMap<>();

    static {
        a.put(0, new R1.a_2(CompressFormat.JPEG));
        a.put(1, new R1.a_2(CompressFormat.PNG));
        a.put(3, new R1.a_2(CompressFormat.WEBP));
    }
}
