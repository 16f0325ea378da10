/*
 * Stream contract: setListener attaches an event sink, and stop ends the stream.
 */
package channels;

public interface StreamHandler {
    void setListener(EventSink sink);

    void stop();
}
