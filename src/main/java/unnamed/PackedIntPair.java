/*
 * Stores two ints in one long, hi in the upper 32 bits and lo in the lower 32, with equality and
 * hashing based on the packed value.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PackedIntPair {
    public long packed;

    public static final PackedIntPair of(long packed) {
        PackedIntPair pair = new PackedIntPair();
        pair.packed = packed;
        VarHandle.storeStoreFence();
        return pair;
    }

    public static long pack(int hi, int lo) {
        // lo is zero-extended so that a negative lo does not fill the high half. For example,
        // pack(1, -1) is 0x1_FFFFFFFF, which toString prints as (1, -1).
        return (Integer.toUnsignedLong(lo) & 0xFFFF_FFFFL) | ((long) hi << 32);
    }

    @Override
    public boolean equals(Object obj) {
        long a = this.packed;
        return obj instanceof PackedIntPair && a == ((PackedIntPair) obj).packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        long p = packed;
        return "(" + (int) (p >> 32) + ", " + (int) (p & 0xFFFF_FFFFL) + ")";
    }
}
