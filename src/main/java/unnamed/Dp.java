/*
 * Wraps a float dp value with ordering, equality, hashing and text conversion, each delegating to
 * a static helper that works on raw floats.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Dp
        implements Comparable {

    public float value;

    public static final Dp of(float value) {
        Dp dp = new Dp();
        dp.value = value;
        // The fence orders the write of value before the new object is returned.
        VarHandle.storeStoreFence();
        return dp;
    }

    // NaN on either side compares as equal.
    public static int compareDp(float first, float second) {
        if (Float.isNaN(first) || Float.isNaN(second)) {
            return 0;
        }
        return Float.compare(first, second);
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in line with Float.hashCode.
     */
    public static final boolean equalsDp(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /**
     * For example, 16f gives "16.0.dp", while NaN is shown as unspecified.
     */
    public static String formatDp(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }

    @Override
    public final int compareTo(Object other) {
        float otherFloat = ((Dp) other).value;
        return compareDp(this.value, otherFloat);
    }

    @Override
    public final boolean equals(Object other) {
        float value = this.value;
        if (!(other instanceof Dp)) {
            return false;
        }
        return equalsDp(value, ((Dp) other).value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatDp(this.value);
    }
}
