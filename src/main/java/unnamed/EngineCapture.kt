@file:JvmName("EngineCapture")

package unnamed

import android.graphics.ImageFormat
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraExtensionSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.DngCreator
import android.hardware.camera2.TotalCaptureResult
import androidx.exifinterface.media.ExifInterface
import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaCodec
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.update
import android.media.Image
import android.media.ImageReader
import android.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

/**
 * The JPEG output of a session for config: the largest JPEG size of its aspect ratio, or the
 * largest size when none has it; JPEG_R (Ultra HDR) where config asks for it and the camera offers
 * it. Two images may be held at once.
 */
fun CameraEngine.jpegReaderFor(config: SessionConfig): ImageReaderChannel {
    val ultraHdr = config.ultraHdr && config.camera.jpegR.isNotEmpty()
    val sizes = if (ultraHdr) config.camera.jpegR else config.camera.jpeg
    val size = largestOfRatio(sizes.filterIsInstance<Size2>(), config.aspectRatio.ratio().toDouble())
        ?: Size2(1920, 1440)
    return ImageReaderChannel(this, size.width, size.height, if (ultraHdr) ImageFormat.JPEG_R else ImageFormat.JPEG, 2, "jpeg")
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
        val raw = rawOutput
        if (session == null || device == null || reader == null || config == null) {
            Log.w("CameraEngine", "Photo not taken: no session")
            return@withContext null
        }
        val request = try {
            device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.imageReader.surface)
                if (raw != null) {
                    addTarget(raw.imageReader.surface)
                    // MP50: the sensor's unbinned mode.
                    if (config.bestPreviewSize) set(CaptureRequest.SENSOR_PIXEL_MODE, CameraMetadata.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION)
                }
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
        // A manual exposure is known before it starts; 0.5 s or more shows as a long exposure.
        val exposure = request.get(CaptureRequest.SENSOR_EXPOSURE_TIME)?.let { ExposureSetting(request.get(CaptureRequest.SENSOR_SENSITIVITY) ?: 0, it) }
        while (raw != null) (raw.channel.takeNext() ?: break).close()
        try {
            session.capture(request, TimestampCaptureCallback(timing, config.camera.sensorRealtime, onShutter, exposure, result, failed), handler)
        } catch (e: CameraAccessException) {
            return@withContext null
        } catch (e: IllegalStateException) {
            return@withContext null
        }
        val frame = withTimeoutOrNull(captureTimeout) {
            LatestSnapshotLoader(timing, reader, failed, result).invoke(null) as TrackedImage?
        } ?: return@withContext null
        try {
            val companion = if (raw == null) null else captureRawFrame(config, location, raw, result, rotation, timing, failed)
            photoOf(frame.image!!, taken, config, companion)
        } finally {
            frame.close()
        }
    }

/**
 * The RAW companion of a still capture: its frame in raw (the first at or after the capture's
 * start, unless the capture fails first) made a RawPhoto or, for MP50, a RawResult (rawCompanion).
 * Null when no frame comes within captureTimeout.
 */
suspend fun CameraEngine.captureRawFrame(config: SessionConfig, location: Location?, raw: ImageReaderChannel, result: Deferred<*>, rotation: Int, timing: TimingInfo, failed: Deferred<*>): Any? {
    val frame = withTimeoutOrNull(captureTimeout) { LatestSnapshotLoader(timing, raw, failed, result).invoke(null) as TrackedImage? } ?: return null
    return frame.use { rawCompanion(it.image!!, withTimeoutOrNull(captureTimeout) { result.await() } as TotalCaptureResult?, config, location, rotation) }
}

/**
 * The RAW companion of a still capture (CapturedPhoto.pendingSave), from its RAW_SENSOR image: for
 * MP50 a RawResult, which the app's own writer saves as the 50 MP DNG; else a RawPhoto whose
 * DngCreator writes the DNG with the orientation and the location, then cropped to the aspect ratio.
 * Null without the capture's result.
 */
