package unnamed

import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/** Hand-on for the material3 Text as the Java composables call it. */
object Texts {
    /** Text-Nvy7gAk (the String Text with autoSize); javac can't name it. */
    private val text: MethodHandle by lazy {
        val long = java.lang.Long.TYPE
        val int = Integer.TYPE
        MethodHandles.publicLookup().findStatic(
            Class.forName("androidx.compose.material3.TextKt"),
            "Text-Nvy7gAk",
            MethodType.methodType(
                Void.TYPE,
                listOf(
                    String::class.java, Modifier::class.java, long, TextAutoSize::class.java, long, FontStyle::class.java,
                    FontWeight::class.java, FontFamily::class.java, long, TextDecoration::class.java, TextAlign::class.java, long,
                    int, java.lang.Boolean.TYPE, int, int, Function1::class.java, TextStyle::class.java, Composer::class.java, int, int, int,
                ),
            ),
        )
    }

    /**
     * Text(text, modifier, color, autoSize, fontSize, fontWeight, letterSpacing, textDecoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, style). The changed and default bits are
     * the library's (18 parameters); fontStyle, fontFamily, textAlign and onTextLayout, which R8
     * dropped, are always left to their defaults.
     */
    @JvmStatic
    fun basicText(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        this.text.invokeWithArguments(
            text, modifier, color, autoSize, fontSize, null, fontWeight, null, letterSpacing, textDecoration, null, lineHeight,
            overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1,
            defaults or 0x104a0,
        )
    }
}
