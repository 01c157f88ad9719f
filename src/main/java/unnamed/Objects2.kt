package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.unit.dp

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
}