private fun CameraEngine.rawCompanion(image: Image, result: TotalCaptureResult?, config: SessionConfig, location: Location?, rotation: Int): Any? {
    val plane = image.planes[0]
    val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
    val orientation = when (jpegOrientation(config.camera, rotation)) {
        90 -> ExifInterface.ORIENTATION_ROTATE_90
        180 -> ExifInterface.ORIENTATION_ROTATE_180
        270 -> ExifInterface.ORIENTATION_ROTATE_270
        else -> ExifInterface.ORIENTATION_NORMAL
    }
    val characteristics = synchronized(characteristicsCache) { characteristicsCache[config.camera.id] } ?: return null
    if (config.bestPreviewSize) {
        return RawResult().apply {
            width = image.width
            height = image.height
            data = bytes
            rowStride = plane.rowStride
            cfaArrangement = characteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT) ?: 0
            blackLevel = characteristics.get(CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN)?.getOffsetForIndex(0, 0) ?: 0
            whiteLevel = characteristics.get(CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL) ?: 65535
            this.orientation = orientation
        }
    }
    if (result == null) return null
    val creator = DngCreator(characteristics, result).setOrientation(orientation)
    if (location != null) creator.setLocation(location)
    return RawPhoto().apply {
        dngCreator = creator
        rawBytes = bytes
        size = Size2(image.width, image.height)
        // ExifCropWriter.applyCropToFile takes these as the zoom ratio, the aspect ratio and the crop region.
        gpsLatitude = cameraParams.zoomRatio
        gpsLongitude = config.aspectRatio.ratio().toDouble()
        transform = null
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
 * preview and a JPEG output (and a postview output where the extension offers one) is opened, and
 * CameraActionCoroutine variant 1 asks for the shot, which NightPhotoCapture waits for (up to 15 s);
 * then the regular session is opened again. Null when the camera has no Night extension, no session
 * is open, or the shot fails.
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
        val reader = ImageReaderChannel(this@captureNight, size.width, size.height, ImageFormat.JPEG, 1, "night")
        val postview = night.postview?.let { ImageReaderChannel(this@captureNight, it.width, it.height, ImageFormat.JPEG, 1, "postview") }
        // The regular session gives way, with its JPEG output; the next request check opens them again.
        captureSession?.close()
        captureSession = null
        openKey = null
        jpegOutput?.close()
        jpegOutput = reader
        analysisOutput = postview
        var session: CameraExtensionSession? = null
        try {
            session = withTimeoutOrNull(captureTimeout) {
                BurstTask(preview, reader, this@captureNight, postview, device).invoke(this)
            } as CameraExtensionSession?
            extensionSession = session
            if (session == null) return@withContext null
            val repeating = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(preview) }.build()
            session.setRepeatingRequest(repeating, executor, object : CameraExtensionSession.ExtensionCaptureCallback() {})
            val handle = suspendCoroutineUninterceptedOrReturn<Any?> {
                CameraActionCoroutine(this@captureNight, rotation, location, null, null, 1).invoke(null, it)
            } as NightCaptureHandle? ?: return@withContext null
            val progress = launch { handle.progress.collect(nightProgress) }
            (handle.job.await() as CapturedPhoto?).also { progress.cancel() }
                ?: run {
                    Log.w("CameraEngine", "Night photo failed")
                    null
                }
        } catch (e: CameraAccessException) {
            Log.w("CameraEngine", "Night photo failed: " + e.reason)
            null
        } catch (e: IllegalStateException) {
            Log.w("CameraEngine", "Night photo failed: " + e.message)
            null
        } finally {
            session?.close()
            extensionSession = null
            analysisOutput = null
            nightProgress.value = 0
            reader.close()
            postview?.close()
            invalidateRequest()
        }
    }

/** The night frame's JPEG bytes. */
fun imageToBytes(image: Image): ByteArray {
    val buffer = image.planes[0].buffer
    return ByteArray(buffer.remaining()).also { buffer.get(it) }
}

/** Whether size already has the aspect ratio. */
fun matchesAspectRatio(size: Size2, ratio: Double): Boolean = cropSizeFor(size.width, size.height, ratio) == null

/** The centre crop of size to the aspect ratio. */
fun cropToAspectRatio(size: Size2, ratio: Double): Size2? = cropSizeFor(size.width, size.height, ratio)

/** The JPEG bytes of image (closed here), with the crop to the config's aspect ratio and the RAW companion to save. */
private fun photoOf(image: Image, taken: Long, config: SessionConfig, pendingSave: Any? = null): CapturedPhoto {
    try {
        val buffer = image.planes[0].buffer
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        return CapturedPhoto(data, taken, cropSizeFor(image.width, image.height, config.aspectRatio.ratio().toDouble()), pendingSave)
    } finally {
        image.close()
    }
}

/**
 * Starts a recording into a pending `DCIM/Camera/VID_….mp4` row of MediaStore Video: the engine's
 * VideoEncoder (H.264, or HEVC and HDR, and UHD where the camera offers it, by the settings) is
 * prepared (made anew, and the session opened again with it, when the format changed), and
 * CameraActionCoroutine variant 0 runs RecordingStarter's startRecording on a background dispatcher, with
 * the orientation hint and the location. A start that fails closes the row's file and removes the row.
 */
