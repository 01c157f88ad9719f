package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Kind 4: keeps [flagState] (the keep-screen-on flag of the camera screen) true while [busy];
 * otherwise true until [IDLE_MILLIS] after the last interaction ([startTime]), then false. A new
 * interaction turns it on again.
 */
class HudVisibilityEffect(
    @JvmField val busy: Boolean,
    @JvmField val flagState: MutableState<Any?>,
    @JvmField val startTime: MutableLongState,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (busy) {
            flagState.value = true
            return
        }
        snapshotFlow { startTime.longValue }.collectLatest { start ->
            flagState.value = true
            delay(start + IDLE_MILLIS - SystemClock.uptimeMillis())
            flagState.value = false
        }
    }

    companion object {
        const val IDLE_MILLIS = 120_000L
    }
}
