@file:JvmName("EngineSession")

package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.media.Image
import android.media.ImageReader
import kotlin.math.abs
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.util.Log
import android.view.Surface
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Runs the engine: on the "camera" thread it keeps open the camera and preview session that
 * requestState asks for, and re-checks whenever the request, the available cameras or the camera
 * list change. Every view model calls it from its init; only the first call runs, for the life of
 * the engine.
 */
suspend fun CameraEngine.start() {
    if (!started.compareAndSet(false, true)) return
    withContext(dispatcher) {
        combine(requestState, availableCameraIds, cameraIds) { request, _, _ -> request }
            .collectLatest { request -> reconcile(request) }
    }
}

/**
 * Brings the camera in line with request. The session stays when camera, session key, surface
 * and video (or motion clip) encoder are unchanged; only the parameters are applied again. A camera that failed with the same request
 * is not retried until the request is invalidated (new version), which the availability callback
 * does when the camera comes back.
 */
private suspend fun CameraEngine.reconcile(request: RequestState) {
    val config = request.config
    val surface = request.surface
    if (!request.active || config == null || surface == null || !surface.isValid) {
        closeCamera()
        return
    }
    // A VIDEO session also draws into the encoder's persistent input surface, an output before any recording.
    // Its encoder is made for the session's stream (1080p, HEVC when HDR is recorded); a start in another format makes a new one.
    if (config.mode == CaptureMode.VIDEO && videoEncoder == null) {
        videoEncoder = runCatching { VideoEncoder(videoFormatFor(config.camera, false, config.stream.frameRate, config.stream.hdr, true), audioManager, AudioConfigProvider()) }.getOrNull()
    }
    val encoder = if (config.mode == CaptureMode.VIDEO) videoEncoder?.inputSurface else null
    // A PHOTO session with Motion photo ON or AUTO draws in the same way into the motion clip's encoder (720p H.264), made with it.
    val motionOn = config.mode == CaptureMode.PHOTO && config.motionPhoto
    if (motionOn && motionEncoder == null) {
        motionEncoder = runCatching { VideoEncoder(VideoFormat().apply { size = Size2(1280, 720); fps = 30 }, audioManager, AudioConfigProvider()) }.getOrNull()
    }
    val motion = if (motionOn) motionEncoder?.inputSurface else null
    val key = listOf(config.camera.id, CameraEngine.sessionKey(config), surface, encoder, motion)
    val retry = request.version != currentVersion
    currentVersion = request.version
    if (cameraDevice != null && captureSession != null && key == openKey) {
        sessionConfig = config
        engineState.update { if (it.config == config) it else EngineState(it.gesture, it.recording, config, it.meteringActive, it.isSwitching, it.isPreviewRunning, it.lowLight) }
        applyParams()
        return
    }
    if (!retry && key == failedKey) return
    closeCamera()
    failedKey = null
    // Other modes let the encoder go once nothing records.
    if (encoder == null && videoEncoder?.frameSink == null) videoEncoder = videoEncoder?.let { releaseEncoder(it); null }
    if (motion == null && motionClip == null) motionEncoder = motionEncoder?.let { releaseEncoder(it); null }
    val id = config.camera.id
    if (devicePolicyManager != null && devicePolicyManager.getCameraDisabled(null)) {
        fail(key, FailedGesture(false, false, null))
        return
    }
    if (id !in availableCameraIds.value) {
        // Another app holds it; the availability callback brings it back.
        fail(key, TitledGestureState.INSTANCE)
        return
    }
    engineState.update { it.withSession(UntitledGestureState.INSTANCE, null) }
    val device = try {
        openDevice(id)
    } catch (e: CameraErrorException) {
        fail(key, FailedGesture.forError(e.code))
        return
    } catch (e: CameraAccessException) {
        fail(key, FailedGesture.forError(accessErrorCode(e.reason)))
        return
    } catch (e: SecurityException) {
        fail(key, FailedGesture(false, false, null))
        return
    }
    cameraDevice = device
    val reader = jpegReaderFor(config)
    jpegOutput = reader
    val analysis = analysisReaderFor(config)
    analysisReader = analysis
    val raw = rawReaderFor(config)
    rawOutput = raw
    val session = try {
        createSession(device, listOfNotNull(surface, reader.imageReader.surface, analysis.surface, raw?.imageReader?.surface, encoder, motion),
            encoder?.takeIf { videoEncoder?.config?.hdr == true })
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        Log.w("CameraEngine", "Session failed: " + e.javaClass.simpleName)
        // An error callback may already have reported the device and closed it.
        if (cameraDevice === device) {
            closeCamera()
            fail(key, FailedGesture(true, true, e.message))
        }
        return
    }
    captureSession = session
    previewTarget = surface
    videoTarget = encoder ?: motion
    openKey = key
    sessionConfig = config
    engineState.update { it.withSession(IdleGesture.INSTANCE, config) }
    // The analysis output streams preview frames, so preview metering runs.
    engineState.update { EngineState.copy(it, true, false, false, false, 14) }
    applyParams()
    sessionEvents.tryEmit(config)
}

