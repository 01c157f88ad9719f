package unnamed

import android.hardware.camera2.CameraExtensionSession
import android.hardware.camera2.CaptureRequest
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow

/** Completes once the session's first frame is out; NightPhotoCapture waits for it before the shot. */
typealias FirstFrameSignal = Deferred<*>

/** Whether a night frame is being processed. */
typealias Eis = MutableStateFlow<Boolean>

/** Where a night shot goes: its capture time (ms), which names the saved photo; 0 takes the frame's. */
class PhotoTarget(@JvmField val timestamp: Long)

/**
 * The open Night-extension session of one shot: its still request and the JPEG output it fills.
 */
class CaptureSession(
    @JvmField val session: CameraExtensionSession,
    @JvmField val request: CaptureRequest,
    @JvmField val outputConfig: ImageReaderChannel,
    @JvmField val executor: Executor,
    /** Where the extension's processing progress (percent) goes. */
    @JvmField val progress: MutableStateFlow<Int>,
) {
    val format: Int get() = outputConfig.imageReader.imageFormat

    /**
     * Sends the still request and waits for its frame in the output (the first at or after the
     * capture's start); null when the capture fails. processing is set while the extension works on it.
     */
    suspend fun captureNightFrame(target: PhotoTarget, processing: Eis): TrackedImage? {
        val timing = TimingInfo()
        val failed = CompletableDeferred<Any?>()
        val done = CompletableDeferred<Any?>()
        while (true) (outputConfig.channel.takeNext() ?: break).close()
        session.capture(request, executor, object : CameraExtensionSession.ExtensionCaptureCallback() {
            override fun onCaptureStarted(session: CameraExtensionSession, request: CaptureRequest, timestamp: Long) {
                timing.startNanos = timestamp
            }

            override fun onCaptureProcessStarted(session: CameraExtensionSession, request: CaptureRequest) {
                processing.value = true
            }

            override fun onCaptureProcessProgressed(session: CameraExtensionSession, request: CaptureRequest, progress: Int) {
                this@CaptureSession.progress.value = progress
            }

            override fun onCaptureFailed(session: CameraExtensionSession, request: CaptureRequest) {
                failed.complete(Unit)
            }

            override fun onCaptureSequenceCompleted(session: CameraExtensionSession, sequenceId: Int) {
                done.complete(Unit)
            }
        })
        return LatestSnapshotLoader(timing, outputConfig, failed, done).invoke(null) as TrackedImage?
    }
}

/** The size of the output's frames. */
val ImageReaderChannel.size: Size2 get() = Size2(imageReader.width, imageReader.height)
