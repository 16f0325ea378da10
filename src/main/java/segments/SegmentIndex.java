/*
 * Query contract of a segment index: positions, durations, offsets and indexes as longs, an item
 * range by duration, and an enabled switch.
 */
package segments;

import ranges.Range;

public interface SegmentIndex {
    long getUnknownDuration(long position, long duration);

    Range getItem(long duration);

    long getOffset(long duration);

    long getPosition(long sampleCount, long params);

    long getBufferedPosition(long position, long bufferedDuration);

    long getFirstIndex();

    long getDefaultValue(long defaultValue);

    long getSpeedValue(long manifestSpeed, long width);

    long getOffsetValue(long height, long opaque);

    boolean isEnabled();
}
