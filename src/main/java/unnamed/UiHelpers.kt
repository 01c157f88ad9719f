package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView

/** Hand-ons for library members the Java composables call in R8's form. */
object UiHelpers {
    /** modifier.background(Color(color), shape). */
    @JvmStatic
    fun shapedBackground(modifier: Modifier, shape: Shape, color: Long): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** A HapticHelper on LocalView.current, remembered per view. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun rememberHaptic(composer: Composer): HapticHelper {
        val view = composer.consume(LocalView)
        val changed = composer.changed(view)
        var helper = composer.rememberedValue()
        if (changed || helper === Composer.Empty) {
            helper = HapticHelper().also { it.view = view }
            composer.updateRememberedValue(helper)
        }
        return helper as HapticHelper
    }

    /** See [ValueFormatters.rememberValueFormatter]. */
    @JvmStatic
    fun rememberValueFormatter(composer: Composer): ValueFormatter = ValueFormatters.rememberValueFormatter(composer)

    /** The colour of an unselected chip: the theme's container colour. */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun defaultChipColor(composer: Composer): Long = composer.consume(ThemeLocals.localTheme).colors.container
}
