package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows [text] each time its condition starts: kind 0 the night mode suggestion (the state's
 * nightHintVisible) with NIGHT as its action, kind 1 a thermal warning from the view model, kind 2
 * low battery while not charging (below 10 %), kind 3 low storage.
 */
class NoticeEffect(
    val viewModel: CameraViewModel,
    val text: String,
    val scope: CoroutineScope,
    val runner: MutexRunner,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        val starts: Flow<Any> = when (kind.toInt()) {
            0 -> viewModel.uiState.map { it.nightHintVisible }.distinctUntilChanged().filter { it }
            1 -> viewModel.thermalWarnings
            2 -> viewModel.deviceState.map {
                val state = it as PhoneState
                val percent = state.batteryPercent
                percent != null && percent < 10 && !state.charging
            }.distinctUntilChanged().filter { it }
            else -> viewModel.deviceState.map { (it as PhoneState).isLowStorage() }.distinctUntilChanged().filter { it }
        }
        starts.collect {
            scope.launch {
                if (kind.toInt() != 0) {
                    runner.show(text)
                } else {
                    // Its action switches to NIGHT (CameraActionTask 10); dismissed or timed out, it is not made again (9).
                    val accepted = runner.show(Request(text, CaptureMode.NIGHT.name, MessageDuration.Long)) == true
                    CameraActionTask(viewModel, (if (accepted) 10 else 9).toByte()).invoke()
                }
            }
        }
    }
}
