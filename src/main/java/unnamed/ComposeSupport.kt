package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/** Hand-ons for library members the Java composables call in R8's form. */
@OptIn(ExperimentalMaterial3Api::class)
object ComposeSupport {
    /** rememberComposableLambda(key, tracked = true, block); see [ComposableHelpers.composableLambda]. */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableHelpers.composableLambda(key, block, composer) as ComposableLambda

    /** Color(color).compositeOver(Color(background)) as a packed color. */
    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** CompositionLocalProvider(values, content); content may be a ComposableLambda (typed to return Any?). */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    @Suppress("UNCHECKED_CAST")
    fun provideLocals(values: Array<ProvidedValue<*>>, content: @Composable () -> Any?) {
        CompositionLocalProvider(*values, content = content as @Composable () -> Unit)
    }

    /** compositionLocalOf(defaultFactory) with the structural-equality policy. */
    @JvmStatic
    fun <T> localOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)

    /** ModalBottomSheet-YbuCTN8; javac can't name it, and a @Composable hand-on with 13 parameters would take two changed ints. */
    private val modalBottomSheet: MethodHandle by lazy {
        val long = java.lang.Long.TYPE
        val float = java.lang.Float.TYPE
        val int = Integer.TYPE
        MethodHandles.publicLookup().findStatic(
            Class.forName("androidx.compose.material3.ModalBottomSheetKt"),
            "ModalBottomSheet-YbuCTN8",
            MethodType.methodType(
                Void.TYPE,
                listOf(
                    Function0::class.java, androidx.compose.ui.Modifier::class.java, androidx.compose.material3.SheetState::class.java,
                    float, java.lang.Boolean.TYPE, androidx.compose.ui.graphics.Shape::class.java, long, long, float, long,
                    Function2::class.java, Function2::class.java, androidx.compose.material3.ModalBottomSheetProperties::class.java,
                    Function3::class.java, Composer::class.java, int, int, int,
                ),
            ),
        )
    }

    /**
     * ModalBottomSheet(onDismissRequest, containerColor = Color(containerColor), content = content).
     * The other arguments are R8's placeholders; the default bits hand them (and the tonal
     * elevation R8 dropped) to the library's defaults.
     */
    @JvmStatic
    fun BottomSheet(
        onDismissRequest: Function0<*>, modifier: androidx.compose.ui.Modifier?, sheetState: androidx.compose.material3.SheetState?,
        sheetMaxWidth: Float, sheetGesturesEnabled: Boolean, shape: androidx.compose.ui.graphics.Shape?, containerColor: Long,
        contentColor: Long, scrimColor: Long, dragHandle: Function2<*, *, *>?, contentWindowInsets: Function2<*, *, *>?,
        properties: androidx.compose.material3.ModalBottomSheetProperties?, content: Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) {
        // Default bits: every parameter but onDismissRequest (0), containerColor (6) and content (13).
        modalBottomSheet.invokeWithArguments(
            onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, 0f,
            scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed, 0, 0x1fbe,
        )
    }
}
