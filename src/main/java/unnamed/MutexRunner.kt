package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexRunner {
    val mutex = Mutex()
    val state = MutableStateFlow<Pending?>(null)

    suspend fun show(message: String, actionLabel: String? = null): Any? =
        show(Request(message, actionLabel, MessageDuration.Short))

    // Only one request is pending at a time; it stays in [state] until its continuation is resumed.
    suspend fun show(request: Request): Any? = mutex.withLock {
        try {
            suspendCancellableCoroutine<Any?> { continuation ->
                state.value = Pending(request, continuation)
            }
        } finally {
            // Cleared whether the continuation was resumed or cancelled, so a later caller never
            // sees a request that has already finished.
            state.value = null
        }
    }
}
