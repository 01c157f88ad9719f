/*
 * Serializable wrapper around a mutable String array, with hashCode and toString built from the
 * array's contents through java.util.Arrays.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class CharSequenceArrayValue implements ValueHolder {
    public static final CharSequenceArrayValueCompanion Companion = new CharSequenceArrayValueCompanion();
    /**
     * Holds one Lazy created in PUBLICATION mode, so concurrent first reads may each run the
     * initializer, but all callers then see the first value stored.
     */
    public static final Lazy[] serializers;

    public String[] value;

    static {
        // One slot, filled through dm.H with LazyThreadSafetyMode.PUBLICATION and a LazyInitializer tagged 15.
        Lazy[] lazyArr = new Lazy[1];
        LazyInitializer initializer = new LazyInitializer((byte) 15);
        lazyArr[0] = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        serializers = lazyArr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CharSequenceArrayValue)) {
            return false;
        } else {
            CharSequenceArrayValue other = (CharSequenceArrayValue) o;
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 0 here rather than throwing.
        return Arrays.hashCode(value);
    }

    @Override
    public final String toString() {
        // A null value prints as value=null; an array holding "a" and "b" prints as value=[a, b].
        return "CharSequenceArrayValue(value=" + Arrays.toString(value) + ")";
    }
}
