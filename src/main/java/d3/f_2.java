package d3;

import i2.i_2;

/** An entry's state: b runs before it is taken; a is its holder, also its key. */
public class f_2 {
    public Runnable b;
    public i_2 a;

    public i_2 a() {
        return a;
    }
}
