/*
 * Registry holding two entry sets and an untyped key-value map, plus a list to which d appends
 * handled entries in call order.
 */
package d3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class i_2 {
    public final HashSet<g_2> r = new HashSet<>();
    public final HashSet<g_2> s = new HashSet<>();
    public final HashMap<Object, Object> t = new HashMap<>();
    public final ArrayList<g_2> handled = new ArrayList<>();

    public void d(g_2 entry) {
        handled.add(entry);
    }
}
