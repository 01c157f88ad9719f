@file:JvmName("EngineCapture")

package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CameraExtensionSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.ExtensionSessionConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaCodec
import android.net.Uri
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import android.media.Image
import android.media.ImageReader
import android.util.Log
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The JPEG output of a session for config: the largest JPEG size of its aspect ratio, or the
 * largest size when none has it. Two images may be held at once.
 */
fun CameraEngine.jpegReaderFor(config: SessionConfig): ImageReaderChannel {
    val size = largestOfRatio(config.camera.jpeg.filterIsInstance<Size2>(), config.aspectRatio.ratio().toDouble())
        ?: Size2(1920, 1440)
    return ImageReaderChannel(this, size.width, size.height, ImageFormat.JPEG, 2, "jpeg")
}

private fun largestOfRatio(sizes: List<Size2>, ratio: Double): Size2? =
    sizes.filter { abs(max(it.width, it.height).toDouble() / min(it.width, it.height) / ratio - 1.0) < 0.01 }
        .maxByOrNull { it.area() } ?: sizes.maxByOrNull { it.area() }

/**
 * JPEG_ORIENTATION for a device turned by rotation degrees: the sensor orientation plus the
 * rotation, minus it for a front camera.
 */
fun jpegOrientation(camera: CameraSpec, rotation: Int): Int {
    val device = if (camera.front) -rotation else rotation
    return ((camera.sensorOrientation + device) % 360 + 360) % 360
}

/**
 * The size a JPEG of width × height is centre-cropped to for the aspect ratio, or null when it
 * already has that ratio.
 */
fun cropSizeFor(width: Int, height: Int, ratio: Double): Size2? {
    val long = max(width, height)
    val short = min(width, height)
    val current = long.toDouble() / short
    if (abs(current / ratio - 1.0) < 0.01) return null
    return if (current > ratio) Size2((short * ratio).roundToInt(), short) else Size2(long, (long / ratio).roundToInt())
}

/**
 * Takes one photo on the open session: a TEMPLATE_STILL_CAPTURE request with the preview's
 * parameters, JPEG quality 95, the orientation for rotation and the location, into the session's
 * JPEG reader. onShutter hears when the exposure starts (TimestampCaptureCallback). Waits up to
 * captureTimeout for the image; null when there is no session, the capture fails or times out.
 */
suspend fun CameraEngine.takePicture(rotation: Int, location: Location?, useFlash: Boolean, onShutter: (Any?) -> Any?): CapturedPhoto? =
    withContext(dispatcher) {
        val session = captureSession
        val device = cameraDevice
        val reader = jpegOutput
        val config = sessionConfig
        if (session == null || device == null || reader == null || config == null) {
            Log.w("CameraEngine", "Photo not taken: no session")
            return@withContext null
        }
        val request = try {
            device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.imageReader.surface)
                fillParams(this, config.camera, useFlash)
                set(CaptureRequest.JPEG_QUALITY, 95.toByte())
                set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation(config.camera, rotation))
                if (location != null) set(CaptureRequest.JPEG_GPS_LOCATION, location)
            }.build()
        } catch (e: CameraAccessException) {
            return@withContext null
        } catch (e: IllegalStateException) {
            return@withContext null
        }
        val taken = System.currentTimeMillis()
        // The reader's image of this capture: the first at or after the capture's start, unless the
        // capture fails first (LatestSnapshotLoader mode 0).
        val timing = TimingInfo()
        val result = CompletableDeferred<Any?>()
        val failed = CompletableDeferred<Any?>()
        while (true) (reader.channel.takeNext() ?: break).close()
        try {
            session.capture(request, TimestampCaptureCallback(timing, config.camera.sensorRealtime, onShutter, null, result, failed), handler)
        } catch (e: CameraAccessException) {
            return@withContext null
        } catch (e: IllegalStateException) {
            return@withContext null
        }
        val frame = withTimeoutOrNull(captureTimeout) {
            LatestSnapshotLoader(timing, reader, failed, result).invoke(null) as TrackedImage?
        } ?: return@withContext null
        try {
            photoOf(frame.image!!, taken, config)
        } finally {
            frame.close()
        }
    }

