package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;

/** Clamps a value into a camera's supported range (ISO sensitivity, exposure time). */
public abstract class Ranges {
    public static final int clampIso(int value, IntRange range) {
        return Math.max(range.getFirst(), Math.min(range.getLast(), value));
    }

    public static final long clampShutter(long value, LongRange range) {
        return Math.max(range.getFirst(), Math.min(range.getLast(), value));
    }
}
