package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Hand-ons for the padding modifiers the Java composables call with plain dp floats and default masks. */
object MathUtils {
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
}
