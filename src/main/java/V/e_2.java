/*
 * Holds one untyped mutable value in field b.
 */
package V;

public class e_2 {
    public Object b;
}
