package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the current transition state and drives progress between 1 and 0. Setting a state animates
 * toward 0, and clearing animates back to 1 before dropping the state.
 */
class TransitionController {
	val current = MutableStateFlow<TransitionState?>(null)
	val isAnimating = MutableStateFlow(false)
	val progress = Animatable(1f)

	suspend fun animateTo(
		state: TransitionState?,
		spec: AnimationSpec<Float>,
	) {
		if (state == null) {
			if (current.value != null) {
				// Progress is first brought to 0 only when no animation is running, so reversing
				// starts from the shown end.
				if (!isAnimating.value) {
					progress.animateTo(0f, spec)
				}
				isAnimating.value = true
				progress.animateTo(1f, spec)
				current.value = null
				isAnimating.value = false
			}
		} else {
			if (current.value == null) {
				// Starting from no state snaps progress to 1, so the animation to 0 always begins
				// there.
				progress.snapTo(1f)
			}
			current.value = state
			isAnimating.value = false
			progress.animateTo(0f, spec)
		}
	}
}
