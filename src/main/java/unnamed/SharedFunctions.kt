package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/** Hand-on for material3's content-colour text-style provider as the Java restart lambda calls it. */
object SharedFunctions {
    /** ProvideContentColorTextStyle-3J-VO9M(contentColor, textStyle, content); javac can't name it. */
    private val provide: MethodHandle by lazy {
        MethodHandles.publicLookup().findStatic(
            Class.forName("androidx.compose.material3.internal.ProvideContentColorTextStyleKt"),
            "ProvideContentColorTextStyle-3J-VO9M",
            MethodType.methodType(
                Void.TYPE,
                listOf(java.lang.Long.TYPE, TextStyle::class.java, Function2::class.java, Composer::class.java, Integer.TYPE),
            ),
        )
    }

    /** Provides the content colour (packed) and merges the text style for content. */
    @JvmStatic
    fun provideStyle(color: Long, textStyle: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        provide.invokeWithArguments(color, textStyle, content, composer, changed)
    }
}
