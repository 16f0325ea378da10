/*
 * Passes change notices to the sink, doing nothing while no sink is set.
 */
package streams;

import channels.EventSink;

public class SinkHolder {
    public EventSink sink;

    public void notifyChanged() {
        if (sink != null) sink.onChanged();
    }
}
