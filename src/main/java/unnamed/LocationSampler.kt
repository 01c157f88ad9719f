/*
 * Runs one burst capture as a hand-written suspending state machine. It opens a capture on the
 * session's dispatcher, then alternates between asking the frame source for a next frame and
 * writing each frame on Dispatchers.IO, until the source runs out or the capture opens empty.
 * Locals last only for one call of t, so before each suspension they are copied into the fields
 * and reloaded on resume, with label picking the branch to re-enter. Once the loop ends or throws,
 * shared cleanup closes the source, hands the burst record to a BurstTask, and resets the
 * controller's busy, count and capture-job state.
 */
package unnamed

import android.location.Location
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Burst capture coroutine. It opens a capture, writes each frame through SaveBurstFrame, and runs the
 * cleanup after the loop whether the loop ends or throws.
 */
// cf2 (Java) implements invokeSuspend; Kotlin reads the base's as taking a Result and does not see it.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
class LocationSampler(
    val controller: CameraViewModel,
    val location: Location?,
    val startTimeNanos: Long,
    val recording: Boolean,
    val state: CameraUiState,
    val repository: BurstQueue,
    val highAccuracy: Boolean,
    completion: Continuation<*>?,
) : cf2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These six fields carry the loop's locals across a suspension. They are written just before
     * label becomes 2 or 3 and read back by the first when on resume; a resume at label 1 needs
     * none of them.
     */
    var frames: yl? = null
    var record: BurstKey? = null
    var activeRecord: BurstKey? = null
    var frameIterator: sl? = null
    var firstFrameTime: Long = 0L
    var savedCount: Int = 0
    /**
     * Resume point: 0 starts fresh, 1 to 3 re-enter the matching loop step, and anything else is
     * rejected.
     */
    var label: Byte = 0
    var owner: Any? = null

    /**
     * Builds a fresh instance with the same arguments and keeps value, the coroutine scope, in
     * owner so that t can read it.
     */
    override fun r(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val next = LocationSampler(controller, location, startTimeNanos, recording, state, repository, highAccuracy, completion)
        next.owner = value
        return next
    }

    override fun h(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        // Each invocation runs on a new instance, so fields from an earlier run never carry over
        // into it.
        return (r(completion as Continuation<*>, coroutineScope) as LocationSampler).t(Unit)
    }

    override fun t(result: Any?): Any? {
        val scope = owner as CoroutineScope
        val suspended = COROUTINE_SUSPENDED
        var channel: yl? = null
        var burst: BurstKey? = null
        var target: BurstKey? = null
        var iterator: sl? = null
        var baseTime = -1L
        var count = 0
        // 0: open the capture, 1: capture opened, 2: next-frame check done,
        // 3: frame written, 4: ask for the next frame
        var step = label.toInt()
        when (step) {
            0 -> {
                co1.M(result)
                controller.deviceMonitor.setBusy(true)
            }
            1 -> {}
            2, 3 -> {
                count = savedCount
                baseTime = firstFrameTime
                iterator = frameIterator
                target = activeRecord
                burst = record
                channel = frames
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        var error: Throwable? = null
        try {
            var value: Any? = result
            // At step 0 co1.M already ran before the try. On a resume it runs inside the try, so
            // anything it throws still reaches the cleanup.
            if (step != 0) co1.M(result)
            loop@ while (true) {
                when (step) {
                    0 -> {
                        val session = controller.controller
                        owner = scope
                        label = 1
                        value = CoroutineHelpers.runWithContext(session.dispatcher, OpenCapture(session, controller._uiState.value.mode, location, null), this)
                        // Returning here leaves the try without running the cleanup; cleanup runs
                        // only once the loop ends or throws.
                        if (value === suspended) return suspended
                        step = 1
                    }
                    1 -> {
                        // A null capture ends the loop with channel and burst still null, so
                        // cleanup neither closes a source nor queues a BurstTask.
                        val capture = value as CaptureResult? ?: break@loop
                        channel = capture.frames
                        // Without continuous mode, the burst is stopped right after the capture
                        // opens.
                        if (!controller.continuous) controller.controller.stopBurst()
                        burst = BurstKey(
                            startTimeNanos,
                            UUID.randomUUID().toString(),
                            capture.metadata,
                            recording && state.settings.mirror,
                        )
                        controller.burstCount.value = 0
                        iterator = capture.frames.iterator()
                        baseTime = -1L
                        count = 0
                        // Step 4 asks for the first frame, with counting at 0 and no base time
                        // yet.
                        target = burst
                        step = 4
                    }
                    2 -> {
                        if (!(value as Boolean)) break@loop
                        val frame = iterator!!.c() as CapturedFrame
                        // The first frame fixes baseTime, and -1 marks it as unset. With the first
                        // frame at 5,000,000,000 ns and this one at 5,250,000,000 ns, the
                        // difference of 250,000,000 divided by 1,000,000 adds 250 to
                        // startTimeNanos.
                        if (baseTime < 0L) baseTime = frame.timestampNanos
                        // Offset of this frame from the first one, in milliseconds.
                        val frameTime = startTimeNanos + (frame.timestampNanos - baseTime) / 1000000L
                        owner = scope
                        frames = channel
                        record = burst
                        activeRecord = target
                        frameIterator = iterator
                        firstFrameTime = baseTime
                        savedCount = count
                        label = 3
                        // The frame is written with index count, which grows only after a
                        // successful write, so the saved indices have no gaps.
                        value = CoroutineHelpers.runWithContext(Dispatchers.IO, SaveBurstFrame(repository, target, count, frameTime, frame.data, null), this)
                        if (value === suspended) return suspended
                        step = 3
                    }
                    3 -> {
                        // A failed write stops the burst but does not end the loop; frames still
                        // delivered go on through step 4.
                        if (!(value as Boolean)) {
                            controller.controller.stopBurst()
                        } else {
                            count++
                            controller.burstCount.value = count
                            // The flash fires on the first frame only. The sound plays on frames
                            // 1, 10, 20 and so on, only when highAccuracy is set and the shutter
                            // is not muted.
                            if (count == 1) controller._shutterFlashes.tryEmit(Unit)
                            if (count == 1 || count % 10 == 0) {
                                if (highAccuracy && !controller.shutterMuted) controller.mediaActionSound.play(0)
                            }
                            // Every tenth frame reports whether the burst is long: frame 140 sends
                            // false, and frame 150 and later send true.
                            if (count % 10 == 0) controller.longBurst.tryEmit(count >= 150)
                            val freeBytes = controller.deviceMonitor.state.value.freeBytesInternal
                            // Stop when less than 400 MiB of storage is left.
                            if (freeBytes != null && freeBytes < 419430400L) controller.controller.stopBurst()
                        }
                        step = 4
                    }
                    else -> {
                        owner = scope
                        frames = channel
                        record = burst
                        activeRecord = target
                        frameIterator = iterator
                        firstFrameTime = baseTime
                        savedCount = count
                        label = 2
                        value = iterator!!.b(this)
                        if (value === suspended) return suspended
                        step = 2
                    }
                }
            }
        } catch (e: Throwable) {
            error = e
        }

        // Cleanup runs after a normal break or a caught throw, and any error is rethrown only
        // after it finishes.
        channel?.a(null)
        burst?.let {
            dm.G(repository.burstScope, Dispatchers.IO, null, BurstTask(repository, it, null, 8.toByte()), 2)
        }
        controller.burstCount.value = null
        // Busy is recomputed from isBusy rather than forced to false.
        controller.deviceMonitor.setBusy(controller.isBusy())
        controller.deviceMonitor.refreshStorage()
        // captureJob is cleared only if it is this coroutine's Job. A different job stored since
        // then is kept.
        if (controller.captureJob === scope.coroutineContext[Job]) {
            controller.captureJob = null
        }
        // A session rebind held back during the capture runs now.
        if (controller.rebindDeferred) {
            controller.rebindSession(true)
        }
        if (error != null) throw error
        return Unit
    }
}
