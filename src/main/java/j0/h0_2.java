/*
 * Timeline subclass that also holds an array of child timelines in h.
 */
package j0;

import c0.Q_2;

public class h0_2 extends Q_2 {
    public Q_2[] h;
}
