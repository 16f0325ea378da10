/*
 * Holds one untyped mutable value in field z.
 */
package p0;

public class l_2 {
    public Object z;
}
