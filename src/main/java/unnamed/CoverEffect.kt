package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 7, keyed on "capture pending" and "mode switch pending": while either is pending (the
 * preview is covered) the settings sheet ([menuOpen]) is closed.
 */
class CoverEffect(
    @JvmField val pendingMode: CaptureMode?,
    @JvmField val cameraState: MutableState<Any?>,
    @JvmField val menuOpen: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pendingMode != null || CameraScreens.getCameraState(cameraState).activeOperation != null) {
            menuOpen.value = false
        }
    }
}
