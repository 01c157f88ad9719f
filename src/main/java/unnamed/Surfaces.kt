package unnamed

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Hand-ons for the Material3 Surface as the Java composables call it. */
object Surfaces {
    /** Surface(modifier, shape, Color(color)) { content() }; the other arguments are the library's defaults. */
    @JvmStatic
    @Composable
    fun surface(modifier: Modifier, shape: Shape, color: Long, content: Any?) {
        @Suppress("UNCHECKED_CAST")
        Surface(modifier, shape, Color(color.toULong()), content = content as @Composable () -> Unit)
    }

    /** Card(modifier, shape, cardColors(Color(color))) { content() }, content being a column's content. */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier, shape: Shape, color: Long, content: Any?) {
        Card(modifier, shape, CardDefaults.cardColors(containerColor = Color(color.toULong())), content = composable(content))
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation) { content() }
     * without a border, as CameraControls calls it; default bit 8 takes contentColorFor(color).
     * content is the ComposableLambda Java hands over.
     */
    @JvmStatic
    @Composable
    fun Surface(
        modifier: Modifier,
        shape: Shape,
        color: Long,
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        Surface(
            modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp,
        ) { body() }
    }
}
