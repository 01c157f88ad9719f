/*
 * Holds two camera suspend bodies in one class, chosen by the variant byte. Variant 0 runs a
 * RecordingStarter on Dispatchers.IO and returns its result. Variant 1 waits for the engine's
 * session, sends one capture request with orientation, quality and optional location, then
 * launches a CaptureNight job and returns a handle to it. invoke always builds a fresh copy
 * through create and runs its invokeSuspend with a unit result. The started flag records that a
 * body has already passed its single suspending call, so a resume skips that call instead of
 * repeating it. Any other variant throws IllegalArgumentException.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Suspend block shared by four tasks, chosen by [variant]: running a recording start on a
 * background dispatcher, asking for a night photo, collecting one indexed source into a
 * channel, and animating a value towards one entry of a list.
 */
class CameraActionCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * False on the first run; each body sets it to true just before the call that may suspend.
     */
    @JvmField var started = false
    @JvmField val variant: Byte
    @JvmField val owner: Any?
    @JvmField val degrees: Int
    @JvmField val extra: Any?
    @JvmField val sink: Any?

    constructor(
        owner: Any?,
        extra: Any?,
        degrees: Int,
        sink: Any?,
        completion: Continuation<Any?>?,
        variant: Byte,
    ) : super(2, completion) {
        // Both constructors fill the same fields; they differ only in whether degrees or extra is
        // the second parameter.
        this.variant = variant
        this.owner = owner
        this.extra = extra
        this.degrees = degrees
        this.sink = sink
    }

    constructor(
        owner: Any?,
        degrees: Int,
        extra: Any?,
        sink: Any?,
        completion: Continuation<Any?>?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.degrees = degrees
        this.extra = extra
        this.sink = sink
    }

    /**
     * The receiver scope is passed to create, but create does not keep it; the copy gets only the
     * captured fields and the new completion.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val scope = receiver as CoroutineScope?
        val continuation = completion as Continuation<Any?>?
        return (create(continuation, scope) as CameraActionCoroutine).invokeSuspend(unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val engine = owner as CameraEngine?
                val target = extra as SaveJobHolder?
                val callback = sink as Pair<Double, Double>?
                return CameraActionCoroutine(engine, target, degrees, callback, completion, 0.toByte())
            }
            1 -> {
                val engine = owner as CameraEngine?
                val location = extra as Location?
                val listener = sink as ((Any?) -> Any?)?
                return CameraActionCoroutine(engine, degrees, location, listener, completion, 1.toByte())
            }
            // Variants 2 and 3 are in CameraActionCoroutineBodies.
            else -> throw IllegalArgumentException("CameraActionCoroutine variant $variant")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                // On the resume after the IO block, its value is returned as this task's result.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result.getOrThrow()
                }
                ResultChecks.throwOnFailure(result)
                val engine = owner as CameraEngine?
                val target = extra as SaveJobHolder?
                val callback = sink as Pair<Double, Double>?
                started = true
                // This task is passed as the continuation, and whatever runWithContext returns,
                // either the suspended marker or a finished value, goes straight back to the
                // caller.
                return CoroutineHelpers.runWithContext(
                    Dispatchers.IO,
                    RecordingStarter(engine, target, degrees, callback, null),
                    this
                )
            }
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val engine = owner as CameraEngine
                    started = true
                    if (engine.awaitSession(this) === suspended) {
                        return suspended
                    }
                }
                // Both the first run and a resume after awaitSession reach this point.
                val engine = owner as CameraEngine
                // Each early return yields null before errorFlow or any other engine state is
                // touched, when the session, output, selection or device is missing.
                if (!engine.hasSession()) return null
                val session = engine.extensionSession ?: return null
                val output = engine.jpegOutput ?: return null
                val selection = (engine.requestState.value as RequestState).selection ?: return null
                val device = engine.cameraDevice ?: return null
                val resultDeferred = CompletableDeferred<Boolean>()
                val progress = MutableStateFlow(0)
                val secondDeferred = CompletableDeferred<Boolean>()
                val info = selection.camera
                // Worked example: with sensor 90 and degrees 270, a front camera gets (90 - 270 +
                // 360) % 360 = 180 and a back camera gets (90 + 270) % 360 = 0. Adding 360 keeps
                // the front result non-negative for degrees up to 360.
                val sensor = info.sensorOrientation
                // Front cameras rotate against the device, back cameras with it.
                val jpegOrientation = (if (info.front) sensor - degrees + 360 else sensor + degrees) % 360
                val ref = TimingInfo()
                // Any earlier error is cleared before this capture is attempted.
                engine.errorFlow.value = null
                val current = selection.camera
                val orientation = OrientationInfo()
                orientation.sensorOrientation = current.sensorOrientation
                orientation.jpegOrientation = jpegOrientation
                orientation.frontFacing = current.front
                // The orientation used for this shot is stored on the engine before the request is
                // sent.
                engine.captureOrientation = orientation
                try {
                    val builder = device.createCaptureRequest(2)
                    builder.addTarget(output.imageReader.surface)
                    val analysis = engine.analysisOutput
                    // The analysis reader is added as a second target only when the engine has
                    // one.
                    if (analysis != null) {
                        builder.addTarget(analysis.imageReader.surface)
                    }
                    engine.fillParams(builder, selection.camera, false)
                    builder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation)
                    // JPEG_QUALITY takes a byte from 1 to 100.
                    builder.set(CaptureRequest.JPEG_QUALITY, 95.toByte())
                    val location = extra as Location?
                    if (location != null) {
                        builder.set(CaptureRequest.JPEG_GPS_LOCATION, location)
                    }
                    val request = builder.build()
                    val executor = engine.executor
                    val listener = sink as ((Any?) -> Any?)?
                    session.capture(
                        request,
                        executor,
                        RecordingStarterCallback(ref, listener, resultDeferred, progress, secondDeferred)
                    )
                } catch (e: Exception) {
                    // Any exception while building or sending the request ends here. No night job
                    // is launched and pendingFrames is left unchanged.
                    Log.w("CameraEngine", "Night photo not asked for: " + e.javaClass.simpleName)
                    return null
                }
                // The time is taken only after the request was sent, and it is handed to
                // CaptureNight.
                val currentTimeMillis = System.currentTimeMillis()
                // pendingFrames grows only when sending the request succeeded.
                engine.pendingFrames.incrementAndGet()
                // The job that was current before this call goes into the new CaptureNight, and
                // nightJob is then replaced by the new job.
                val previousJob = engine.nightJob
                val job = CoroutineHelpers.launchIn(
                    engine.scope,
                    CaptureNight(
                        previousJob, resultDeferred, output, engine, selection,
                        currentTimeMillis, ref, jpegOrientation, secondDeferred, null
                    )
                )
                engine.nightJob = job
                val progressFlow = progress.asStateFlow()
                val handle = NightCaptureHandle()
                handle.result = resultDeferred
                handle.job = job
                handle.progress = progressFlow
                // The handle returns right away; the photo arrives later through the job, whether
                // the frame came through resultDeferred, and progress through progressFlow.
                return handle
            }
            // Variants 2 and 3 are in CameraActionCoroutineBodies.
            else -> throw IllegalArgumentException("CameraActionCoroutine variant $variant")
        }
    }
}
