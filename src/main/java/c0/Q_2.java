package c0;

import java.util.HashMap;

/** A timeline: each period's uid with its position in the window, in microseconds. */
public class Q_2 {
    public final HashMap<Object, Long> periods = new HashMap<>();

    /**
     * True when the timeline has no periods.
     */
    public boolean p() {
        return periods.isEmpty();
    }

    /**
     * Fills and returns the given period so one object can be reused across lookups; an unknown
     * uid throws NullPointerException when the missing value is unboxed.
     */
    public Period g(Object uid, Period period) {
        period.e = periods.get(uid);
        return period;
    }
}
