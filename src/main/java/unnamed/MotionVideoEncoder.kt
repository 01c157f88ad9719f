package unnamed

import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The clip of a motion photo: a short H.264 recording of the camera's video stream, without
 * sound, through the engine's motion encoder (prepared with the PHOTO session, which draws into its
 * surface while the clip records) and Mp4Muxer into a cache file, handed on as its bytes.
 * requestStop() ends it early.
 */
class MotionVideoEncoder(private val engine: CameraEngine) {
    private val stop = CompletableDeferred<Unit>()

    fun requestStop() {
        stop.complete(Unit)
    }

    /** Records for up to millis; the clip's bytes, or null when it could not be made. */
    suspend fun record(millis: Long): ByteArray? = withContext(Dispatchers.IO) {
        val spec = engine.cameraState.value.config?.camera ?: return@withContext null
        val encoder = engine.motionEncoder?.takeIf { engine.motionClip == null } ?: return@withContext null
        val rotation = (if (spec.front) spec.sensorOrientation - engine.rotation + 360 else spec.sensorOrientation + engine.rotation) % 360
        val file = File(engine.context.cacheDir, "motion_" + System.nanoTime() + ".mp4")
        var release: () -> Unit = {}
        try {
            val request = SaveJobHolder()
            request.descriptor = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE)
            release = { request.onStarted(false) }
            val muxer = Mp4Muxer(request, rotation, null, false)
            val codec = encoder.session.codec
            release = {
                runCatching { codec.stop() }
                runCatching { codec.release() }
                runCatching { muxer.muxer.release() }
                request.onStarted(false)
                encoder.session = runCatching { encoder.createSession() }.getOrNull()
            }
            val done = CompletableDeferred<Unit>()
            encoder.session.callback.target = VideoEncoderCallback(AudioSink(ArrayList()), done, muxer)
            codec.start()
            synchronized(muxer) {
                muxer.hasAudio = false
                muxer.startIfReady()
            }
            engine.motionClip = this@MotionVideoEncoder
            engine.cameraScope.launch { engine.applyParams() }
            withTimeoutOrNull(millis) { stop.await() }
            engine.motionClip = null
            engine.cameraScope.launch { engine.applyParams() }
            runCatching { codec.signalEndOfInputStream() }
            withTimeoutOrNull(1000L) { done.await() }
            runCatching { codec.stop() }
            codec.release()
            val written = runCatching { synchronized(muxer) { muxer.muxer.stop() } }.isSuccess
            muxer.muxer.release()
            request.descriptor.close()
            // The encoder stays with the session, with a fresh codec on its surface.
            encoder.session = runCatching { encoder.createSession() }.getOrNull()
            release = {}
            if (written) file.readBytes() else null
        } catch (e: Exception) {
            Log.w("MediaFiles", "No motion video: " + e.javaClass.simpleName)
            null
        } finally {
            // A clip that failed or was cancelled while it recorded takes the session's drawing off its surface too.
            if (engine.motionClip === this@MotionVideoEncoder) {
                engine.motionClip = null
                engine.cameraScope.launch { engine.applyParams() }
            }
            release()
            file.delete()
        }
    }
}
