/*
 * Function taking two untyped arguments and returning an untyped result.
 */
package functions;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
