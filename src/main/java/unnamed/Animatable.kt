/*
 * Holds an animated value and its velocity in internalState, and routes both animations and snaps
 * through the shared mutatorMutex as mutation blocks. The init block picks default lower and upper
 * bounds from the dimension of the velocity vector. currentLowerBound and currentUpperBound start
 * equal to those defaults, and coerceInBounds only clamps once either has been reassigned.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>,
    val anchor: T? = null,
    val label: String = "Animatable"
) {
    /**
     * internalState holds the value, the velocity vector and the last frame time that value,
     * runAnimation and snapTo all read.
     */
    val internalState = AnimationState(typeConverter, initialValue)
    val isRunningState = mutableStateOf(false)
    val valueState = mutableStateOf(initialValue)
    val mutatorMutex = MutatorMutex()
    val defaultSpringSpec = SpringSpec(anchor)
    val lowerBound: V
    val upperBound: V
    var currentLowerBound: V
    var currentUpperBound: V

    init {
        // The default bounds are picked by the dimension of the velocity vector
        val velocity = internalState.velocityVector
        val is1D = velocity is AnimationVector1D
        // Any vector type that is not 1D, 2D or 3D falls through to the 4D bounds before the
        // unchecked cast.
        lowerBound = (if (is1D) lowerBound1D else if (velocity is AnimationVector2D) lowerBound2D else if (velocity is AnimationVector3D) lowerBound3D else lowerBound4D) as V
        upperBound = (if (is1D) upperBound1D else if (velocity is AnimationVector2D) upperBound2D else if (velocity is AnimationVector3D) upperBound3D else upperBound4D) as V
        // Starting equal to the defaults makes coerceInBounds return its input untouched until a
        // bound is reassigned.
        currentLowerBound = lowerBound
        currentUpperBound = upperBound
    }

    val value: T
        get() = internalState.value

    val isRunning: Boolean
        get() = isRunningState.value

    /**
     * The default initialVelocity converts the current velocity vector back to T, so motion
     * already in progress carries into the new animation.
     */
    suspend fun runAnimation(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpringSpec,
        initialVelocity: T = typeConverter.convertFromVector(internalState.velocityVector),
        block: ((Animatable<T, V>) -> Unit)? = null
    ): Any? {
        val startValue = value
        val animation = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            startValue,
            targetValue,
            typeConverter.convertToVector(initialVelocity)
        )
        // The animation starts from the state's last frame time, not a fresh clock.
        val startTime = internalState.lastFrameTimeNanos
        return mutatorMutex.mutate(AnimateToBlock(this, initialVelocity, animation, startTime, block, null))
    }

    fun coerceInBounds(value: T): T {
        // For example, with 1D bounds set to 0 and 10, the value 12 is clamped to 10, while 5
        // passes through unchanged.
        if (currentLowerBound != lowerBound || currentUpperBound != upperBound) {
            val vector = typeConverter.convertToVector(value)
            var inBounds = true
            val size = vector.size
            for (index in 0 until size) {
                if (vector[index] < currentLowerBound[index] || vector[index] > currentUpperBound[index]) {
                    vector.set(vector[index].coerceIn(currentLowerBound[index], currentUpperBound[index]), index)
                    inBounds = false
                }
            }

            // The vector is converted back only when some component was clamped; otherwise the
            // original value object is returned.
            if (!inBounds) {
                return typeConverter.convertFromVector(vector)
            }
        }
        return value
    }

    suspend fun snapTo(targetValue: T) {
        mutatorMutex.mutate(SnapToBlock(this, targetValue, null))
    }
}
