package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

/**
 * Float animation described by its value, velocity and duration over play time in nanoseconds.
 */
public interface FloatAnimation extends FloatAnimationSpec {
	/** Returns position value at the given play time. */
	public abstract float getValueFromNanos(
			long playTimeNanos,
			float initialValue,
			float targetValue,
			float initialVelocity
	);

	/** Returns velocity at the given play time. */
	public abstract float getVelocityFromNanos(
			long playTimeNanos,
			float initialValue,
			float targetValue,
			float initialVelocity
	);

	/** Returns the duration of the animation in nanos. */
	public abstract long getDurationNanos(
			float initialValue,
			float targetValue,
			float initialVelocity
	);

	@Override
	public default VectorizedFloatAnimationSpec vectorize(TwoWayConverter converter) {
		// The converter is not used; the spec wraps this animation.
		return new VectorizedFloatAnimationSpec(this);
	}

	/** Returns the velocity at the end of the animation. */
	public default float getValue(float initialValue, float targetValue, float initialVelocity) {
		return getVelocityFromNanos(
				getDurationNanos(initialValue, targetValue, initialVelocity),
				initialValue,
				targetValue,
				initialVelocity
		);
	}
}
