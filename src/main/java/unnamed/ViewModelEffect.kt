package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Haptic tick through [callbacks] on each capture (kind 0) or QR code (kind 1) feedback event. */
class ViewModelEffect(
    @JvmField val viewModel: CameraViewModel,
    @JvmField val callbacks: HapticHelper,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = if (kind.toInt() == 0) viewModel.captureFeedback else viewModel.qrFeedback
        events.collect { callbacks.tick() }
    }
}
