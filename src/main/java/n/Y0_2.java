/*
 * Holds a hash set of a_2 items in c.
 */
package n;

import java.util.HashSet;

import l3.a_2;

public class Y0_2 {
    public final HashSet<a_2> c = new HashSet<>();
}
