/*
 * Holds one process-wide mutable boolean flag p in a static field.
 */
package M1;

public final class a_2 {
    public static boolean p;
}
