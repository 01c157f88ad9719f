/*
 * Performs a fling inside a scroll scope. It turns the available value into a velocity along the
 * controller's orientation and flings with the controller's fling behavior. The direction-adjusted
 * result is written back into the holder on that same axis.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope

class OffsetAnimator(
	private val controller: ScrollController,
	private val holder: OffsetHolder,
	private val available: Long,
) {
	suspend operator fun invoke(scope: ScrollScope) {
		val state = controller
		val request = OffsetRequest(1)
		request.controller = state
		request.outerScope = scope
		val flingBehavior = state.flingBehavior
		val target = holder
		val start = target.value
		val orientation = state.orientation
		// The direction adjustment is applied to the input velocity here and again to the fling
		// result below.
		val velocity = state.applyDirection(if (orientation == Orientation.Horizontal) vp2.c(available) else vp2.d(available))
		val result = with(flingBehavior) { request.performFling(velocity) }
		val next = state.applyDirection(result)
		target.value = if (state.orientation == Orientation.Horizontal) {
			vp2.b(start, next, 0.0f, 2)
		} else {
			vp2.b(start, 0.0f, next, 1)
		}
	}
}
