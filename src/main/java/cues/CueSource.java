/*
 * Query contract for subtitle cues by time, seek target and parameter.
 */
package cues;

import java.util.List;

public interface CueSource {
    int getKind();

    int getSeekResult(long targetUs);

    List getSubtitles(long maxStartUs);

    long getDurationFor(int param);
}
