/*
 * Formats with a fixed US locale, so digits never follow device language.
 */
package f0;

import java.util.Locale;

public final class s_2 {
    public static String o(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
