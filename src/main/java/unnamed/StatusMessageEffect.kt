package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * While the device is constrained (hot or short of battery or storage) a status message is shown
 * once per change to constrained; its action shows the detail, its dismiss label closes it.
 */
class StatusMessageEffect(
    val viewModel: CameraViewModel,
    val message: String,
    val detail: String,
    val action: String,
    val dismiss: String,
    val scope: CoroutineScope,
    val runner: MutexRunner,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        viewModel.deviceState.map { (it as PhoneState).isConstrained() }.distinctUntilChanged().collect { constrained ->
            if (constrained) {
                scope.launch {
                    if (runner.show(Request(message, action, MessageDuration.Long)) == true) {
                        runner.show(Request(detail, dismiss, MessageDuration.Indefinite))
                    }
                }
            }
        }
    }
}
