/*
 * Runs one of two suspend routines behind a single invoke, chosen by mode. Mode 0, from the
 * four-argument constructor, takes frames from an image channel until one reaches the request's
 * start time or the stop signal completes. Mode 1, from the list constructor, examines the input
 * list instead. The untyped fields are cast back for each mode, so what a field means depends on
 * which constructor built the object.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.select
import java.util.ArrayList
import java.util.concurrent.CancellationException

class LatestSnapshotLoader private constructor(
    val mode: Int,
    val policy: Any?,
    val repository: Any?,
    val input: Any?,
    val target: Any?,
) {
    /**
     * Mode 1 puts items in input and results in target, and leaves policy and repository null.
     */
    constructor(items: List<*>, results: ArrayList<*>) : this(1, null, null, items, results)

    /**
     * Mode 0 stores request in policy, frameQueue in repository, stopSignal in input and
     * readySignal in target.
     */
    constructor(
        request: TimingInfo,
        frameQueue: ImageReaderChannel,
        stopSignal: Deferred<*>,
        readySignal: Deferred<*>,
    ) : this(0, request, frameQueue, stopSignal, readySignal)

    /**
     * Any mode other than 0 goes to scanInputs, which receives the argument.
     */
    suspend fun invoke(argument: Any?): Any? = when (mode) {
        0 -> awaitLatestFrame()
        else -> scanInputs(argument)
    }

    private suspend fun awaitLatestFrame(): TrackedImage? {
        val request = policy as TimingInfo
        val frameQueue = repository as ImageReaderChannel
        val stopSignal = input as Deferred<*>
        val readySignal = target as Deferred<*>
        var best: TrackedImage? = null
        while (best == null) {
            // Whichever completes first wins: a received frame, or null once stopSignal completes,
            // which returns null at once.
            val candidate = select<TrackedImage?> {
                frameQueue.channel.onReceive { it }
                stopSignal.onAwait { null }
            } ?: return best
            // With no start time set, this waits for readiness or stop first; if that wait is
            // cancelled, the frame is closed before rethrowing so it is not left open.
            if (request.startNanos == 0L) {
                try {
                    select<Unit> {
                        readySignal.onAwait { }
                        stopSignal.onAwait { }
                    }
                } catch (e: CancellationException) {
                    candidate.close()
                    throw e
                }
            }
            // Example: with startNanos 1000, a frame stamped 900 is closed and the loop continues,
            // while one stamped 1200 is kept and returned. When startNanos is 0, every frame is
            // closed, so only the stop signal ends the loop.
            val previous = best
            best = candidate
            // Frames older than the requested timestamp are dropped
            if (request.startNanos == 0L || candidate.image!!.timestamp < request.startNanos) {
                candidate.close()
                best = previous
            }
        }
        return best
    }

    private fun scanInputs(receiver: Any?): Any? {
        val iterator = (input as List<*>).iterator()
        // An empty list returns the receiver unchanged; a null first element raises
        // NullPointerException, and any other first element raises IllegalArgumentException.
        if (!iterator.hasNext()) {
            return receiver
        }
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        throw IllegalArgumentException()
        return null
    }
}
