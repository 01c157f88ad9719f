package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The permission screen shown while the camera permission is missing: a short text and a button
 * that asks for the permission, or opens the system App info page once the permission is
 * permanently denied ([blocked]). [onSettings] opens the app's own settings.
 */
@Composable
fun ShowSettingsHeader(blocked: Boolean, onRequest: () -> Unit, onSettings: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            if (blocked) {
                "Camera access was denied. Allow it for this app in App info."
            } else {
                "This app needs access to the camera to take photos and videos."
            },
            color = Color(ThemeLocals.localTheme.current.colors.content.toULong()),
            textAlign = TextAlign.Center,
        )
        Button(onClick = onRequest) {
            Text(if (blocked) "Open App info" else "Allow camera access")
        }
        TextButton(onClick = onSettings) {
            Text("Settings")
        }
    }
}
