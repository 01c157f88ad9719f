package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Hand-ons for library members the Java composables call in R8's form. */
object UiHelpers {
    /** modifier.background(Color(color), shape). */
    @JvmStatic
    fun shapedBackground(modifier: Modifier, shape: Shape, color: Long): Modifier =
        modifier.background(Color(color.toULong()), shape)
}
