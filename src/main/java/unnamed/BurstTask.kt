package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * One suspend block whose behaviour is chosen by kind. The values in extra and first to fourth are
 * specific to each kind and are cast back in invoke, so a wrong argument order fails only when
 * invoke runs, with a ClassCastException.
 */
class BurstTask private constructor(
    val kind: Byte,
    val extra: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind, null, first, second, third, fourth)

    constructor(extra: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind, extra, first, second, third, fourth)

    /** The end of a burst's capture (LocationSampler): the queue finishes the burst once its frames are saved. */
    constructor(queue: BurstQueue, key: BurstKey, completion: Any?, kind: Byte) :
        this(kind, completion, queue, key, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            8 -> {
                val queue = first as BurstQueue
                val key = second as BurstKey
                synchronized(queue.queue) { queue.states.getOrPut(key.id) { ResultWindow() }.closed = true }
                queue.cleanUpBurst(key)
                return Unit
            }
            // Kinds 0 to 7 live in BurstTaskBodies.
            else -> throw IllegalArgumentException("BurstTask kind $kind")
        }
    }
}
