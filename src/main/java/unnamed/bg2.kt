package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Tap gesture detection for Java pointer handlers.
 */
object bg2 {
    /**
     * detectTapGestures with a long-press and a tap handler (mask 5: no double tap, default press).
     * Returns COROUTINE_SUSPENDED while it waits for gestures.
     */
    @JvmStatic
    fun d(
        scope: PointerInputScope,
        onLongPress: ((Offset) -> Unit)?,
        onDoubleTap: ((Offset) -> Unit)?,
        onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? =
        suspend { scope.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
