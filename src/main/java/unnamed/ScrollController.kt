/*
 * Drives scrolling along one orientation. Deltas and velocities are packed as two floats in one
 * Long, and the orientation chooses which half is read or written. computeScrollOffset splits each
 * delta between the parent node before and after the scroll, the ScrollScope itself, and a
 * view-tree scroll notice. fling and performFling hand velocities to the overscroll effect and to
 * a FlingTask, which dispatchOn runs with the config's mutex. The fields are set from outside and
 * many are read with !!, so config, offsetTracker and nestedHost must be assigned before the
 * methods that use them run.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollController {
    var scope: ScrollScope? = null
    var config: ScrollConfig? = null
    var overscroll: SelectionState2? = null
    var physics: ScrollPhysics? = null
    var orientation: Orientation? = null
    var nestedHost: NestedHost? = null
    var offsetTracker: OffsetTracker? = null
    var velocityTracker: VelocityTracker? = null
    var reversed: Boolean = false
    var scrollParent: ScrollParent? = null
    var scrollSource: ScrollSource? = null
    var stage: Byte = 0
    /**
     * True from the start of performFling until it completes or throws, including while it is
     * suspended.
     */
    var scrolling: Boolean = false

    fun performFling(velocity: Long, continuation: e10?): Any? {
        // A set sign bit in label marks a resumed call of this same method, so the bit is cleared
        // and the frame reused. Otherwise a new frame wraps the caller's continuation.
        val frame = if (continuation is FlingContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            FlingContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val remaining: yt1
        when (frame.label) {
            0 -> {
                co1.M(result)
                remaining = yt1()
                // The holder starts at the full velocity and is handed to FlingTask; whatever it
                // holds afterwards is returned boxed.
                remaining.d = velocity
                scrolling = true
                val outcome: Any?
                try {
                    val task = FlingTask(this, remaining, velocity, null)
                    // state keeps the holder so that a resume at label 1 can return it.
                    frame.state = remaining
                    frame.label = 1
                    outcome = dispatchOn(ScrollPriority.Default, task, frame)
                } catch (e: Throwable) {
                    // scrolling is cleared on every exit: a throw at the start, a throw on resume,
                    // or completion.
                    scrolling = false
                    throw e
                }
                if (outcome === suspended) return suspended
            }
            1 -> {
                remaining = frame.state
                try {
                    co1.M(result)
                } catch (e: Throwable) {
                    scrolling = false
                    throw e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        scrolling = false
        return PackedVelocity.box(remaining.d)
    }

    /**
     * config must be set. An active overscroll counts as scrollable even when neither direction
     * is.
     */
    fun canScroll(): Boolean {
        val activeConfig = config!!
        return when {
            activeConfig.canScrollForward() -> true
            activeConfig.canScrollBackward() -> true
            overscroll != null && overscroll!!.isActive() -> true
            else -> false
        }
    }

    fun computeScrollOffset(source: ScrollScope, scrollDelta: Long, sourceType: Int): Long {
        val preNode = offsetTracker!!.node?.parentNode()
        // The parent node gets the first share of the delta; with no node, nothing is
        // pre-consumed.
        val totalConsumed = preNode?.preScroll(sourceType, scrollDelta) ?: 0L
        val remainingDelta = VectorMath.minus(scrollDelta, totalConsumed)

        // The leftover is reversed if needed, reduced to the single axis float and consumed by the
        // ScrollScope. The consumed float is then packed back and reversed again, so callers see
        // it in their own direction. For a vertical delta of 30 where the parent takes 10, the
        // scope sees 20; if it consumes 15, then 5 is left for postScroll.
        val sourceConsumed = reverseOffset(
            packAxisValue(
                source.scrollBy(
                    extractAxisValue(
                        reverseOffset(
                            if (orientation == Orientation.Horizontal) VectorMath.copyAxis(1, remainingDelta) else VectorMath.copyAxis(2, remainingDelta)
                        )
                    )
                )
            )
        )

        val host = nestedHost!!
        // When the host is attached, the view tree observer is told that a scroll happened; the
        // public call is used on platform levels that have it.
        if (host.attached) {
            val view = Views.viewOf(host)
            if (Build.VERSION.SDK_INT >= 36) {
                val fullSdk = if (Build.VERSION.SDK_INT < 36) Build.VERSION.SDK_INT * 100_000 else Build.VERSION.SDK_INT_FULL
                if (fullSdk >= 3_600_001) {
                    ObserverCompat.dispatchOnScrollChanged(view.viewTreeObserver)
                } else {
                    // Older releases only have the hidden method, so it is called through reflection.
                    val observer = view.viewTreeObserver
                    try {
                        var method = ReflectionCache.scrollChangedMethod
                        // The method is looked up once and cached in ReflectionCache. Any
                        // exception from the lookup or the call is ignored, so the scroll result
                        // is unaffected.
                        if (method == null) {
                            method = observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                            method.isAccessible = true
                            ReflectionCache.scrollChangedMethod = method
                        }
                        method.invoke(observer)
                    } catch (_: Exception) {
                    }
                }
            } else {
                val observer = view.viewTreeObserver
                try {
                    var method = ReflectionCache.scrollChangedMethod
                    if (method == null) {
                        method = observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                        method.isAccessible = true
                        ReflectionCache.scrollChangedMethod = method
                    }
                    method.invoke(observer)
                } catch (_: Exception) {
                }
            }
        }

        val leftoverDelta = VectorMath.minus(remainingDelta, sourceConsumed)
        val postNode = offsetTracker!!.node?.parentNode()
        val scopeConsumed = postNode?.postScroll(sourceConsumed, leftoverDelta, sourceType) ?: 0L

        // In the example above, the total is 10 pre-consumed plus 15 from the scope plus 5
        // post-consumed, which is 30.
        return VectorMath.plus(VectorMath.plus(totalConsumed, sourceConsumed), scopeConsumed)
    }

    fun reverseIfNeeded(value: Float): Float = if (reversed) -1.0f * value else value

    /**
     * It is applied both before the delta reaches the ScrollScope and to what the scope consumed,
     * so the two flips cancel out for callers.
     */
    fun reverseOffset(value: Long): Long = if (reversed) VectorMath.scale(-1.0f, value) else value

    fun fling(velocity: Long, shouldConsume: Boolean, continuation: e10?): Any? {
        val frame = if (continuation is DragStopContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            DragStopContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        val done = Unit
        // A resume at label 1 or 2 means the overscroll or the FlingStep has finished, so only
        // Unit is left to return.
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            co1.M(result)
            return done
        }
        co1.M(result)
        // When consuming is requested and the physics is NoOpFling, no fling happens at all.
        if (shouldConsume) {
            if (physics is NoOpFling) {
                return done
            }
        }
        val flingVelocity = if (orientation == Orientation.Horizontal) {
            PackedVelocity.copy(velocity, 0.0f, 0.0f, 1)
        } else {
            PackedVelocity.copy(velocity, 0.0f, 0.0f, 2)
        }
        val step = FlingStep(this, null)
        val effect = overscroll
        // With an overscroll effect and room to scroll, the effect gets the velocity and the
        // FlingStep to run. Otherwise the step is called directly with the boxed velocity.
        if (effect != null && canScroll()) {
            frame.label = 1
            if (effect.applyFling(flingVelocity, step, frame) != suspended) {
                return done
            }
        } else {
            val boxed = PackedVelocity.box(flingVelocity)
            frame.label = 2
            if (step.h(boxed, frame) != suspended) {
                return done
            }
        }
        // Reached only when the chosen call suspended; the label set above routes the resume.
        return suspended
    }

    fun dispatchOn(priority: ScrollPriority, block: im0, continuation: e10?): Any? {
        val activeConfig = config!!
        val task = ScrollTask(this, block, null, 28.toByte())
        val mutex = activeConfig.mutex
        // The block is wrapped with this controller, then with the config's mutex and the
        // priority. Any result other than the suspend marker is returned as Unit.
        val outcome = oj.u(ScrollTask(mutex, priority, task, null, 16.toByte()), continuation)
        return if (outcome === COROUTINE_SUSPENDED) outcome else Unit
    }

    /**
     * Horizontal values live in the high 32 bits and vertical values in the low 32, read as raw
     * float bits.
     */
    fun extractAxisValue(value: Long): Float = java.lang.Float.intBitsToFloat((if (orientation == Orientation.Horizontal) value shr 32 else value and 4294967295L).toInt())

    fun packAxisValue(value: Float): Long {
        // Both 0.0f and -0.0f compare equal to zero here and pack to 0L. Otherwise only the
        // orientation's half is filled: horizontal 1.0f becomes 0x3F800000 shifted left by 32,
        // with the low half left zero.
        if (value != 0.0f) {
            return if (orientation == Orientation.Horizontal) java.lang.Float.floatToRawIntBits(value).toLong() shl 32 else java.lang.Float.floatToRawIntBits(value).toLong() and 4294967295L
        }
        return 0L
    }
}

suspend fun classifyText(
	classifier: TextClassifier,
	handler: TextClassificationHandler,
	request: ClassificationRequest,
	range: Long,
) {
	// Only forwards to the handler, with the range unchanged.
	handler.classify(request, range, classifier)
}

suspend fun watchSession(owner: SessionOwner, task: SessionTask, cancelled: AtomicBoolean, startedAt: Long): Nothing {
	// The Nothing return type means this never returns normally. Each collected value goes to
	// task.update with the same flag and start time.
	owner.state.collect { value ->
		task.update(value, cancelled, startedAt)
	}
}

internal suspend fun ScrollScope.animateScroll(
	controller: ScrollController,
	offset: Long,
	progress: ScrollProgress,
) {
	// The target is the offset's component along the controller's orientation.
	val target = controller.extractAxisValue(offset)
	// Animates from 0 to that target with a default spring and a starting velocity of 0, passing
	// each value with this scope to progress.advance.
	animate(0f, target, 0f, spring()) { value, _ ->
		progress.advance(this, controller, value)
	}
}
