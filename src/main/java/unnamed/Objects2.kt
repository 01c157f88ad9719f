package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/** Hand-ons for library members the Java composables call in R8's form. */
object Objects2 {
    /** Arrangement.Start. */
    @JvmField
    val horizontalStart: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmField
    val verticalTop: Arrangement.Vertical = Arrangement.Top

    /** BackHandler(enabled, onBack). */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun backHandler(enabled: Boolean, onBack: () -> Unit) {
        BackHandler(enabled, onBack)
    }

    /** Arrangement.spacedBy(space.dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space.dp); same as [spacedBy]. */
    @JvmStatic
    fun U(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Intrinsics.areEqual(a, b): a == b, null-safe. */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    /** Intrinsics.areEqual(a, b); same as [areEqual]. */
    @JvmStatic
    fun isSame(a: Any?, b: Any?): Boolean = a == b

    /** IconButton content: the close icon (R.drawable.ic_close, id fixed in public.xml), no description. */
    @JvmField
    val closeIcon: @Composable () -> Unit = { icon(painterResource(0x7f040008), null) }

    /** TextButton content of the settings banner (ScreenContentLambda tag 2): the "Open" label, as in SettingsItem's dialog. */
    @JvmField
    val A: @Composable RowScope.() -> Unit = { Text(stringResource(2131427630)) }
}
