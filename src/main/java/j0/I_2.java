package j0;

/** A playback info update: a operations acknowledged, c whether d is a discontinuity reason, e the info. */
public class I_2 {
    public int a;
    public boolean c;
    public int d;
    public c0_2 e;
}
