package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * An int read as an unsigned 32-bit value: comparison and toString treat it as 0 to 4294967295,
 * while equals and hashCode use the raw bits.
 */
public final class UnsignedInt implements Comparable {
    public int value;

    @Override
    public final int compareTo(Object obj) {
        int other = ((UnsignedInt) obj).value;

        // Flipping the sign bit maps unsigned order onto signed order: -1 (0xFFFFFFFF) becomes
        // 0x7FFFFFFF and outranks 1, which becomes negative.
        return Intrinsics.compare(value ^ 0x80000000, other ^ 0x80000000);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnsignedInt && value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        // Masking into a long prints -1 as 4294967295.
        return String.valueOf(value & 0xffffffffL);
    }
}
