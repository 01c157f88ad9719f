@file:OptIn(ExperimentalMaterial3Api::class)
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the hover state while a mouse pointer is over the element and hides it when the pointer leaves. */
suspend fun PointerInputScope.trackMouseHover(scope: CoroutineScope, state: TooltipState): Unit =
	awaitPointerEventScope {
		while (true) {
			val event = awaitPointerEvent(PointerEventPass.Main)
			if (event.changes[0].type == PointerType.Mouse) {
				when (event.type) {
					PointerEventType.Enter -> scope.launch {
						state.show()
					}
					PointerEventType.Exit -> {
						state.dismiss()
					}
				}
			}
		}
	}

/** Waits until the pointer of [down] passes the touch slop; null when the gesture was cancelled. */
suspend fun PointerInputScope.awaitTouchSlop(down: PointerInputChange): PointerInputChange? {
	var slopChange: PointerInputChange? = null
	awaitPointerEventScope {
		slopChange = awaitTouchSlopOrCancellation(down.id) { change, _ -> change.consume() }
		true
	}
	return slopChange
}
