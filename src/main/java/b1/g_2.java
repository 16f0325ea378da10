/*
 * Callback interface that is handed one Typeface through its method e.
 */
package b1;

import android.graphics.Typeface;

public interface g_2 {
    void e(Typeface typeface);
}
