package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Hand-ons for the rounded shapes the Java composables use. */
object Corners {
    /** CircleShape (50% corners), the pill of a chip. */
    @JvmField
    val DEFAULT: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
