/*
 * Player state holder: the current playback info, listeners and analytics collector, and the
 * discontinuity details that the latest info update recorded.
 */
package j0;

import java.util.ArrayList;

import c0.Period;
import c0.a0_2;
import c0.p_2;
import f0.ListenerSet;
import k0.AnalyticsCollector;

/** The player. */
public class F_2 {
    public a0_2 b0;
    public ListenerSet l = new ListenerSet();
    public p_2 L;
    public AnalyticsCollector r = new AnalyticsCollector();
    public int D;
    public int E;
    public boolean F;
    public c0_2 d0;
    public int e0_3;
    public long f0_3;
    public final ArrayList<E_2> o = new ArrayList<>();
    public final Period n = new Period();
    public boolean discontinuity;
    public int discontinuityReason;
    public long positionUs;

    /** Makes info the current playback info. */
    public void L(c0_2 info, int timelineChangeReason, boolean discontinuity, int discontinuityReason, long positionUs, int transitionReason) {
        // The new info replaces the old one first; the discontinuity flag, reason and position
        // then overwrite the values that the previous update left.
        d0 = info;
        this.discontinuity = discontinuity;
        this.discontinuityReason = discontinuityReason;
        this.positionUs = positionUs;
    }

    public static class ComponentListener {
        public F_2 a;
    }
}
