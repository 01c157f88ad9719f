package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Hands dp/px conversions on to the current [Density] (LocalDensity). */
class ScreenDensity(@JvmField val density: Density) {
    fun dpToPx(dp: Float): Float = with(density) { dp.dp.toPx() }

    fun pxToDp(px: Int): Float = with(density) { px.toDp().value }
}