/**
 * Starts a burst on the open session: a still request (JPEG quality 95, the orientation for
 * rotation and the location) repeats into the preview and the session's JPEG reader, and each JPEG
 * comes as a CapturedFrame in the result's channel until stopBurst. Null when no session is open or
 * the request fails.
 */
suspend fun CameraEngine.openBurst(rotation: Int, location: Location?): CaptureResult? =
    withContext(dispatcher) {
        val session = captureSession
        val device = cameraDevice
        val reader = jpegOutput
        val config = sessionConfig
        val preview = previewTarget
        if (session == null || device == null || reader == null || config == null || preview == null || burst != null) {
            Log.w("CameraEngine", "Burst not started: no session")
            return@withContext null
        }
        try {
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(preview)
                addTarget(reader.imageReader.surface)
                fillParams(this, config.camera, false)
                set(CaptureRequest.JPEG_QUALITY, 95.toByte())
                set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation(config.camera, rotation))
                if (location != null) set(CaptureRequest.JPEG_GPS_LOCATION, location)
            }.build()
            while (true) (reader.channel.takeNext() ?: break).close()
            session.setRepeatingRequest(request, captureCallback, handler)
        } catch (e: CameraAccessException) {
            return@withContext null
        } catch (e: IllegalStateException) {
            return@withContext null
        }
        val frames = Channel<Any?>(Channel.UNLIMITED)
        burst = cameraScope.launch {
            try {
                for (tracked in reader.channel) {
                    val image = tracked.image!!
                    val buffer = image.planes[0].buffer
                    val data = ByteArray(buffer.remaining())
                    buffer.get(data)
                    val timestamp = image.timestamp
                    tracked.close()
                    frames.send(CapturedFrame(timestamp, data))
                }
            } finally {
                frames.close()
            }
        }
        val size = reader.imageReader
        CaptureResult(yl(frames), cropSizeFor(size.width, size.height, config.aspectRatio.ratio().toDouble()))
    }

/** Ends the running burst: its frames end and the preview request repeats again. */
fun CameraEngine.stopBurst() {
    handler.post {
        val running = burst ?: return@post
        burst = null
        running.cancel()
        applyParams()
    }
}

/**
 * Takes one Night-extension photo: the regular session is closed, an extension session with the
 * preview and a JPEG output runs the shot (up to 15 s), then the regular session is opened again.
 * Null when the camera has no Night extension, no session is open, or the shot fails.
 */
