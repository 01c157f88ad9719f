package unnamed

import android.hardware.camera2.CameraExtensionSession
import android.hardware.camera2.CaptureRequest
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A night shot's signal, completed once: true when the frame came, false when it failed. Setting the
 * value completes it; only the first setting counts.
 */
var CompletableDeferred<Boolean>.value: Boolean
    get() = isCompleted && getCompleted()
    set(value) {
        complete(value)
    }

val ImageReaderChannel.format: Int get() = imageReader.imageFormat

/** The output's configuration, which gives its frames' size. */
val ImageReaderChannel.outputConfig: ImageReaderChannel get() = this

/** The size of the output's frames. */
val ImageReaderChannel.size: Size2 get() = Size2(imageReader.width, imageReader.height)

/**
 * Waits for the night frame in this output: the first at or after the capture's start (target),
 * or null once frame completes first (the capture failed).
 */
suspend fun ImageReaderChannel.captureNightFrame(target: TimingInfo, frame: CompletableDeferred<Boolean>): TrackedImage? =
    LatestSnapshotLoader(target, this, frame, frame).invoke(null) as TrackedImage?

/**
 * The night still request's callback (CameraActionCoroutine variant 1): the capture's start goes into
 * target and to the listener, the extension's processing progress (percent) into progress; a failed or
 * aborted capture completes result and frame with false.
 */
class RecordingStarterCallback(
    private val target: TimingInfo,
    private val listener: ((Any?) -> Any?)?,
    private val result: CompletableDeferred<Boolean>,
    private val progress: MutableStateFlow<Int>,
    private val frame: CompletableDeferred<Boolean>,
) : CameraExtensionSession.ExtensionCaptureCallback() {
    override fun onCaptureStarted(session: CameraExtensionSession, request: CaptureRequest, timestamp: Long) {
        target.startNanos = timestamp
        listener?.invoke(target)
    }

    override fun onCaptureProcessProgressed(session: CameraExtensionSession, request: CaptureRequest, progress: Int) {
        this.progress.value = progress
    }

    override fun onCaptureFailed(session: CameraExtensionSession, request: CaptureRequest) {
        result.complete(false)
        frame.complete(false)
    }

    override fun onCaptureSequenceAborted(session: CameraExtensionSession, sequenceId: Int) {
        result.complete(false)
        frame.complete(false)
    }
}

/**
 * The night shot's job (CameraActionCoroutine variant 1): NightPhotoCapture, once the previous shot is done.
 * completion is the coroutine's continuation, which variant 1 leaves null.
 */
class CaptureNight(
    previous: Deferred<*>?, result: CompletableDeferred<Boolean>, output: ImageReaderChannel, engine: CameraEngine, config: SessionConfig,
    captureId: Long, target: TimingInfo, orientation: Int, frame: CompletableDeferred<Boolean>, completion: Any?,
) : suspend (CoroutineScope) -> CapturedPhoto? {
    private val capture = NightPhotoCapture(previous, result, output, engine, config, captureId, target, orientation, frame)

    override suspend fun invoke(scope: CoroutineScope): CapturedPhoto? = capture(scope)
}

/** A night shot on its way: whether its frame came (result), its job (the photo) and the extension's progress. */
class NightCaptureHandle {
    lateinit var result: CompletableDeferred<Boolean>
    lateinit var job: Deferred<*>
    lateinit var progress: StateFlow<Int>
}

/** The orientations of the last night shot (engine.captureOrientation). */
class OrientationInfo {
    @JvmField var sensorOrientation = 0
    @JvmField var jpegOrientation = 0
    @JvmField var frontFacing = false
}
