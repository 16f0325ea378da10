package renderer;

import audio.AudioEventDispatcher;

/** Runs one audio event on the dispatcher's handler: kind 5 a sink error, kind 2 a track config. */
public class DispatchTask implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Object argument;
    public final int kind;

    public DispatchTask(AudioEventDispatcher dispatcher, Object argument, int kind) {
        this.dispatcher = dispatcher;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * listener must be set; kind 5 needs an Exception argument or the cast throws, and any kind
     * other than 5 or 2 does nothing.
     */
    @Override
    public void run() {
        if (kind == 5) dispatcher.listener.onAudioSinkError((Exception) argument);
        else if (kind == 2) dispatcher.listener.onAudioTrackInitialized(argument);
    }
}
