/*
 * Feeds a packed float pair into two one-dimensional velocity trackers, using the same time value
 * for both.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

// Splits packed 2D float values between two per-axis writers
public final class FloatPairWriter {
    public VelocityTracker1D xWriter;
    public VelocityTracker1D yWriter;
    public long packedOffset;

    public void writeVector(long deferred, long shape) {
        // The high 32 bits carry x and the low 32 bits carry y, each read as raw float bits.
        float x = Float.intBitsToFloat((int) (shape >> 32L));
        VelocityTracker1D store = this.xWriter;
        store.addDataPoint(deferred, x);

        float y = Float.intBitsToFloat((int) (shape & 0xFFFFFFFFL));
        VelocityTracker1D store1 = this.yWriter;
        store1.addDataPoint(deferred, y);
    }
}
