package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CameraEngine.startRecording(request: SaveJobHolder, orientation: Int, output: OutputTarget): Boolean {
    awaitPendingWork()
    pendingSetup?.await()
    val recorder = videoRecorder
    val config = cameraState.value.config
    // Without a recorder or config, or with a session already running, the start is refused and
    // the caller is still told through onStarted.
    if (recorder == null || config == null || recorder.session != null) {
        request.onStarted(false)
        return false
    }
    val cameraSpec = config.spec
    val hasAudio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    // Front sensors subtract the device orientation, and the added 360 keeps the sum non-negative.
    // Example: sensor 270 and orientation 90 give 180 on the front and 0 on the back.
    val rotation = (if (cameraSpec.isFront) {
        cameraSpec.sensorOrientation - orientation + 360
    } else {
        cameraSpec.sensorOrientation + orientation
    }) % 360
    if (recorder.released || recorder.session != null) {
        request.onStarted(false)
        return false
    }
    val encoder = recorder.preparedEncoder
        ?: runCatching { recorder.prepareEncoder() }.getOrNull()
        ?: run {
            request.onStarted(false)
            return false
        }
    // The prepared encoder is consumed here, so the failure path below prepares a replacement.
    recorder.preparedEncoder = null
    val codec = encoder.codec
    try {
        val preview = Mp4Muxer(request, rotation, output, hasAudio)
        val firstFrame = firstFrameSignal()
        val audioSource = AudioSource(ArrayList())
        encoder.callbacks.target = VideoCodecCallbacks(audioSource, firstFrame, preview)
        codec.start()
        val audio: PreviewRecorder? = if (hasAudio) {
            runCatching { PreviewRecorder(audioSource, preview) }
                .onFailure { Log.w("VideoRecorder", "No sound: " + it.javaClass.simpleName) }
                .getOrNull()
        } else {
            null
        }
        // With no audio track, the muxer can start from video alone.
        if (audio == null) {
            synchronized(preview) {
                preview.hasAudioTrack = false
                preview.tryStart()
            }
        }
        recorder.stopRequested = false
        if (audio != null) {
            recorder.attachAudio(audio)
        }
        recorder.session = RecordingSession(codec, preview, firstFrame, audioSource, audio)
    } catch (e: Exception) {
        Log.w("VideoRecorder", "Recording didn't start: " + e.javaClass.simpleName)
        // The failed codec is released, and a fresh encoder is prepared so the next start has one
        // ready, unless the recorder was released.
        runCatching { codec.release() }
        if (!recorder.released) {
            recorder.preparedEncoder = runCatching { recorder.prepareEncoder() }.getOrNull()
        }
        request.onStarted(false)
        return false
    }
    uiState.update {
        it.copy(recordingStatus = RecordingStatus(SystemClock.elapsedRealtime(), null, 0L, false))
    }
    // Any earlier monitor is cancelled, so only one job watches this recorder.
    recordingJob?.cancel()
    recordingJob = scope.launch { monitorRecording(recorder) }
    onRecordingStarted()
    return true
}
