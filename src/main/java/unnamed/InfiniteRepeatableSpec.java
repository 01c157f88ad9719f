/*
 * Wraps a duration-based spec and repeats it without end. Value and velocity both fold play time
 * into one iteration through getPhasedTime, pick a start velocity with repetitionStartVelocity,
 * and ask the delegate at that local time. All four fields must be set before use.
 */
package unnamed;

import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.RepeatMode;

/**
 * Repeats forever, which is why the reported duration is Long.MAX_VALUE.
 */
public final class InfiniteRepeatableSpec implements VectorizedAnimationSpec {

    /**
     * Queried with local time inside one iteration.
     */
    public VectorizedDurationBasedAnimationSpec delegate;
    /**
     * Added to play time before phasing, so it shifts where each iteration starts.
     */
    public long delayNanos;
    public long durationNanos;
    public RepeatMode repeatMode;

    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final long getDurationNanos(AnimationVector vector, AnimationVector vector2, AnimationVector vector3) {
        return Long.MAX_VALUE;
    }

    /**
     * Maps play time into a single iteration, and durationNanos must be nonzero. Example with
     * duration 100 and delay 0: time 250 gives 50. In a non-Restart mode, time 150 falls in odd
     * iteration 1 and gives 200 - 150 = 50, running backward. Non-positive time gives 0.
     */
    public final long getPhasedTime(long playTimeNanos) {
        long adjTime = playTimeNanos + this.delayNanos;
        if (adjTime <= 0L) {
            return 0L;
        }

        long duration = this.durationNanos;
        long iteration = adjTime / duration;

        // Only non-Restart modes reverse, and only on odd iterations.
        return this.repeatMode != RepeatMode.Restart && iteration % 2L != 0L
                ? ((iteration + 1L) * duration) - adjTime
                : adjTime - (iteration * duration);
    }

    /**
     * Once play time plus delay passes one duration, the delegate's velocity at durationNanos
     * minus delay is used instead of the given velocity. With duration 100 and delay 0, time 150
     * uses the velocity at 100, while time 50 keeps the given velocity.
     */
    public final AnimationVector repetitionStartVelocity(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        long delay = this.delayNanos;

        if (playTimeNanos + delay > this.durationNanos) {
            return this.delegate.getVelocityFromNanos(this.durationNanos - delay, initial, target, velocity);
        }
        return velocity;
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        long localTime = getPhasedTime(playTimeNanos);
        AnimationVector startVelocity = repetitionStartVelocity(playTimeNanos, initial, target, velocity);
        return this.delegate.getValueFromNanos(localTime, initial, target, startVelocity);
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        long localTime = getPhasedTime(playTimeNanos);
        AnimationVector startVelocity = repetitionStartVelocity(playTimeNanos, initial, target, velocity);
        return this.delegate.getVelocityFromNanos(localTime, initial, target, startVelocity);
    }
}
