package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** Hand-ons for library members the Java composables call in R8's form. */
object ComposeSupport {
    /** rememberComposableLambda(key, tracked = true, block); see [ComposableHelpers.composableLambda]. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableHelpers.composableLambda(key, block, composer)

    /** Color(color).compositeOver(Color(background)) as a packed color. */
    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
