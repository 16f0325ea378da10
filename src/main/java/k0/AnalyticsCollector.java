/*
 * Turns media periods into event times and passes each analytics event to every listener in the
 * order the listeners were added.
 */
package k0;

import java.util.ArrayList;

import z0.A;

public class AnalyticsCollector {
    public final Periods q = new Periods();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    /** The event time of the reading period. */
    public EventTime I() {
        // Reads q.reading at call time, so a null reading period gives an event time whose period
        // is null.
        return G(q.reading);
    }

    public EventTime G(A period) {
        return new EventTime(period);
    }

    public void J(EventTime time, int event, Object data) {
        // Listeners run synchronously on the caller's thread, so one that throws stops delivery to
        // the rest.
        for (Listener listener : listeners) listener.onEvent(time, event, data);
    }

    public static class Periods {
        public A e;
        public A reading;
    }

    public static class EventTime {
        public final A period;

        EventTime(A period) {
            this.period = period;
        }
    }

    public interface Listener {
        void onEvent(EventTime time, int event, Object data);
    }
}
