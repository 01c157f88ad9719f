package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Hardware keys on the camera screen (J16): every key restarts the inactivity clock; a volume key
 * works as the shutter (released, not repeated): in VIDEO mode it starts or stops the recording,
 * otherwise it takes a photo. Returns true when the key was consumed.
 */
class InputHandler(@JvmField val resetStartTime: () -> Any?, @JvmField val viewModel: CameraViewModel) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        resetStartTime()
        if (event.key != Key.VolumeUp && event.key != Key.VolumeDown) return false
        if (event.type == KeyEventType.KeyUp && event.nativeKeyEvent.repeatCount == 0) {
            if (viewModel.uiState.value.mode == CaptureMode.VIDEO) viewModel.takePicture() else viewModel.startCapture()
        }
        return true
    }
}
