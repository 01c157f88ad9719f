/*
 * Runs one animation pass. When the start and target values differ, it resets the bounds and seeds
 * the state with the start value and speed; otherwise it clears the final range. It then applies
 * the speed, either launches an update or resets the start time, and suspends until the animation
 * ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateValueChange(private val fromValue:      Any?,
                         private val targetValue:    Any?,
                         private val animatable:     AspectRatio,
                         private val animationState: PixelSize,
                         private val animationSpec:  Float
)
{

    suspend operator fun invoke(scope: CoroutineScope) {
        if (fromValue != targetValue) {
            animatable.updateBounds()
        } else {
            animatable.finalRange = null
            // If start and target are equal and the current value already matches, nothing
            // animates, so the method returns without calling onAnimationEnd.
            if (animatable.valueState.value == fromValue) {
                return
            }
        }

        if (fromValue != targetValue) {
            animationState.value         = fromValue
            animationState.lastFrameTime = 0L
            animatable.targetValueState.value = fromValue
            animationState.velocity      = animationSpec
        }
        animatable.applyVelocity(animationSpec)
        if (animatable.clock.isRunning()) {
            scope.launch {
                animatable.update()
            }
        } else {
            animatable.startTime = Long.MIN_VALUE
        }
        animatable.awaitEnd()
        animatable.onAnimationEnd()
    }
}
