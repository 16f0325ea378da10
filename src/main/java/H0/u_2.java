/*
 * Gives fixed answers: j always returns the duration passed at construction, and c always returns
 * false.
 */
package H0;

/** A seek map that cannot seek. */
public class u_2 implements D_2 {
    public final long durationUs;

    public u_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long j() {
        return durationUs;
    }

    @Override
    public boolean c() {
        return false;
    }
}
