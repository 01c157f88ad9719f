package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The request [MutexRunner] is showing. Resuming [continuation] ends it: with true when its
 * action was taken, with false when it was dismissed or timed out.
 */
class Pending(val request: Request, val continuation: CancellableContinuation<Any?>) {
    fun finish(actionTaken: Boolean) {
        if (continuation.isActive) continuation.resume(actionTaken)
    }
}
