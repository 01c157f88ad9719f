/*
 * Turns a subscription count into SharingCommand emissions. A positive count emits START, while
 * zero or fewer emits STOP and then waits Long.MAX_VALUE milliseconds before
 * STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal suspend fun sharingStartSuspend(
    collector: FlowCollector<SharingCommand>,
    subscriptionCount: Int
) {
    if (subscriptionCount > 0) {
        collector.emit(SharingCommand.START)
    } else {
        delay(0)
        collector.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
