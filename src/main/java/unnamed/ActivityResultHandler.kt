package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result of an activity the camera screen started (gallery, viewer, system settings): the last
 * capture cover is reloaded; a result code other than OK or CANCELED (the other app failed)
 * shows [message].
 */
class ActivityResultHandler(
    @JvmField val activity: Activity?,
    @JvmField val context: Context,
    @JvmField val viewModel: CameraViewModel,
    @JvmField val message: String,
    @JvmField val scope: CoroutineScope,
    @JvmField val shutterState: MutexRunner,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        viewModel.refreshGallery()
        if (result.resultCode != Activity.RESULT_OK && result.resultCode != Activity.RESULT_CANCELED) {
            scope.launch { shutterState.show(message) }
        }
    }
}
