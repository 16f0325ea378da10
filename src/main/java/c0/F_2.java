/*
 * Unchecked exception with a message and a cause; b is the public factory because the constructor
 * is package-private.
 */
package c0;

public class F_2 extends RuntimeException {
    F_2(String message, Throwable cause) {
        super(message, cause);
    }

    public static F_2 b(String message, Throwable cause) {
        return new F_2(message, cause);
    }
}
