package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.roundToInt

/**
 * Horizontal drags turn the exposure dial: the offset (dp, value x pixelsPerUnit) follows the
 * finger within the scale; the nearest step index, kept inside [range], is reported through
 * [onChange] (with a haptic tick) each time it changes. On release the dial snaps to that step.
 */
class DialGestureHandler : PointerInputEventHandler {
    @JvmField var scale: DialScale? = null
    @JvmField var step = 0.0
    @JvmField var indexState: MutableIntState? = null
    @JvmField var offsetState: MutableFloatState? = null
    @JvmField var baseIndex = 0
    @JvmField var range: IntRange? = null
    @JvmField var haptics: HapticHelper? = null
    @JvmField var onChange: ((Any?) -> Any?)? = null

    override suspend fun PointerInputScope.invoke() {
        val scale = scale!!
        val indexState = indexState!!
        val offsetState = offsetState!!
        val ppu = scale.pixelsPerUnit
        detectHorizontalDragGestures(
            onDragEnd = { offsetState.floatValue = (indexState.intValue * step).toFloat() * ppu },
        ) { change, dragAmount ->
            change.consume()
            val offset = (offsetState.floatValue - dragAmount.toDp().value).coerceIn((scale.min * ppu).toFloat(), (scale.max * ppu).toFloat())
            offsetState.floatValue = offset
            var index = (offset / ppu / step).roundToInt()
            range?.let { index = index.coerceIn(it.first - baseIndex, it.last - baseIndex) }
            if (index != indexState.intValue) {
                indexState.intValue = index
                haptics?.tick()
                onChange?.invoke(index + baseIndex)
            }
        }
    }
}
