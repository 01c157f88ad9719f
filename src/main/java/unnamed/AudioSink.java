package unnamed;

import java.util.List;

/**
 * The recording's clock: maps an encoder's wall-clock time (ns) to the time in the file. The list
 * holds the paused spans; with none, the time is kept as it is.
 */
public final class AudioSink {
    public final List<Object> segments;

    public AudioSink(List<Object> segments) {
        this.segments = segments;
    }

    /** The file time of a video sample, or null to drop it. */
    public Long convertTimestamp(long timeNs) {
        return timeNs;
    }

    /** The file time of an audio sample, or null to drop it. */
    public Long mapTimestamp(long timeNs) {
        return convertTimestamp(timeNs);
    }
}
