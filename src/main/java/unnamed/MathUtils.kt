package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/** Hand-ons for the padding modifiers the Java composables call with plain dp floats and default masks. */
object MathUtils {
    /** A text of a control row (SelectionLambda variant 1): shown at alpha progress, bold when checked; a tap calls onClick. */
    @JvmStatic
    @Composable
    fun drawLabel(text: String, checked: Boolean, progress: Float, onClick: () -> Unit) {
        Text(text, Modifier.alpha(progress).clickable(onClick = onClick), fontWeight = if (checked) FontWeight.Bold else null)
    }

    /** modifier.padding(horizontal.dp, vertical.dp); a bit set in defaults (1 horizontal, 2 vertical) means 0.dp. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )

    /**
     * modifier.padding(start.dp, top.dp, end.dp, bottom.dp); a bit set in defaults (1 start, 2 top,
     * 4 end, 8 bottom) means 0.dp.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** modifier.padding(start.dp, top.dp, end.dp, bottom.dp) with default bits; same as [paddingEdges]. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        paddingEdges(modifier, start, top, end, bottom, defaults)

    /** modifier.offset(x.dp, y.dp); a bit set in defaults (1 x, 2 y) means 0.dp. */
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(
            x = if (defaults and 1 != 0) 0.dp else x.dp,
            y = if (defaults and 2 != 0) 0.dp else y.dp,
        )

    /** value.roundToInt(). */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    /** value.roundToInt(). */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The UHD video size; a camera whose video sizes contain it offers UHD recording. */
    @JvmField
    val videoCapability = Size2(3840, 2160)

    /**
     * A horizontal dial: the ticks of scale (scale.pixelsPerUnit dp per unit), shifted so that value sits under
     * the fixed centre bar, drawn by DrawMarkersAction; major ticks show their label, the centre tick has a dot.
     * height is the dial's height in dp.
     */
    @JvmStatic
    @Composable
    fun dial(scale: DialScale, value: Double, ticks: List<DialTick>, modifier: Modifier, height: Float = 56f) {
        val colors = ThemeLocals.localTheme.current.colors
        val measurer = rememberTextMeasurer()
        val markers = DrawMarkersAction()
        markers.mapState = scale
        markers.markers = ticks
        markers.zoom = value
        markers.style = colors
        markers.labels = measurer
        markers.resources = TextStyle(color = Color(colors.foreground.toULong()), fontSize = 11.sp)
        Canvas(modifier.fillMaxWidth().height(height.dp)) { markers.invoke(this) }
    }

    /** A section headed by title, its content at least minHeight dp tall below the title. */
    @JvmStatic
    @Composable
    fun titledSection(title: String, modifier: Modifier, minHeight: Float, content: @Composable () -> Unit) {
        Column(modifier) {
            Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = ThemeLocals.localTheme.current.typography.body)
            Box(Modifier.fillMaxWidth().heightIn(min = minHeight.dp)) { content() }
        }
    }
}
