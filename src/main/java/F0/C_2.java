/*
 * Holds one player component listener in a public mutable field.
 */
package F0;

import j0.F_2;

public class C_2 {
    public F_2.ComponentListener c;
}
