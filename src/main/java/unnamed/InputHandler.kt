package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Hardware keys on the camera screen: every key restarts the inactivity clock; the volume keys
 * do what the setting says. SHUTTER works as the shutter (released, not repeated): in VIDEO mode it
 * starts or stops the recording, otherwise it takes a photo. ZOOM zooms in (up) or out (down) a step
 * on each press and repeat. VOLUME leaves them to the system. Returns true when the key was consumed.
 */
class InputHandler(@JvmField val resetStartTime: () -> Any?, @JvmField val viewModel: CameraViewModel) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        resetStartTime()
        if (event.key != Key.VolumeUp && event.key != Key.VolumeDown) return false
        val state = viewModel.uiState.value
        when (state.settings.volumeKeys) {
            VolumeKeysAction.VOLUME -> return false
            VolumeKeysAction.ZOOM -> if (event.type == KeyEventType.KeyDown) {
                viewModel.setZoomRatio(if (event.key == Key.VolumeUp) state.zoomRatio * ZOOM_STEP else state.zoomRatio / ZOOM_STEP, false)
            }
            VolumeKeysAction.SHUTTER -> if (event.type == KeyEventType.KeyUp && event.nativeKeyEvent.repeatCount == 0) {
                if (state.mode == CaptureMode.VIDEO) viewModel.toggleRecording() else viewModel.startCapture()
            }
        }
        return true
    }

    companion object {
        const val ZOOM_STEP = 1.1
    }
}
