package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shapes the Java composables read as fields. */
object BasicShapes {
    /** RectangleShape. */
    @JvmField
    val rectangle: Shape = RectangleShape
}
