package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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
     * Dialog for the tapped QR code, by content: a link (a single word with a scheme) opens in a
     * browser, a vCard/MECARD contact opens the contacts editor, Wi-Fi shows its network name, other
     * text is shown as is. "Open" reports a missing app through onNoApp and closes through onDismiss;
     * Wi-Fi's "Open" is onPrimary; "Copy" copies the text and runs onSecondary.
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
        val trimmed = text.trim()
        val wifi = trimmed.startsWith("WIFI:", ignoreCase = true)
        val contact = trimmed.startsWith("BEGIN:VCARD", ignoreCase = true) || trimmed.startsWith("MECARD:", ignoreCase = true)
        val link = !wifi && !contact && trimmed.none { it.isWhitespace() } && Uri.parse(trimmed).scheme != null
        // Wi-Fi shows the S: field of WIFI:S:<ssid>;...
        val shown = if (wifi) Regex("(?i)[:;]S:((?:\\\\.|[^;])*)").find(trimmed)?.groupValues?.get(1) ?: trimmed else text
        val open: (() -> Unit)? = when {
            link -> { { launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(trimmed).normalizeScheme()), onDismiss, onNoApp) } }
            contact -> { { launch(context, Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/raw_contact"), onDismiss, onNoApp) } }
            wifi -> onPrimary
            else -> null
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                if (open != null) {
                    TextButton(open) { Text(stringResource(2131427630)) }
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

    private fun launch(context: Context, intent: Intent, onDismiss: () -> Unit, onNoApp: () -> Unit) {
        try {
            context.startActivity(intent)
            onDismiss()
        } catch (e: ActivityNotFoundException) {
            onNoApp()
        }
    }
}
