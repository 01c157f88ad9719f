package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Kind 1: fills the canvas with [color] (packed Color value). */
class ColorFillLambda(@JvmField val kind: Byte) : (DrawScope) -> Unit {
    @JvmField var color: Long = 0L

    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color.toULong()))
    }
}
