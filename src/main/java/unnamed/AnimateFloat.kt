/*
 * Sends a float target through the node's scrollBy action as the low 32 bits of a PackedPoint and
 * unpacks the reply. It also fades a box's alpha and clears its fade state once the alpha reaches
 * zero.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
suspend fun FloatSource.animateFloatValue(target: Float): Float {
    val scrollBy = checkNotNull(node.config.props[NodeActions.scrollBy] as (suspend (PackedPoint) -> PackedPoint)?)
    node.config[NodeProperties.scrollAxis]
    // The value travels in the low 32 bits of the packed point.
    val result = scrollBy(PackedPoint(target.toRawBits().toLong() and 0xffffffffL))
    return Float.fromBits((result.packed and 0xffffffffL).toInt())
}

suspend fun AnimatedBox.animateWithFade(alpha: Float) {
    val j = animatable ?: return
    // Going from 0.2 to 1 picks the rising spec, and equal values pick the falling one.
    val animationSpec = if (j.value < alpha) FadeSpecs.rising else FadeSpecs.falling

    j.animateTo(alpha, animationSpec, block = FadeUpdate(this))

    if (0f == alpha) {
        fadeJob?.cancel()
        fadeJob = null
        fadeTarget = null
    }
}
