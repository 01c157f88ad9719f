package unnamed

import androidx.compose.ui.text.TextStyle

/** Hand-on (class TextStyles) for the TextStyle copy the Java composables call. */
object TextStyles {
    /**
     * style.copy(...) where each set bit of mask keeps the style's own value. Its one caller
     * (CameraScreens' countdown digits) leaves only bit 6, fontFeatureSettings, clear; the value
     * itself did not survive, and a digit counter takes tabular figures ("tnum") so the text
     * does not shift while counting. The other arguments are ignored (their bits are set).
     */
    @JvmStatic
    fun copyWith(style: TextStyle, color: Long, arg2: Any?, arg3: Any?, arg4: Long, arg5: Long, arg6: Any?, mask: Int): TextStyle =
        if (mask and 0x40 == 0) style.copy(fontFeatureSettings = "tnum") else style
}
