package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import androidx.compose.ui.semantics.Role
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextStyle
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * Hand-ons for library members the Java composables call in R8's form. (In the serializer files the
 * same renamed name stands for kotlinx.serialization's Encoder; those lines name Encoder instead.)
 */
object ControlPanel {
    /**
     * modifier.clickable(enabled, onClickLabel, role, onClick); a bit set in defaults (1 enabled,
     * 2 onClickLabel, 4 role) means the library default (true, null, null).
     */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role,
            onClick = onClick,
        )

    /** Same as [clickable]. */
    @JvmStatic
    @JvmName("clickableSurface")
    fun clickableSurface(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, defaults: Int): Modifier =
        clickable(modifier, enabled, onClickLabel, role, onClick, defaults)

    /**
     * The viewfinder overlay drawn by [GridOverlay]: grid lines for grid and, when gravity is
     * non-null, the level. rotation is the UI rotation in degrees; the level's reference arms lie
     * along it and its centre bar along the horizon seen in gravity. Within 1 degree the bar snaps
     * to the arms in the accent colour. A phone lying flat (|z| > 0.9) shows the bubble instead.
     */
    @JvmStatic
    @Composable
    fun aspectOverlay(grid: GridType, gravity: ShadowParams?, rotation: Int, modifier: Modifier) {
        val overlay = GridOverlay()
        overlay.gridMode = grid
        overlay.palette = ThemeLocals.localTheme.current.colors
        overlay.shadow = gravity
        if (gravity != null) {
            val horizon = Math.toDegrees(Math.atan2(gravity.x.toDouble(), gravity.y.toDouble()))
            val off = ((horizon - rotation) % 180.0 + 270.0) % 180.0 - 90.0
            overlay.useAlternate = abs(gravity.z) > 0.9f
            overlay.mirrored = abs(off) < 1.0
            overlay.startValue = rotation.toDouble()
            overlay.endValue = horizon
        }
        @Suppress("UNCHECKED_CAST")
        Canvas(modifier, overlay as (DrawScope) -> Unit)
    }

    /** Decoration of the grid row's options (a GridType): a small preview of the grid's lines. */
    @JvmField
    val DEFAULT_ITEM: @Composable (Any?) -> Unit = { option -> aspectOverlay(option as GridType, null, 0, Modifier.size(24.dp)) }

    /** Decoration of the motion photo row's options (a MotionPhotoMode): the mode's icon. */
    @JvmField
    val DEFAULT_ROW: @Composable (Any?) -> Unit = { option ->
        Icon(painterResource(CameraControls.getAutoModeAttr(AutoMode.valueOf((option as MotionPhotoMode).name))), null)
    }

    /** BasicText-VhcvRP8 (the String BasicText with a color producer); javac can't name it. */
    private val basicText: MethodHandle by lazy {
        val int = Integer.TYPE
        MethodHandles.publicLookup().findStatic(
            Class.forName("androidx.compose.foundation.text.BasicTextKt"),
            "BasicText-VhcvRP8",
            MethodType.methodType(
                Void.TYPE,
                listOf(
                    String::class.java, Modifier::class.java, TextStyle::class.java, Function1::class.java, int,
                    java.lang.Boolean.TYPE, int, int, ColorProducer::class.java, Composer::class.java, int, int,
                ),
            ),
        )
    }

    /**
     * BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines, color) with the library's
     * changed and default bits; onTextLayout, which R8 dropped, is left to its default.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, style: TextStyle?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        color: ColorProducer?, composer: Composer, changed: Int, defaults: Int,
    ) {
        basicText.invokeWithArguments(
            text, modifier, style, null, overflow, softWrap, maxLines, minLines, color, composer, changed, defaults or 8,
        )
    }
}
