package unnamed;

/**
 * Float animation described by its value, velocity and duration over play time in nanoseconds.
 */
public interface FloatAnimation extends VectorConverter {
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
	public default VectorizedSpec vectorize(ValueConverter converter) {
		// The converter is not used; the spec wraps this animation.
		return new VectorizedFloatSpec(this);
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
