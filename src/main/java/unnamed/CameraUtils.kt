package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Camera-screen composables the Java screens call (class CameraUtils). */
object CameraUtils {
    /**
     * The camera screen's error dialog: request's title and message, and one confirm button with
     * request's label. Confirming and dismissing both call onDismiss, which clears the request.
     */
    @JvmStatic
    @Composable
    fun ShowDialog(request: DialogRequest, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(request.confirmLabel) } },
            title = { Text(request.title) },
            text = { Text(request.message) },
        )
    }

    /** Whether the camera can output depth (capability DEPTH_OUTPUT). */
    @JvmStatic
    fun hasDepth(camera: CameraSpec): Boolean = camera.depth
}
