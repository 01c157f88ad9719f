package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

/**
 * DrawScope's members that Java cannot call by name (value-class arguments), as TaggedLambda
 * calls them: colours are Color's packed value, points and sizes their packed floats (x or width
 * in the high 32 bits). The last argument is R8's mask of the arguments left at their defaults
 * (alpha 1, style Fill).
 */
object DrawCanvasScope {
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun getSize(scope: DrawScope): Long = packed(scope.size.width, scope.size.height)

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, defaults: Int) {
        scope.drawPath(path, Color(color.toULong()), style = style ?: Fill)
    }

    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) {
        scope.drawRect(
            Color(color.toULong()),
            Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt())),
            Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (defaults and 8 != 0) 1f else alpha,
        )
    }

    private fun packed(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
