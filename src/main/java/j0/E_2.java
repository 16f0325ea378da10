/*
 * Holds a mutable timeline reference in b.
 */
package j0;

import c0.Q_2;

public class E_2 {
    public Q_2 b;
}
