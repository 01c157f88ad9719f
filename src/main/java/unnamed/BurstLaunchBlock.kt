package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Started once per BurstQueue: first re-queues the bursts an earlier process left on disk, then
 * saves the queued frames one at a time, waking on each signal.
 */
class BurstLaunchBlock(val queue: BurstQueue) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cleanBurstDirectory(queue)
        for (wake in queue.signal) {
            while (true) {
                val request = synchronized(queue.queue) { queue.queue.removeFirstOrNull() } ?: break
                queue.process(request)
                queue.pendingCount.update { it - 1 }
            }
        }
    }
}
