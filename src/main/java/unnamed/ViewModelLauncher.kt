package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 0, started when the media store changes: reloads the gallery cover. */
class ViewModelLauncher(val viewModel: CameraViewModel, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadGallery()
    }
}
