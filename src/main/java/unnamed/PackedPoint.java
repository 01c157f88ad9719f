/*
 * Packs two signed 32-bit values into one long, with static helpers that add, subtract, compare
 * and format the raw long, and a small wrapper class around it.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PackedPoint {
    public long packedValue;

    public static final PackedPoint create(long packedValue) {
        PackedPoint packedPoint = new PackedPoint();
        packedPoint.packedValue = packedValue;
        VarHandle.storeStoreFence();
        return packedPoint;
    }

    public static final boolean packedEquals(long packed1, long packed2) {
        return packed1 == packed2;
    }

    // The upper 32 bits hold x, the lower 32 bits hold y.
    public static final long minus(long thisValue, long other) {
        // Each half is computed as an int on its own, so overflow wraps within that half, and the
        // lower result is masked to keep its sign out of the upper half; for example (1, 0) minus
        // (0, 1) gives (1, -1).
        return (((long) (((int) (thisValue >> 32)) - ((int) (other >> 32)))) << 32)
                | ((((int) (thisValue & 4294967295L)) - ((int) (other & 4294967295L))) & 4294967295L);
    }

    public static final long plus(long thisValue, long other) {
        return (((long) (((int) (thisValue >> 32)) + ((int) (other >> 32)))) << 32)
                | ((((int) (thisValue & 4294967295L)) + ((int) (other & 4294967295L))) & 4294967295L);
    }

    public static String toPackedString(long packed) {
        // Casting the low half to int restores its sign.
        return "(" + ((int) (packed >> 32)) + ", " + ((int) (packed & 4294967295L)) + ")";
    }

    @Override
    public boolean equals(Object other) {
        long thisPacked = this.packedValue;
        return other instanceof PackedPoint && thisPacked == ((PackedPoint) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return toPackedString(this.packedValue);
    }
}
