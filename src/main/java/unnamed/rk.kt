/*
 * Kotlin object that gives Java callers a static entry to the material3 TextButton, in which the
 * styling parameters may be null and are resolved to the text button's defaults inside the
 * composition.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Hand-ons for library composables the Java code calls in R8's form. */
object rk {
    /** material3 TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content). */
    @JvmStatic
    @Composable
    fun b(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        colors: ButtonColors? = null,
        elevation: ButtonElevation? = null,
        border: BorderStroke? = null,
        contentPadding: PaddingValues? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // A null shape, colors or contentPadding becomes ButtonDefaults.textShape,
        // textButtonColors() or TextButtonContentPadding; textButtonColors() is itself composable,
        // so it is called here in the composition rather than by the Java caller. Elevation and
        // border pass through as given.
        TextButton(
            onClick, modifier, enabled, shape ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(),
            elevation, border, contentPadding ?: ButtonDefaults.TextButtonContentPadding, content = content,
        )
    }
}
