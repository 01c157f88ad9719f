package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp

/**
 * The draw scope an overlay paints in, with its packed size, dp conversion and line and circle
 * drawing reachable from Java. Colours and offsets are packed longs.
 */
class DrawingScope(val scope: DrawScope) {
    fun getSize(): Long = scope.size.packedValue

    fun dpToPx(dp: Float): Float = with(scope) { dp.dp.toPx() }

    fun getDrawContext(): Context = Context(scope.drawContext)

    /** The draw context with its packed size, canvas and clip (its own transform) reachable from Java. */
    class Context(val context: DrawContext) {
        fun getSize(): Long = context.size.packedValue

        fun setSize(size: Long) {
            context.size = Size(size)
        }

        fun getCanvas(): Canvas = context.canvas

        fun getTransform(): Context = this

        /** op 0 is Difference, 1 Intersect. */
        fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
            context.transform.clipRect(left, top, right, bottom, if (op == 0) ClipOp.Difference else ClipOp.Intersect)
        }
    }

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

        /** A null style fills the rounded rectangle; cornerRadius is packed as x and y. */
        @JvmStatic
        fun drawRoundRect(target: DrawingScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
            target.scope.drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size), CornerRadius(cornerRadius), style ?: Fill)
        }

        /** The text laid out in style. */
        @JvmStatic
        fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

        /** The laid-out text's size in pixels: width in the high 32 bits, height in the low 32. */
        @JvmStatic
        fun sizeOf(layout: TextLayoutResult): Long = layout.size.packedValue

        @JvmStatic
        fun drawText(target: DrawingScope, layout: TextLayoutResult, topLeft: Long) {
            target.scope.drawText(layout, topLeft = Offset(topLeft))
        }

        /** A stroke of the given width; cap and join 0 are Butt and Miter. */
        @JvmStatic
        fun stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
            Stroke(width, if (mask and 2 != 0) Stroke.DefaultMiter else miter,
                if (mask and 4 != 0) Stroke.DefaultCap else if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt,
                if (mask and 8 != 0) Stroke.DefaultJoin else if (join == 1) StrokeJoin.Round else if (join == 2) StrokeJoin.Bevel else StrokeJoin.Miter)
    }
}
