package D2;

import v0.n_2;

/** A response: status o, headers p, body q. */
public class j_2 {
    public final int o;
    public final n_2 p;
    public final String q;

    public j_2(int o, n_2 p, String q) {
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
