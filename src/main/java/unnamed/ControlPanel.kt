package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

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
}
