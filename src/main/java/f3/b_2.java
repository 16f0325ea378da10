/*
 * Holds an optional callback that receives a list through a.
 */
package f3;

import java.util.ArrayList;

public class b_2 {
    public Callback p;

    public interface Callback {
        void a(ArrayList<?> list);
    }
}
