/*
 * Audio renderer state holding the dispatcher its events go through.
 */
package renderer;

import audio.AudioEventDispatcher;

public class AudioRenderer {
    public AudioEventDispatcher eventDispatcher;
}
