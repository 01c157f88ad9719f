package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

/** HTML to styled text (AnnotatedString.fromHtml). */
object HtmlText {
    /** The link styles: the library's defaults. */
    @JvmField
    val DEFAULT: TextLinkStyles? = null

    @JvmStatic
    fun parse(html: String): AnnotatedString = AnnotatedString.fromHtml(html, DEFAULT)
}
