/*
 * Immutable record pairing an analytics event time with a counters object and an integer type.
 */
package C0;

import k0.AnalyticsCollector.EventTime;

public class e_2 {
    public final EventTime time;
    public final j0.e_2 counters;
    public final int type;

    public e_2(EventTime time, j0.e_2 counters, int type) {
        this.time = time;
        this.counters = counters;
        this.type = type;
    }
}
