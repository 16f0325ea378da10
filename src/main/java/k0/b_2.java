/*
 * Immutable wrapper of one integer a.
 */
package k0;

public class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
