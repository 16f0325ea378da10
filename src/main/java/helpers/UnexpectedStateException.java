/*
 * Unchecked exception type with only the default no-message constructor.
 */
package helpers;

public class UnexpectedStateException extends RuntimeException {
}
