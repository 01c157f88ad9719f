package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.window.PopupPositionProvider
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/** Hand-ons for library members the Java composables call in R8's form. */
@OptIn(ExperimentalMaterial3Api::class)
object SerializerUtils {
    /** modifier.rotate(degrees). */
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

    /** The first match of matcher's pattern in input from index from (kotlin.text's findNext), or null. */
    @JvmStatic
    fun findMatch(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): MatchResult? =
        matcher.pattern().toRegex().find(input, from)

    /** TooltipDefaults.rememberTooltipPositionProvider-Hu5FAss; javac can't name it. */
    private val tooltipPositionProvider: MethodHandle by lazy {
        MethodHandles.publicLookup().findVirtual(
            TooltipDefaults::class.java,
            "rememberTooltipPositionProvider-Hu5FAss",
            MethodType.methodType(
                PopupPositionProvider::class.java, Integer.TYPE, java.lang.Float.TYPE, Composer::class.java, Integer.TYPE, Integer.TYPE,
            ),
        )
    }

    /**
     * TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition(positioning)) with the
     * default spacing; 1 is TooltipAnchorPosition.Above.
     */
    @JvmStatic
    fun rememberStateHolder(positioning: Int, composer: Composer): PopupPositionProvider =
        tooltipPositionProvider.invokeWithArguments(TooltipDefaults, positioning, 0f, composer, 0, 2) as PopupPositionProvider
}
