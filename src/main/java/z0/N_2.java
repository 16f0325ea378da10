package z0;

import H0.D_2;

/** A media period: E icy headers, M seek map, N duration, O live, P data type, T length known, I prepared. */
public class N_2 {
    public Object E;
    public D_2 M;
    public long N;
    public boolean O;
    public int P;
    public boolean T;
    public boolean I;
    public Listener t;

    /**
     * Marks the period prepared only once a seek map is set; otherwise it does nothing.
     */
    public void z() {
        if (M != null) I = true;
    }

    public interface Listener {
        void x(long durationUs, boolean seekable, boolean live);
    }
}
