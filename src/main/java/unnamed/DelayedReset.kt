package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes a panel after [DELAY_MILLIS] without interaction (the effect restarts on every change of
 * its keys): kind 3 the settings panel ([state] true -> false), kind 1 the active pro control
 * ([state] non-null -> null).
 */
class DelayedReset(
    @JvmField val state: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 3) {
            if (state.value == true) {
                delay(DELAY_MILLIS)
                state.value = false
            }
        } else if (state.value != null) {
            delay(DELAY_MILLIS)
            state.value = null
        }
    }

    companion object {
        const val DELAY_MILLIS = 5_000L
    }
}
