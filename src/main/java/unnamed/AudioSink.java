package unnamed;

import java.util.List;

import kotlin.ranges.LongRange;

/**
 * The recording's clock: maps an encoder's wall-clock time (ns) to the time in the file. The list
 * holds the paused spans; with none, the time is kept as it is.
 */
public final class AudioSink {
    public final List<Object> segments;
    /** While paused (StateUpdateLambda variant 0), when the pause began (System.nanoTime); else null. */
    public Long startTime;

    public AudioSink(List<Object> segments) {
        this.segments = segments;
    }

    /**
     * The file time of a video sample, or null to drop it: a sample taken while paused is dropped,
     * and the paused spans before it are taken off its time.
     */
    public synchronized Long convertTimestamp(long timeNs) {
        if (startTime != null && timeNs >= startTime) {
            return null;
        }
        long paused = 0L;
        for (Object segment : segments) {
            LongRange span = (LongRange) segment;
            if (timeNs > span.getLast()) {
                paused += span.getLast() - span.getFirst() + 1L;
            } else if (timeNs >= span.getFirst()) {
                return null;
            }
        }
        return timeNs - paused;
    }

    /** The file time of an audio sample, or null to drop it. */
    public Long mapTimestamp(long timeNs) {
        return convertTimestamp(timeNs);
    }
}
