/*
 * Joins the string forms of a list's elements into one string, with the stored separator between
 * neighbours.
 */
package D2;

import android.text.TextUtils;

import java.util.List;

public class f_2 {
    public final String separator;

    public f_2(String separator) {
        this.separator = separator;
    }

    public String b(List<?> parts) {
        return TextUtils.join(separator, parts);
    }
}
