package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Hand-on for foundation's RoundedCornerShape factories, whose Dp parameters Java cannot pass by
 * name (mangled): one radius for every corner, or one per corner from top start clockwise.
 */
object CornerRadiiFactory {
    @JvmField
    val DEFAULT: RoundedCornerShape = CircleShape

    @JvmStatic
    fun uniform(radius: Float): RoundedCornerShape = RoundedCornerShape(Dp(radius))

    @JvmStatic
    fun ofCorners(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
}
