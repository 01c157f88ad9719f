/*
 * Wraps any value in a ValueResult with box. unboxOrNull turns a failed channel result into null.
 * Equality and hashing use only the wrapped value. toString prints closed results in their own
 * form and every other value as "Value(...)".
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;
import kotlin.jvm.internal.Intrinsics;

public final class ValueResult
{

    /**
     * One shared Failed instance, created once when the class initializes.
     */
    public static final ChannelResult.Failed Companion;

    static {
        Companion = new ChannelResult.Failed();
    }

    public Object value;

    public static final ValueResult box(final Object o) {
        final ValueResult result = new ValueResult();
        result.value = o;
        return result;
    }

    /**
     * A ChannelResult.Failed becomes null; anything else passes through unchanged.
     */
    public static final Object unboxOrNull(final Object o) {
        if (o instanceof ChannelResult.Failed) {
            return null;
        }
        return o;
    }

    @Override
    public final boolean equals(final Object o) {
        // Compares through Intrinsics.areEqual, so two boxes of null are equal; unlike CharValue
        // there is no identity shortcut, though the result is the same.
        return o instanceof ValueResult && Intrinsics.areEqual(this.value, ((ValueResult)o).value);
    }

    @Override
    public final int hashCode() {
        final Object value = this.value;
        int hashCode;
        if (value == null) {
            // Hashes a null value as 0, matching the null-safe equality above.
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        final Object value = this.value;
        // A Closed value prints its own text without the wrapper; otherwise box(5) prints as
        // "Value(5)".
        if (value instanceof ChannelResult.Closed) {
            return ((ChannelResult.Closed)value).toString();
        }
        return "Value(" + value + ')';
    }
}
