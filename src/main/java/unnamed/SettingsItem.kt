package unnamed

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

/** Hand-ons for library members the Java composables call in R8's form. */
object SettingsItem {
    /** modifier.background(Color(color), shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** modifier.background(Color(color)) (RectangleShape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier =
        modifier.background(Color(color.toULong()), RectangleShape)

    /** Animatable(initialValue). */
    @JvmStatic
    fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** Badge(modifier, Color(containerColor), Color(contentColor), content); defaults are the library's. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun badge(
        modifier: Modifier = Modifier,
        containerColor: Long = BadgeDefaults.containerColor.value.toLong(),
        contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
        content: Any? = null,
    ) {
        @Suppress("UNCHECKED_CAST")
        Badge(modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), composable(content))
    }

    /**
     * Dialog for the tapped QR code, by its content: a link opens in a browser (IntentLauncher mode
     * 0), a contact opens as a vCard or in the contacts editor (mode 1), Wi-Fi shows its network
     * name, password and security, and other text shows as it is. "Open" reports a missing app
     * through onNoApp and closes through onDismiss; Wi-Fi's "Open" is onPrimary; "Copy" copies the
     * text and runs onSecondary. On the lock screen "Open" asks to unlock first (ActivityTask).
     */
    @JvmStatic
    @Composable
    fun ItemDialog(
        item: LabeledItem,
        external: Boolean,
        onDismiss: () -> Unit,
        onNoApp: () -> Unit,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
    ) {
        val context = LocalContext.current
        val clipboard = LocalClipboardManager.current
        val text = item.label
        val shown = when (item) {
            is WifiContent -> listOfNotNull(item.ssid, item.password, item.security).joinToString("\n")
            is ContactContent -> listOfNotNull(item.name, item.company, item.jobTitle).ifEmpty { listOf(text) }
                .plus(item.phones).plus(item.emails).joinToString("\n")
            else -> text
        }
        val open: (() -> Unit)? = when (item) {
            is PlainTextContent, is ContactContent -> IntentLauncher(if (item is PlainTextContent) 0 else 1).apply {
                this.context = context
                data = item
                onSuccess = onDismiss
                onFailure = onNoApp
            }::invoke
            is WifiContent -> onPrimary
            else -> null
        }
        // On the lock screen the item opens once the user has unlocked (ActivityTask 0 a link, 1 a
        // contact, 2 a Wi-Fi network), and the dialog closes.
        val action: (() -> Unit)? = if (open == null || !KeyguardState(context).isLocked()) open else {
            {
                ActivityTask(if (item is PlainTextContent) 0 else if (item is ContactContent) 1 else 2).apply {
                    flag = true
                    activity = context as Activity
                    options = item
                    this.context = context
                }.invoke()
                onDismiss()
            }
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                if (action != null) {
                    TextButton({ action() }) { Text(stringResource(2131427630)) }
                }
            },
            dismissButton = {
                TextButton({ clipboard.setText(AnnotatedString(text)); onSecondary() }) { Text(stringResource(2131427616)) }
            },
            text = { Text(shown) },
        )
    }

    /**
     * A settings page in a dialog: [title] over [content]. Back or a tap outside calls onDismiss.
     * [modifier] null means Modifier; [fullWidth] drops the platform's default dialog width.
     */
    @JvmStatic
    @Composable
    fun dialog(
        title: String,
        onDismiss: () -> Unit,
        modifier: Modifier? = null,
        fullWidth: Boolean = false,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = !fullWidth)) {
            Surface(modifier ?: Modifier, shape = MaterialTheme.shapes.large) {
                Column {
                    Text(title, Modifier.padding(24.dp, 24.dp, 24.dp, 8.dp), style = MaterialTheme.typography.titleLarge)
                    content()
                }
            }
        }
    }

    /**
     * A settings row with [icon] (none when 0), [title], optional [subtitle] and a switch showing
     * [checked]; a tap anywhere on the row calls onCheckedChange with the opposite value.
     */
    @JvmStatic
    @Composable
    fun SettingsSwitch(
        scope: ColumnScope,
        icon: Int,
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        subtitle: String? = null,
    ) {
        Row(
            Modifier.fillMaxWidth().toggleable(checked, onValueChange = onCheckedChange).padding(24.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != 0) {
                Icon(painterResource(icon), null)
            }
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
            Switch(checked, null)
        }
    }

    /**
     * A settings row that opens a page: [title], with a badge after it when [hasBadge]; a tap calls
     * [onClick].
     */
    @JvmStatic
    @Composable
    fun navigationRow(title: String, onClick: () -> Unit, modifier: Modifier, hasBadge: Boolean) {
        Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(24.dp, 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (hasBadge) {
                Badge(Modifier.padding(start = 8.dp))
            }
        }
    }

    /** The title of a settings section (ComposeLambda case 1: Backup). */
    @JvmStatic
    @Composable
    fun header(text: String) {
        Text(text, Modifier.padding(24.dp, 16.dp, 24.dp, 4.dp), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
    }

    /** The explanation under a section's title. */
    @JvmStatic
    @Composable
    fun description(text: String) {
        Text(text, Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.bodyMedium)
    }

    /** A section's action: a button with [title] that calls [onClick]; it is off while [busy]. */
    @JvmStatic
    @Composable
    fun action(title: String, onClick: () -> Unit, modifier: Modifier, busy: Boolean) {
        TextButton(onClick, modifier.padding(horizontal = 16.dp), enabled = !busy) { Text(title) }
    }

    /** The shape of item [index] of [count] buttons side by side (SegmentedButtonDefaults.itemShape). */
    @JvmStatic
    @Composable
    fun itemShape(index: Int, count: Int): Shape = SegmentedButtonDefaults.itemShape(index, count)

    /**
     * One of a group of choice buttons: [title] over [description], in [shape]; it shows
     * [selected] and calls [onClick] when tapped.
     */
    @JvmStatic
    @Composable
    fun choiceButton(shape: Shape, title: String, selected: Boolean, onClick: () -> Unit, description: String? = null) {
        OutlinedButton(onClick, shape = shape, colors = if (selected) ButtonDefaults.filledTonalButtonColors() else ButtonDefaults.outlinedButtonColors()) {
            Column {
                Text(title)
                if (description != null) {
                    Text(description, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

}
