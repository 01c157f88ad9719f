/*
 * Waits for the optional first frame, then captures one night frame and copies its image into
 * bytes. From those it builds a CapturedPhoto with an optional crop size and a timestamp. A
 * 15-second timeout, or any exception other than cancellation, gives null; other exceptions also
 * log their class name. The finally block resets result to false and decrements the engine's
 * pending-frame counter once, on every exit path.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

class NightPhotoCapture(private val firstFrame:    Deferred<*>?,
                        private val result:        CompletableDeferred<Boolean>,
                        private val session:       ImageReaderChannel,
                        private val cameraEngine:  CameraEngine,
                        private val captureConfig: SessionConfig,
                        private val captureId:     Long,
                        private val target:        TimingInfo,
                        private val orientation:   Int,
                        private val frame:         CompletableDeferred<Boolean>)
{
    suspend operator fun invoke(scope: CoroutineScope): CapturedPhoto? {

        val pendingFrames = cameraEngine.pendingFrames

        try {
            firstFrame?.await()

            // Give up on the night frame if it does not arrive within 15 seconds.
            val nightFrame = withTimeoutOrNull(15000L) {
                session.captureNightFrame(target, frame)
            } ?: return null

            val (image, nightImageBuffer) = nightFrame.use {
                val frameImage = it.image!!
                frameImage to imageToBytes(frameImage)
            }

            // Result stays true only until the finally block sets it back to false, whatever the
            // outcome.
            result.value = true
            val format = session.format
            val size   = session.outputConfig.size
            val ratio  = captureConfig.aspectRatio.ratio().toDouble()
            // A null crop size means the output already has the configured aspect ratio, so no
            // crop is needed.
            val cropSize = if (matchesAspectRatio(size, ratio)) null else cropToAspectRatio(size, ratio)
            // Fall back to the sensor timestamp when the target carries none.
            val targetTimestamp = target.startNanos
            val timestamp = if (targetTimestamp == 0L) image.timestamp else targetTimestamp
            return CapturedPhoto(nightImageBuffer, format, cropSize, captureId, timestamp, null, orientation)
        }

        catch (e: CancellationException) {
            // Rethrown so the general handler below cannot turn cancellation into a null result.
            throw e
        }

        catch (e: Exception) {
            Log.w("CameraEngine", "Night photo failed: " + e.javaClass.simpleName)
            return null
        }

        finally {
            result.value = false

            pendingFrames.decrementAndGet()
        }
    }
}
