/*
 * Holds one untyped mutable value in field n_3.
 */
package i2;

public class i_2 {
    public Object n_3;
}
