/*
 * Wraps a float array as a serializable value; hashCode and toString go through java.util.Arrays
 * and so reflect the array's elements.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.Arrays;

@Serializable
public final class FloatArrayValue implements Codable {
    public static final FloatArrayValueCompanion Companion;
    public float[] value;
    static {
        Companion = new FloatArrayValueCompanion();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof FloatArrayValue) {
                if (!Intrinsics.areEqual(value, ((FloatArrayValue)object).value)) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array and otherwise depends on every element in
        // order.
        return Arrays.hashCode(value);
    }

    @Override
    public final String toString() {
        return "FloatArrayValue(value=" + Arrays.toString(value) + ")";
    }
}
