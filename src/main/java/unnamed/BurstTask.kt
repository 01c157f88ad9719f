package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

    constructor(extra: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Byte) :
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
            7 -> {
                val host = extra as MutexRunner
                // show gives true when Undo on the snackbar was tapped.
                val result = host.show(first as String, second as String)
                if (result == true) {
                    val viewModel = third as CameraViewModel
                    val item = fourth as TextStyleValues
                    // The restore runs in viewModelScope, so it outlives this snackbar coroutine.
                    viewModel.viewModelScope.launch(block = RestoreTask(viewModel, item))
                    // Every calibration's smoothed value is cleared once the action is taken.
                    for (itemState in viewModel.calibrations.values) {
                        itemState.smoothed = null
                    }
                }
                return Unit
            }
            // Kinds 0 to 6 live in BurstTaskBodies.
            else -> throw IllegalArgumentException("BurstTask kind $kind")
        }
    }
}
