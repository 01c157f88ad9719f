/*
 * An immutable value holding a current float, a closed float range and a step count, with
 * value-based equals, hashCode and toString. DEFAULT is current 0 in the range 0..0 with 0 steps.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ProgressBarRangeInfo {

    public final float current;

    public final ClosedFloatingPointRange range;

    public final int steps;

    public ProgressBarRangeInfo(float current, ClosedFloatingPointRange range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;

        // NaN is rejected because NaN == NaN is false, so equals would report an instance unequal
        // to an identical copy. The fields are already assigned, but the object never reaches the
        // caller.
        if (Float.isNaN(current)) {
            throw new IllegalArgumentException("current must not be NaN");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressBarRangeInfo)) return false;

        ProgressBarRangeInfo details = (ProgressBarRangeInfo) other;

        return this.current == details.current
                && Intrinsics.areEqual(this.range, details.range)
                && this.steps == details.steps;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.current);
        // Combines the fields with multiplier 31: for current hash h, range hash r and steps s,
        // the result is (h*31 + r)*31 + s, with silent int overflow. range must be non-null, or
        // this throws NullPointerException.
        return (result * 31 + this.range.hashCode()) * 31 + this.steps;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current
                + ", range=" + this.range
                + ", steps=" + this.steps + ")";
    }

    public static final ProgressBarRangeInfo DEFAULT =
            new ProgressBarRangeInfo(0f, RangesKt.rangeTo(0f, 0f), 0);
}
