package unnamed

import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.util.Log
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

// Variants 1 to 3 of CameraActionCoroutine (its create and invokeSuspend branches), cut out while they
// do not build: the night photo (variant 1) uses classes that the first commit does not hold, and variants 2
// (collecting indexed sources into a channel) and 3 (animating to a list entry) are library flow and
// animation internals. Each function is the rest of the CameraActionCoroutine member of the same name.
fun CameraActionCoroutine.create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        when (variant.toInt()) {
            1 -> {
                val engine = owner as CameraEngine?
                val location = extra as Location?
                val listener = sink as CaptureListener?
                return CameraActionCoroutine(engine, degrees, location, listener, completion, 1.toByte())
            }
            2 -> {
                val sources = owner as Array<ValueSource>?
                val counter = extra as AtomicInteger?
                val channel = sink as EventChannel?
                return CameraActionCoroutine(sources, degrees, counter, channel, completion, 2.toByte())
            }
            else -> {
                val animated = owner as AnimatedValue?
                val list = extra as ArrayList<*>?
                val spec = sink as MotionSpec?
                return CameraActionCoroutine(animated, list, degrees, spec, completion, 3.toByte())
            }
        }
}

fun CameraActionCoroutine.invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            1 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val engine = owner as CameraEngine
                    started = true
                    // When awaitSession resumes, started sends control past this call to the
                    // capture below.
                    if (engine.awaitSession(this) === suspended) {
                        return suspended
                    }
                }
                val engine = owner as CameraEngine
                // If any part of the session is missing, this returns null without starting a
                // capture.
                if (!engine.hasSession()) return null
                val session = engine.extensionSession ?: return null
                val output = engine.jpegOutput ?: return null
                val selection = (engine.state.value as RequestState).selection ?: return null
                val device = engine.cameraDevice ?: return null
                val resultDeferred = Deferreds.create()
                val progress = StateHolders.create(0)
                val secondDeferred = Deferreds.create()
                val info = selection.info
                val sensor = info.sensorOrientation
                // Front cameras rotate against the device, back cameras with it.
                val jpegOrientation = (if (info.frontFacing) sensor - degrees + 360 else sensor + degrees) % 360
                val ref = ResultRef()
                engine.frameSignal.update(null)
                val current = selection.info
                val orientation = OrientationInfo()
                orientation.sensorOrientation = current.sensorOrientation
                orientation.jpegOrientation = jpegOrientation
                orientation.frontFacing = current.frontFacing
                // This is stored before the try block, so the engine keeps this orientation even
                // if building or sending the request fails.
                engine.captureOrientation = orientation
                try {
                    val builder = device.createCaptureRequest(2)
                    builder.addTarget(output.reader.surface)
                    val analysis = engine.analysisOutput
                    if (analysis != null) {
                        builder.addTarget(analysis.reader.surface)
                    }
                    engine.applySettings(builder, selection)
                    builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
                    // JPEG_QUALITY takes a Byte value, and 95 lies inside its 1..100 range.
                    builder.set(CaptureRequest.JPEG_QUALITY, 95.toByte())
                    val location = extra as Location?
                    if (location != null) {
                        builder.set(CaptureRequest.JPEG_GPS_LOCATION, location)
                    }
                    val request = builder.build()
                    val executor = engine.executor
                    val listener = sink as CaptureListener?
                    session.capture(
                        request,
                        executor,
                        RecordingStarterCallback(ref, listener, resultDeferred, progress, secondDeferred)
                    )
                } catch (e: Exception) {
                    // Any exception while building or sending the request ends here. No night job
                    // is launched and pendingCaptures is left unchanged.
                    Log.w("CameraEngine", "Night photo not asked for: " + e.javaClass.simpleName)
                    return null
                }
                val currentTimeMillis = System.currentTimeMillis()
                // The count rises only after the capture was sent.
                engine.pendingCaptures.incrementAndGet()
                val previousJob = engine.nightJob
                // The previous night job is passed into the new one, and the new job then replaces
                // it on the engine.
                val job = CoroutineHelpers.launchIn(
                    engine.scope,
                    CaptureNight(
                        previousJob, resultDeferred, output, engine, selection,
                        currentTimeMillis, ref, jpegOrientation, secondDeferred, null
                    )
                )
                engine.nightJob = job
                val progressFlow = FrameQueue(progress)
                val handle = NightCaptureHandle()
                handle.result = resultDeferred
                handle.job = job
                handle.progress = progressFlow
                // The handle returns right away; the photo arrives later through resultDeferred,
                // and progress through progressFlow.
                return handle
            }
            2 -> {
                val counter = extra as AtomicInteger
                val channel = sink as EventChannel?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Every exit, whether failed or normal, decrements the shared counter
                        // exactly once. The channel closes only when the count reaches zero, after
                        // all sources have ended.
                        if (counter.decrementAndGet() == 0) {
                            ChannelHelpers.close(channel)
                        }
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        // An index outside the array throws inside this try, so the counter is
                        // still decremented.
                        val sources = owner as Array<ValueSource>
                        val index = degrees
                        val source = sources[index]
                        val collector = IndexedCollector()
                        collector.channel = channel
                        collector.index = index
                        started = true
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (counter.decrementAndGet() == 0) {
                            ChannelHelpers.close(channel)
                        }
                        throw e
                    }
                }
                // The last finished source closes the shared channel.
                if (counter.decrementAndGet() == 0) {
                    ChannelHelpers.close(channel)
                }
                return UnitMarker.INSTANCE
            }
            else -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animated = owner as AnimatedValue?
                    val targetValue = (extra as ArrayList<*>)[degrees]
                    val spec = sink as MotionSpec?
                    started = true
                    if (AnimatedValue.animateTo(animated, targetValue, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return UnitMarker.INSTANCE
            }
        }
}
