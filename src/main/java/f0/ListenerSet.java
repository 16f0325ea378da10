/*
 * Holds listeners in the order they were added; e hands one event code and payload to each of them
 * synchronously on the calling thread.
 */
package f0;

import java.util.ArrayList;

public class ListenerSet {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void e(int event, Object data) {
        for (Listener listener : listeners) listener.onEvent(event, data);
    }

    public interface Listener {
        void onEvent(int event, Object data);
    }
}
