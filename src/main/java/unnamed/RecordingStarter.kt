/*
 * Starts video recording on a CameraEngine. RecordingStarter forwards to startRecording, which
 * waits for pending work and setup and needs an encoder and config with no active frameSink. It
 * then computes the output rotation, takes or creates an encoder session, and wires video and
 * optional audio into an Mp4Muxer. Last, it installs a RecordingSession, stamps the start time
 * into engine state and launches a monitor job. Each early exit reports onStarted(false) and
 * returns false.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The recording start that CameraActionCoroutine variant 0 runs on a background dispatcher. */
class RecordingStarter(
    val engine: CameraEngine?,
    val request: SaveJobHolder?,
    val orientation: Int,
    val location: Pair<Double, Double>?,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The !! requires both engine and request, and either being null throws NullPointerException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = engine!!.startRecording(request!!, orientation, location)
}

suspend fun CameraEngine.startRecording(request: SaveJobHolder, orientation: Int, output: Pair<Double, Double>?): Boolean {
    awaitPendingWork()
    pendingSetup?.await()
    val recorder = videoEncoder
    val config = cameraState.value.config
    if (recorder == null || config == null || recorder.frameSink != null) {
        request.onStarted(false)
        return false
    }
    val cameraSpec = config.camera
    val hasAudio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    // Front cameras subtract the device orientation and back cameras add it. For example, sensor
    // 270 with orientation 90 gives (270-90+360)%360=180 on the front camera and (270+90)%360=0 on
    // the back.
    val rotation = (if (cameraSpec.front) {
        cameraSpec.sensorOrientation - orientation + 360
    } else {
        cameraSpec.sensorOrientation + orientation
    }) % 360
    if (recorder.stopped || recorder.frameSink != null) {
        request.onStarted(false)
        return false
    }
    val encoder = recorder.session
        ?: runCatching { recorder.createSession() }.getOrNull()
        ?: run {
            request.onStarted(false)
            return false
        }
    // Clears the cached session so only this recording uses it, and the catch block creates a
    // fresh one if starting fails.
    recorder.session = null
    val codec = encoder.codec
    try {
        val preview = Mp4Muxer(request, rotation, output, hasAudio)
        val firstFrame = CompletableDeferred<Unit>()
        val audioSource = AudioSink(ArrayList())
        encoder.callback.target = VideoEncoderCallback(audioSource, firstFrame, preview)
        codec.start()
        val audio: AacAudioEncoder? = if (hasAudio) {
            runCatching { AacAudioEncoder(audioSource, preview) }
                .onFailure { Log.w("VideoRecorder", "No sound: " + it.javaClass.simpleName) }
                .getOrNull()
        } else {
            null
        }
        if (audio == null) {
            // With no audio, the muxer is told under its own lock so it can start from video
            // alone.
            synchronized(preview) {
                preview.hasAudio = false
                preview.startIfReady()
            }
        }
        recorder.stopRequested = false
        if (audio != null) {
            recorder.watchAudioRecording(audio)
        }
        recorder.frameSink = RecordingSession(codec, preview, firstFrame, audioSource, audio)
    } catch (e: Exception) {
        Log.w("VideoRecorder", "Recording didn't start: " + e.javaClass.simpleName)
        // A failed release is ignored so the error path still reports false.
        runCatching { codec.release() }
        if (!recorder.stopped) {
            recorder.session = runCatching { recorder.createSession() }.getOrNull()
        }
        request.onStarted(false)
        return false
    }
    // The screen's clock (CameraControls.showCountdown) runs from now.
    val clock = CameraMode(SystemClock.elapsedRealtime(), null, 0L)
    // Only the mode field changes, and every other field is copied from the current state.
    engineState.update { EngineState(it.gesture, clock, it.config, it.meteringActive, it.isSwitching, it.isPreviewRunning, it.lowLight) }
    recordingJob?.cancel()
    recordingJob = cameraScope.launch { monitorRecording(recorder) }
    onRecordingStarted()
    return true
}
