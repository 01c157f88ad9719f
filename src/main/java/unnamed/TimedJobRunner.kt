/*
 * Runs the host's timed work under its mutex at default priority, passing the calling coroutine's
 * job. On success the completion is marked done. The finally block clears isRunning, releases the
 * completion and then clears isPending.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

class TimedJobRunner(private val host:       JobHost,
                     private val target:     JobTarget,
                     private val callback:   JobCallback,
                     private val timeMillis: Long)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        val completion = host.completion
        val job = scope.coroutineContext.job

        // Only a cancellation is reported to the completion; other failures release it with null.
        var cancellation: CancellationException? = null
        try {
            host.isRunning = true
            host.mutex.mutate(LockPriority.Default) {
                host.runTimed(target, callback, timeMillis, job)
            }
            completion.markDone()
        }
        catch (e: CancellationException) {
            cancellation = e
            // Rethrown after recording it, so cancellation still reaches the caller.
            throw e
        }
        finally {
            host.isRunning = false
            completion.release(cancellation)
            host.isPending = false
        }
    }
}
