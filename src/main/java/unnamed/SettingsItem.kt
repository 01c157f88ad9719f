package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Hand-ons for library members the Java composables call in R8's form. */
object SettingsItem {
    /** modifier.background(Color(color), shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** modifier.background(Color(color)) (RectangleShape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier =
        modifier.background(Color(color.toULong()), RectangleShape)

    /** Animatable(initialValue). */
    @JvmStatic
    fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** Badge(modifier, Color(containerColor), Color(contentColor), content); defaults are the library's. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun badge(
        modifier: Modifier = Modifier,
        containerColor: Long = BadgeDefaults.containerColor.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        content: Any? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        Badge(modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), content as (@Composable RowScope.() -> Unit)?)
    }
}
