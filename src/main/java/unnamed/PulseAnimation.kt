/*
 * Either pulses the animatable toward 0.9 and back forever, with each leg taking 400 ms, or
 * settles it at 1; the repeating branch suspends until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

suspend fun pulseAnimation(repeat: Boolean, animatable: Animatable<Float, AnimationVector1D>) {
	if (repeat) {
		animatable.animateTo(
			targetValue = 0.9f,
			animationSpec = infiniteRepeatable(
				animation = tween(durationMillis = 400),
				repeatMode = RepeatMode.Reverse,
			),
		)
	} else {
		animatable.animateTo(targetValue = 1f)
	}
}
