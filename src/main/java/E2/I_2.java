/*
 * Untyped ArrayList base; r makes a new empty b0_2, and l_4 returns a plain iterator.
 */
package E2;

import java.util.ArrayList;
import java.util.Iterator;

public class I_2 extends ArrayList<Object> {
    public static b0_2 r() {
        return new b0_2();
    }

    public Iterator<Object> l_4() {
        return iterator();
    }
}
