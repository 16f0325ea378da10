/*
 * Listener that is told, with no payload, that something changed.
 */
package channels;

public interface EventSink {
    void onChanged();
}
