package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/** The material3 Text under the name ContentLambda calls it (the same member as Texts.basicText). */
object BasicText {
    @JvmStatic
    fun basicText(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.basicText(
        text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )

    /** Same as [basicText], under the name the camera screen calls it. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = basicText(
        text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}
