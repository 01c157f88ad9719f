/*
 * A suspend lambda that moves the controller's fraction to targetAlpha. It returns at once if the
 * state already holds that value and jumps straight there when animate is false. Otherwise it
 * passes the controller, the target and an extra spec, picked from the current value, to
 * FractionAnimations.animate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AlphaAnimationLambda(
    private val controller: FractionAnimator,
    private val targetAlpha: Fraction,
    private val animate: Boolean,
    private val target: Any?,
    private val animationSpec: Sink?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (controller.state.value == targetAlpha) return
        if (!animate) {
            controller.snapTo(targetAlpha)
        } else {
            val currentValue = controller.state.value
            val effectiveSpec = when {
                currentValue == Fraction(0f) -> LongValue(0)
                currentValue == Fraction(1f) -> NoopSink()
                currentValue == Fraction(0f) -> DefaultSink()
                else -> null
            }
            FractionAnimations.animate(controller, targetAlpha, effectiveSpec, animationSpec)
        }
    }
}