/**
 * The analysis output of a session for config: YUV frames of the largest size of its aspect ratio
 * up to 1280 wide (640x480 when none has it), each handed to the frame consumer on the
 * "camera-analysis" thread.
 */
fun CameraEngine.analysisReaderFor(config: SessionConfig): ImageReader {
    val ratio = config.aspectRatio.ratio().toDouble()
    val size = config.camera.yuv.filterIsInstance<Size2>()
        .filter { it.width <= 1280 && abs(it.aspectRatio() - ratio) < 0.01 }
        .maxByOrNull { it.area() } ?: Size2(640, 480)
    val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888, 2)
    reader.setOnImageAvailableListener({ r -> r.acquireLatestImage()?.let { deliverAnalysis(it) } }, analysisHandler)
    return reader
}

/**
 * The RAW_SENSOR output of a session for config, or null: the sensor's full size for PRO with RAW,
 * its maximum-resolution size for MP50 (the best preview size is asked for only then).
 */
fun CameraEngine.rawReaderFor(config: SessionConfig): ImageReaderChannel? {
    val size = (if (config.bestPreviewSize) config.camera.raw50 else if (config.rawEnabled) config.camera.raw else null) ?: return null
    return ImageReaderChannel(this, size.width, size.height, ImageFormat.RAW_SENSOR, 2, "raw")
}

/**
 * Hands one analysis image to the frame consumer as a CameraFrame (rotated by the sensor
 * orientation, mirrored for a front camera) and closes it. Frames without a session or consumer
 * are dropped.
 */
fun CameraEngine.deliverAnalysis(image: Image) {
    image.use {
        val camera = sessionConfig?.camera ?: return
        @Suppress("UNCHECKED_CAST")
        (frameConsumer as? (CameraFrame) -> Unit)?.invoke(CameraFrame(it, false, camera.sensorOrientation, camera.front))
    }
}

private fun CameraEngine.fail(key: List<Any?>, gesture: GestureState) {
    failedKey = key
    engineState.update { it.withSession(gesture, null) }
}

/** The StateCallback error code for a CameraAccessException reason. */
private fun accessErrorCode(reason: Int): Int = when (reason) {
    CameraAccessException.CAMERA_DISABLED -> 3
    CameraAccessException.CAMERA_IN_USE, CameraAccessException.CAMERA_DISCONNECTED -> 1
    CameraAccessException.MAX_CAMERAS_IN_USE -> 2
    else -> 4
}

/**
 * Opens camera id. Errors before the device opens fail the call with CameraErrorException; later
 * ones go to handleError.
 */
suspend fun CameraEngine.openDevice(id: String): CameraDevice = suspendCancellableCoroutine { cont ->
    cameraManager.openCamera(id, executor, CameraStateCallback(cont, this))
}

/**
 * Creates a regular session with outputs; a session configured after cancellation is closed. The
 * camera draws into hlg, when given (the encoder of HDR video), in 10-bit HLG.
 */
suspend fun CameraEngine.createSession(device: CameraDevice, outputs: List<Surface>, hlg: Surface? = null): CameraCaptureSession =
    suspendCancellableCoroutine { cont: CancellableContinuation<CameraCaptureSession> ->
        val callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                if (cont.isActive) cont.resume(session) else session.close()
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                if (cont.isActive) cont.resumeWithException(CameraErrorException(4))
            }
        }
        device.createCaptureSession(
            SessionConfiguration(SessionConfiguration.SESSION_REGULAR, outputs.map { OutputConfiguration(it).apply { if (it === hlg) dynamicRangeProfile = DynamicRangeProfiles.HLG10 } }, executor, callback),
        )
    }
