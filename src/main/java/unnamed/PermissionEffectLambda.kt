package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect of CameraControls.PermissionGate while the camera permission is missing (kind 8):
 * asks for android.permission.CAMERA once, unless [asked] already holds true or the launch is a
 * secure one ([spec] isGranted), which asks for an unlock first.
 */
class PermissionEffectLambda(
    @JvmField val spec: LaunchMode,
    @JvmField val launcher: ActivityResultLauncher<String>,
    @JvmField val asked: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (!asked.value && !spec.isGranted()) {
            launcher.launch("android.permission.CAMERA")
        }
        return Unit
    }
}
