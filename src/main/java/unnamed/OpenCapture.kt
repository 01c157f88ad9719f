package unnamed

import android.location.Location
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a burst on the engine's thread (LocationSampler): the capture whose frames come until the
 * engine's stopBurst, or null when no session is open. mode is the capture mode the burst was
 * asked in.
 */
class OpenCapture(val engine: CameraEngine, val mode: CaptureMode, val location: Location?, completion: Any?) :
    suspend (CoroutineScope) -> CaptureResult? {
    override suspend fun invoke(scope: CoroutineScope): CaptureResult? = engine.openBurst(engine.rotation, location)
}

/** A burst's frames as they come (CapturedFrame), and the size each is to be centre-cropped to, if any. */
class CaptureResult(@JvmField val frames: yl, @JvmField val metadata: Size2?)

/** One burst frame: its sensor timestamp in ns and its JPEG bytes. */
class CapturedFrame(@JvmField val timestampNanos: Long, @JvmField val data: ByteArray)
