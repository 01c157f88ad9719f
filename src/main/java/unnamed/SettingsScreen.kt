package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The settings screen (the SETTINGS extra, or Settings in the options sheet): its pages Photo,
 * General and Video, each opening as a dialog over it. Back leaves it through [onBack].
 */
@Composable
fun SettingsScreen(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    val colors = ThemeLocals.localTheme.current.colors
    var page by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong())).padding(16.dp)) {
        Text(stringResource(2131427419), color = Color(colors.content.toULong()), fontSize = 22.sp)
        TextButton({ page = 1 }) { Text(stringResource(2131427661)) }
        TextButton({ page = 2 }) { Text(stringResource(2131427666)) }
        TextButton({ page = 3 }) { Text(stringResource(2131427668)) }
    }
    val close = { page = 0 }
    when (page) {
        1 -> CameraPermissionScreens.CameraErrorDialog(close, currentComposer, 0)
        2 -> CameraPermissionScreens.CameraSettingsDialog(close, currentComposer, 0)
        3 -> CameraPermissionScreens.LocationSettingsDialog(close, currentComposer, 0)
    }
}
