/*
 * Precondition helpers: e throws IllegalArgumentException and j throws IllegalStateException when
 * their condition is false, h returns its argument unless it is null, and o logs an error with its
 * throwable.
 */
package f0;

import android.util.Log;

public final class a_2 {
    public static void e(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static <T> T h(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static void j(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void o(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
