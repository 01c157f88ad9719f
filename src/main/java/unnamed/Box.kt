package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Hand-ons for the material3 PlainTooltip as ContentLambda calls it (all styling left to defaults);
 * content is the ComposableLambda Java hands over.
 */
@OptIn(ExperimentalMaterial3Api::class)
object Box {
    /** PlainTooltip(modifier) { content() } inside a TooltipBox tooltip; the other values are R8's defaults. */
    @JvmStatic
    @Composable
    fun box(
        scope: TooltipScope, modifier: Modifier? = null, maxWidth: Float, shape: Shape?, contentColor: Long, containerColor: Long,
        content: Any,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        with(scope) { PlainTooltip(modifier ?: Modifier) { body() } }
    }

    /** The same tooltip, with text as its content description. */
    @JvmStatic
    @Composable
    fun boxWithText(
        scope: TooltipScope, text: String?, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long,
        containerColor: Long, content: Any,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val described = (modifier ?: Modifier).semantics { if (text != null) contentDescription = text }
        with(scope) { PlainTooltip(described) { body() } }
    }
}