suspend fun CameraEngine.captureNight(rotation: Int, location: Location?): CapturedPhoto? =
    withContext(dispatcher) {
        val device = cameraDevice
        val config = sessionConfig
        val preview = previewTarget
        val night = config?.camera?.night
        if (device == null || config == null || preview == null || night == null) {
            Log.w("CameraEngine", "Night photo not asked for")
            return@withContext null
        }
        val size = largestOfRatio(night.jpegSizes, config.aspectRatio.ratio().toDouble()) ?: return@withContext null
        val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 1)
        // The regular session gives way; the next request check opens it again.
        captureSession?.close()
        captureSession = null
        openKey = null
        var session: CameraExtensionSession? = null
        try {
            session = withTimeoutOrNull(captureTimeout) {
                suspendCancellableCoroutine { cont ->
                    val callback = object : CameraExtensionSession.StateCallback() {
                        override fun onConfigured(session: CameraExtensionSession) {
                            if (cont.isActive) cont.resume(session) else session.close()
                        }

                        override fun onConfigureFailed(session: CameraExtensionSession) {
                            if (cont.isActive) cont.resume(null)
                        }
                    }
                    device.createExtensionSession(
                        ExtensionSessionConfiguration(
                            CameraExtensionCharacteristics.EXTENSION_NIGHT,
                            listOf(OutputConfiguration(preview), OutputConfiguration(reader.surface)),
                            CameraStateCallback2(this@captureNight),
                            callback,
                        ),
                    )
                }
            }
            extensionSession = session
            if (session == null) return@withContext null
            val executor = CameraStateCallback2(this@captureNight)
            val repeating = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(preview) }.build()
            session.setRepeatingRequest(repeating, executor, object : CameraExtensionSession.ExtensionCaptureCallback() {})
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.surface)
                set(CaptureRequest.JPEG_QUALITY, 95.toByte())
                set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation(config.camera, rotation))
                if (location != null) set(CaptureRequest.JPEG_GPS_LOCATION, location)
            }.build()
            val taken = System.currentTimeMillis()
            val image = awaitImage(reader, 15_000L) { fail ->
                session.capture(request, executor, object : CameraExtensionSession.ExtensionCaptureCallback() {
                    override fun onCaptureFailed(session: CameraExtensionSession, request: CaptureRequest) = fail()
                })
            } ?: run {
                Log.w("CameraEngine", "Night photo failed")
                return@withContext null
            }
            photoOf(image, taken, config)
        } catch (e: CameraAccessException) {
            Log.w("CameraEngine", "Night photo failed: " + e.reason)
            null
        } catch (e: IllegalStateException) {
            Log.w("CameraEngine", "Night photo failed: " + e.message)
            null
        } finally {
            session?.close()
            extensionSession = null
            reader.close()
            invalidateRequest()
        }
    }

/**
 * Sends a capture through send (which calls fail when the capture fails) and waits up to timeout ms
 * for the image it produces in reader; null when the capture fails or the time runs out. Images left
 * from earlier captures are dropped.
 */
private suspend fun CameraEngine.awaitImage(
    reader: ImageReader,
    timeout: Long = captureTimeout,
    send: (fail: () -> Unit) -> Unit,
): Image? {
    while (true) {
        (runCatching { reader.acquireNextImage() }.getOrNull() ?: break).close()
    }
    try {
        return withTimeoutOrNull(timeout) {
            suspendCancellableCoroutine<Image?> { cont ->
                reader.setOnImageAvailableListener({ r ->
                    val image = r.acquireNextImage()
                    if (cont.isActive) cont.resume(image) else image?.close()
                }, handler)
                try {
                    send { if (cont.isActive) cont.resume(null) }
                } catch (e: CameraAccessException) {
                    if (cont.isActive) cont.resume(null)
                } catch (e: IllegalStateException) {
                    if (cont.isActive) cont.resume(null)
                }
            }
        }
    } finally {
        reader.setOnImageAvailableListener(null, null)
    }
}

/** The JPEG bytes of image (closed here), with the crop to the config's aspect ratio. */
private fun photoOf(image: Image, taken: Long, config: SessionConfig): CapturedPhoto {
    try {
        val buffer = image.planes[0].buffer
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        return CapturedPhoto(data, taken, cropSizeFor(image.width, image.height, config.aspectRatio.ratio().toDouble()))
    } finally {
        image.close()
    }
}

/**
 * Starts a recording into a pending `DCIM/Camera/VID_….mp4` row of MediaStore Video: an H.264 (or
 * HEVC, and HDR, by the settings) encoder, and AAC sound when RECORD_AUDIO is granted, send their output through Mp4Muxer, with the
 * orientation hint and the location. The
 * recording is held in engineState.recording until stopRecording. A failure removes the row.
 */
