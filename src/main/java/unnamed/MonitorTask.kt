package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 24: keeps the device monitor's free-storage figure fresh, every 2 s while a capture runs and
 * every 30 s otherwise, until the monitor's job is cancelled.
 */
class MonitorTask(val monitor: DeviceMonitor, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        monitor._monitoring.collectLatest { busy ->
            while (true) {
                monitor.refreshStorage()
                delay(if (busy) 2_000L else 30_000L)
            }
        }
    }
}
