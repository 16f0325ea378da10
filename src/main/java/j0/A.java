/*
 * Immutable wrapper around one a0_2 value.
 */
package j0;

import c0.a0_2;

public class A {
    public final a0_2 a;

    public A(a0_2 a) {
        this.a = a;
    }
}