suspend fun CameraEngine.startRecording(settings: CaptureSettings, external: ExternalCaptureMode?, location: Location?) {
    val config = cameraState.value.config
    if (config == null || cameraState.value.recording != null) return
    val spec = config.camera
    val rotation = (if (spec.front) spec.sensorOrientation - rotation + 360 else spec.sensorOrientation + rotation) % 360
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera")
        put(MediaStore.Video.Media.IS_PENDING, 1)
    }
    val uri = runCatching {
        resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    }.getOrNull() ?: return
    try {
        val request = SaveJobHolder()
        request.descriptor = resolver.openFileDescriptor(uri, "rw")
        val hasAudio = context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        val muxer = Mp4Muxer(request, rotation, location?.let { Pair(it.latitude, it.longitude) }, hasAudio)
        // The HEVC setting stands in hdrToneMapping; HDR video is recorded only with HEVC.
        val videoFormat = VideoFormat().apply {
            size = Size2(1920, 1080)
            fps = settings.frameRate
            hevc = settings.hdrToneMapping
            hdr = settings.hdrToneMapping && settings.hdrVideo && spec.hlg
        }
        val encoder = VideoEncoder(videoFormat, audioManager, AudioConfigProvider())
        val codec = encoder.session.codec
        val done = CompletableDeferred<Unit>()
        val audioSink = AudioSink(ArrayList())
        encoder.session.callback.target = VideoEncoderCallback(audioSink, done, muxer)
        codec.start()
        val audio = if (hasAudio) {
            runCatching { AacAudioEncoder(audioSink, muxer) }
                .onFailure { Log.w("VideoRecorder", "No sound: " + it.javaClass.simpleName) }
                .getOrNull()
        } else {
            null
        }
        // With no audio track, the muxer can start from video alone.
        if (audio == null) {
            synchronized(muxer) {
                muxer.hasAudio = false
                muxer.startIfReady()
            }
        }
        if (audio != null) {
            encoder.watchAudioRecording(audio)
        }
        val session = RecordingSession(codec, muxer, done, uri, encoder, audio)
        engineState.update { EngineState(it.gesture, session, it.config, it.meteringActive, it.isSwitching, it.isPreviewRunning, it.lowLight) }
    } catch (e: Exception) {
        Log.w("VideoRecorder", "Recording didn't start: " + e.javaClass.simpleName)
        runCatching { resolver.delete(uri, null, null) }
    }
}

/**
 * Stops the running recording: the encoder's input ends, its last output reaches the muxer (or a
 * second passes), and the row is published.
 */
suspend fun CameraEngine.stopRecording() {
    val session = cameraState.value.recording as? RecordingSession ?: return
    engineState.update { EngineState(it.gesture, null, it.config, it.meteringActive, it.isSwitching, it.isPreviewRunning, it.lowLight) }
    session.audio?.let { audio ->
        // The capture loop ends, flushes its encoder into the muxer, and the sound is let go.
        audio.running = false
        audio.recordingThread.join()
        runCatching { audio.recorder.stop() }
        audio.recorder.release()
        runCatching { audio.codec.stop() }
        audio.codec.release()
    }
    runCatching { session.codec.signalEndOfInputStream() }
    withTimeoutOrNull(1000L) { session.done.await() }
    runCatching { session.codec.stop() }
    session.codec.release()
    val published = runCatching {
        synchronized(session.muxer) {
            session.muxer.muxer.stop()
        }
    }.isSuccess
    session.muxer.muxer.release()
    session.muxer.output.descriptor.close()
    session.encoder.recordingCallback?.let { audioManager.unregisterAudioRecordingCallback(it) }
    session.encoder.inputSurface.release()
    session.encoder.encoderThread.quitSafely()
    val resolver = context.contentResolver
    if (published) {
        resolver.update(session.uri, ContentValues().apply { put(MediaStore.Video.Media.IS_PENDING, 0) }, null, null)
    } else {
        runCatching { resolver.delete(session.uri, null, null) }
    }
}

/** A running recording: its codec, muxer, end-of-stream signal, MediaStore row, video encoder and sound. */
class RecordingSession(
    @JvmField val codec: MediaCodec,
    @JvmField val muxer: Mp4Muxer,
    @JvmField val done: CompletableDeferred<Unit>,
    @JvmField val uri: Uri,
    @JvmField val encoder: VideoEncoder,
    @JvmField val audio: AacAudioEncoder?,
)
