package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows [message] through [runner] (kind 1, the only one launched from the camera screen). */
class ShowMessageEffect(
    val runner: MutexRunner,
    val message: String,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.show(message)
    }
}
