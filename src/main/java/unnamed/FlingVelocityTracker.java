/*
 * Tracks pointer velocity on two axes with separate one-dimensional trackers, and combines them
 * into one Velocity limited per axis by a packed maximum.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.unit.VelocityKt;
import java.lang.invoke.VarHandle;

public final class FlingVelocityTracker {

    public final FloatPairWriter velocityTracker;

    public FlingVelocityTracker() {
        FloatPairWriter tracker = new FloatPairWriter();
        VelocityTracker1D.Strategy strategy = VelocityTracker1D.Strategy.Lsq2;
        tracker.xWriter = new VelocityTracker1D();
        tracker.yWriter = new VelocityTracker1D();
        VarHandle.storeStoreFence();
        this.velocityTracker = tracker;
    }

    public final long calculateVelocity(long j) {
        FloatPairWriter tracker = this.velocityTracker;
        tracker.getClass();
        // The negated > test also rejects NaN. Both components of the packed maximum must be
        // strictly positive, so a zero on either axis throws.
        if (!(VelocityMath.x(j) > 0.0F) || !(VelocityMath.y(j) > 0.0F)) {
            throw new IllegalArgumentException("maximumVelocity should be a positive value. You specified=".concat(VelocityMath.describe(j)));
        }
        // Each axis is computed against its own maximum, and the two results are packed into one
        // Velocity.
        return VelocityKt.Velocity(tracker.xWriter.calculateVelocity(VelocityMath.x(j)), tracker.yWriter.calculateVelocity(VelocityMath.y(j)));
    }
}
