/*
 * Snaps the animatable to initialValue, then animates it with the given spec to a bound looked up
 * at the index resolved from conversion.
 */
package unnamed

internal suspend fun animateBoundsSuspend(
    animatable: Animatable<Float, AnimationVector1D>,
    initialValue: Float,
    animationSpec: BoundsAnimationSpec,
    conversion: IndexState,
    xValues: FloatArray,
    yValues: Array<FloatArray>
) {
    animatable.snapTo(initialValue)
    val index = resolveIndex(conversion)
    val bounds = lookupBound(xValues, yValues, index)
    animatable.runAnimation(bounds, animationSpec)
}
