/*
 * Pairs a handler with a listener that receives audio sink errors and track initialization events.
 */
package audio;

import android.os.Handler;

public class AudioEventDispatcher {
    public Handler handler;
    public Listener listener;

    public interface Listener {
        void onAudioSinkError(Exception err);

        void onAudioTrackInitialized(Object config);
    }
}
