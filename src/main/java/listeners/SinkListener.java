/*
 * Callbacks for a cue count, repeat mode changes and sink errors.
 */
package listeners;

public interface SinkListener {
    void onCues(int cues);

    void onRepeatModeChanged(int repeatMode);

    void onSinkError(Exception err);
}
