package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 13, run when the screen starts: loads the gallery cover the screen shows. */
class PreviewTask(val viewModel: CameraViewModel, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadGallery()
    }
}