suspend fun CameraEngine.startRecording(settings: CaptureSettings, external: ExternalCaptureMode?, location: Location?, output: VideoOutput?) {
    val config = cameraState.value.config
    if (config == null || cameraState.value.recording != null) return
    val spec = config.camera
    val resolver = context.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.Video.Media.DISPLAY_NAME, "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4")
        put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/Camera")
        put(MediaStore.Video.Media.IS_PENDING, 1)
    }
    // A recording for another app goes into its cache file (output) instead of a row.
    val uri = if (output != null) null else runCatching {
        resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    }.getOrNull() ?: return
    val request = output?.handle ?: SaveJobHolder()
    val started = try {
        if (uri != null) request.descriptor = resolver.openFileDescriptor(uri, "rw")
        // The HEVC setting stands in hdrToneMapping.
        val videoFormat = videoFormatFor(spec, settings.videoUhd, settings.frameRate, settings.hdrToneMapping, settings.hdrVideo)
        if (videoEncoder?.config != videoFormat) {
            // A new encoder for this format: the session opens again with its surface, and the start waits for that.
            val old = videoEncoder
            videoEncoder = VideoEncoder(videoFormat, audioManager, AudioConfigProvider())
            pendingSetup = cameraScope.async(start = CoroutineStart.UNDISPATCHED) {
                withTimeoutOrNull(captureTimeout) { sessionEvents.first() }
                old?.let(::releaseEncoder)
            }
            invalidateRequest()
        }
        suspendCoroutineUninterceptedOrReturn<Boolean> { CameraActionCoroutine(this, request, rotation, location?.let { Pair(it.latitude, it.longitude) }, null, 0).invoke(null, it) }
    } catch (e: Exception) {
        Log.w("VideoRecorder", "Recording didn't start: " + e.javaClass.simpleName)
        false
    }
    if (started) {
        videoEncoder?.frameSink?.uri = uri
    } else if (uri != null) {
        request.onStarted(false)
        runCatching { resolver.delete(uri, null, null) }
    }
}

/** The encoder's format: UHD where asked and offered, else 1080p; HDR video is recorded only with HEVC, on a camera with HLG. */
fun videoFormatFor(spec: CameraSpec, uhd: Boolean, frameRate: Int, hevc: Boolean, hdrVideo: Boolean): VideoFormat = VideoFormat().apply {
    size = if (uhd && spec.video.contains(MathUtils.videoCapability)) MathUtils.videoCapability else Size2(1920, 1080)
    fps = frameRate
    this.hevc = hevc
    hdr = hevc && hdrVideo && spec.hlg
}

/** Lets go of an encoder that no session draws into and no recording uses: its prepared codec, surface and thread. */
fun releaseEncoder(encoder: VideoEncoder) {
    encoder.stopped = true
    runCatching { encoder.session?.codec?.release() }
    encoder.inputSurface.release()
    encoder.encoderThread.quitSafely()
}

/** Waits (up to a second) for a session that is being opened again, so a start does not meet its gap. */
suspend fun CameraEngine.awaitPendingWork() {
    withTimeoutOrNull(1000L) { cameraState.first { it.config != null } }
}

/** The preview request is set again on the "camera" thread once a recording runs. */
fun CameraEngine.onRecordingStarted() {
    cameraScope.launch { applyParams() }
}

/**
 * Watches a running recording: when the encoder's stream ends without a stop being asked for (an
 * encoder error), the recording is stopped and saved.
 */
suspend fun CameraEngine.monitorRecording(recorder: VideoEncoder) {
    val session = recorder.frameSink ?: return
    session.done.await()
    if (!recorder.stopRequested && videoEncoder === recorder) stopRecording()
}

/**
 * Stops the running recording: the encoder's input ends, its last output reaches the muxer (or a
 * second passes), and the row is published.
 */
suspend fun CameraEngine.stopRecording() {
    val encoder = videoEncoder ?: return
    val session = encoder.frameSink ?: return
    encoder.stopRequested = true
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
    encoder.recordingCallback?.let { audioManager.unregisterAudioRecordingCallback(it) }
    // The encoder stays for the next recording, with a fresh codec on its surface; the camera draws only the preview again.
    encoder.frameSink = null
    encoder.session = runCatching { encoder.createSession() }.getOrNull()
    cameraScope.launch { applyParams() }
    val resolver = context.contentResolver
    val uri = session.uri
    if (uri == null) {
        // The cache file's close action hands the video on (VideoCaptureContinuation state 3).
        @Suppress("UNCHECKED_CAST")
        val onClose = session.muxer.output.block as (suspend CoroutineScope.() -> Unit)?
        if (published && onClose != null) coroutineScope { onClose() }
    } else if (published) {
        resolver.update(uri, ContentValues().apply { put(MediaStore.Video.Media.IS_PENDING, 0) }, null, null)
    } else {
        runCatching { resolver.delete(uri, null, null) }
    }
}

/**
 * A running recording (its VideoEncoder's frameSink): its codec, muxer, end-of-stream signal, clock
 * of paused spans, sound, and MediaStore row (null for a capture file).
 */
class RecordingSession(
    @JvmField val codec: MediaCodec,
    @JvmField val muxer: Mp4Muxer,
    @JvmField val done: CompletableDeferred<Unit>,
    @JvmField val sink: AudioSink,
    @JvmField val audio: AacAudioEncoder?,
) {
    @JvmField var uri: Uri? = null
}
