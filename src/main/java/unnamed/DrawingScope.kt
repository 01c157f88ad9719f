package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The draw scope an overlay paints in, with its packed size, dp conversion and line and circle
 * drawing reachable from Java. Colours and offsets are packed longs.
 */
class DrawingScope(val scope: DrawScope) {
    fun getSize(): Long = scope.size.packedValue

    fun dpToPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    companion object {
        @JvmStatic
        fun drawLine(target: DrawingScope, color: Long, start: Long, end: Long, strokeWidth: Float, mask: Int) {
            target.scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)
        }

        /** A null style fills the circle. */
        @JvmStatic
        fun drawCircle(target: DrawingScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
            target.scope.drawCircle(Color(color.toULong()), radius, Offset(center), style = style ?: Fill)
        }

        /** A stroke of the given width; cap and join 0 are Butt and Miter. */
        @JvmStatic
        fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
            Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter,
                if (mask and 4 != 0) Stroke.DefaultCap else if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
                if (mask and 8 != 0) Stroke.DefaultJoin else if (join == 1) StrokeJoin.Round else if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter)
    }
}
