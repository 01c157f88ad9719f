/*
 * Packs several suspend actions into one callable object chosen by kind, with five untyped slots
 * that invoke casts back. Kind 8 closes a burst in BurstQueue, and kind 7 offers an undo through
 * MutexRunner. Kind 1 opens a night-mode camera extension session, and kind 2 shows a snackbar
 * with an optional action. Each constructor fixes which argument lands in which slot, so invoke
 * must read the slots in that same arrangement.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.params.ExtensionSessionConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.view.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A kind paired with slots of the wrong types fails with a cast exception inside invoke.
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

    /**
     * Always kind 1. It puts surface in extra, engine in first, capture in second, device in third
     * and postview in fourth, which is the order the kind 1 branch reads them back.
     */
    constructor(surface: Surface, capture: ImageReaderChannel, engine: CameraEngine, postview: ImageReaderChannel?, device: CameraDevice) :
        this(1, surface, engine, capture, device, postview)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            8 -> {
                val queue = first as BurstQueue
                val key = second as BurstKey
                // Closing happens under the same lock BurstQueue uses, and the state is created if
                // no frame was enqueued. cleanUpBurst then finishes a burst whose frames are all
                // processed; otherwise the last process call does it.
                synchronized(queue.queue) { queue.states.getOrPut(key.id) { ResultWindow() }.closed = true }
                queue.cleanUpBurst(key)
                return Unit
            }
            7 -> {
                val host = extra as MutexRunner
                // show gives true when Undo on the snackbar was tapped.
                val result = host.show(first as String, second as String)
                // A null or false result skips the restore. The restore runs in viewModelScope,
                // not in the scope passed to invoke.
                if (result == true) {
                    val viewModel = third as CameraViewModel
                    val item = fourth as TextStyleValues
                    viewModel.viewModelScope.launch(block = RestoreTask(viewModel, item))
                    // Every calibration's smoothed value is cleared once the action is taken.
                    for (itemState in viewModel.calibrations.values) {
                        itemState.smoothed = null
                    }
                }
                return Unit
            }
            1 -> {
                val surface = extra as Surface
                val capture = second as ImageReaderChannel
                val engine = first as CameraEngine
                val postview = fourth as ImageReaderChannel?
                val device = third as CameraDevice
                // This suspends until cont is resumed or cancelled; here cont is handed only to
                // ExtensionSessionStateCallback.
                return suspendCancellableCoroutine<Any?> { cont ->
                    val outputs = listOf(
                        OutputConfiguration(surface),
                        OutputConfiguration(capture.imageReader.surface)
                    )
                    // The preview surface and the capture reader's surface are the outputs, and
                    // session callbacks run on engine.executor.
                    val configuration = ExtensionSessionConfiguration(
                        CameraExtensionCharacteristics.EXTENSION_NIGHT,
                        outputs,
                        engine.executor,
                        ExtensionSessionStateCallback(cont, capture, postview)
                    )
                    // The postview reader goes both into the session and to the state callback.
                    if (postview != null) {
                        configuration.setPostviewOutputConfiguration(OutputConfiguration(postview.imageReader.surface))
                    }
                    device.createExtensionSession(configuration)
                }
            }
            2 -> {
                val message = first as String
                val host = extra as SnackbarHostState
                // showSnackbar suspends until its snackbar is gone, so dismissing the current one
                // lets this message show at once.
                host.currentSnackbarData?.dismiss()
                val result = host.showSnackbar(message, second as String?)
                // A dismissal or timeout returns without calling onAction, which gets the message
                // paired with the string from fourth.
                if (result == SnackbarResult.ActionPerformed) {
                    val onAction = third as (Pair<String, String>) -> Unit
                    onAction(Pair(message, fourth as String))
                }
                return Unit
            }
            // Kinds 0 and 3 to 6 live in BurstTaskBodies.
            else -> throw IllegalArgumentException("BurstTask kind $kind")
        }
    }
}
