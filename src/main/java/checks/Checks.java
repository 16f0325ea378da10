/*
 * Null and equality helpers: checkParameter throws a NullPointerException naming the parameter,
 * and areEqual compares null-safely.
 */
package checks;

import java.util.Objects;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
