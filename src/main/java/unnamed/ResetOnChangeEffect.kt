package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1: restarts the inactivity clock each time the effect (keyed on state and busy) runs. */
class ResetOnChangeEffect(
    @JvmField val reset: () -> Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reset()
    }
}
