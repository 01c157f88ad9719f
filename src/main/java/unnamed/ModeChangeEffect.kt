package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the capture mode: entering VIDEO without the microphone permission asks for it once
 * ([permissionAsked] remembers that, across recreation); video records without sound otherwise.
 */
class ModeChangeEffect(
    @JvmField val request: LaunchMode,
    @JvmField val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    @JvmField val cameraState: MutableState<Any?>,
    @JvmField val audioGranted: MutableState<Any?>,
    @JvmField val permissionAsked: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (CameraScreens.getCameraState(cameraState).mode == CaptureMode.VIDEO && audioGranted.value != true && permissionAsked.value != true) {
            permissionAsked.value = true
            permissionLauncher.launch("android.permission.RECORD_AUDIO")
        }
    }
}
