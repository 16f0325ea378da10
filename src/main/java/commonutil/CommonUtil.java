/*
 * Logs errors through the platform log and checks arguments, throwing an IllegalArgumentException
 * with no message when an argument check is false.
 */
package commonutil;

import android.util.Log;

public final class CommonUtil {
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
