package unnamed

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * LaunchedEffect of CameraControls.showCountdown (kind 1): records the elapsedRealtime clock into
 * [clock] every 250 ms while the effect runs, so the shown time and the blink follow it.
 */
class TimerEffect(
    @JvmField val clock: Navigation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            while (true) {
                clock.recordTime(SystemClock.elapsedRealtime())
                delay(250L)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, completion)
    }
}
