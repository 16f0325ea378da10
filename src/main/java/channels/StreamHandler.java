package channels;

public interface StreamHandler {
    void setListener(EventSink sessionListener);

    void stop();
}
