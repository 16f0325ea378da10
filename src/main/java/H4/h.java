/*
 * Logs a message as a warning under the "ImageCompress" tag.
 */
package H4;

import android.util.Log;

public final class h {
    public static void A0(String message) {
        Log.w("ImageCompress", message);
    }
}
