package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Dispatchers as DispatcherRegistry
import unnamed.CoroutineLambda as SuspendTask
import unnamed.SaveJobHolder as OutputTarget
import unnamed.UnitResult as UnitMarker

private typealias TaskContinuation = Continuation<Any?>
private typealias TwoArgFunction = Function2<Any?, Any?, Any?>
// Variant 0's location for the recording, as (latitude, longitude).
private typealias OutputCallback = Pair<Double, Double>

/**
 * Suspend block shared by four tasks, chosen by [variant]: running a recording start on a
 * background dispatcher, asking for a night photo, collecting one indexed source into a
 * channel, and animating a value towards one entry of a list.
 */
class CameraActionCoroutine : SuspendTask, TwoArgFunction {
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
        completion: TaskContinuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.extra = extra
        this.degrees = degrees
        this.sink = sink
    }

    /**
     * Same fields as the first constructor, but with degrees second, so the two overloads differ
     * by parameter order. Variants 1 and 2 use this one.
     */
    constructor(
        owner: Any?,
        degrees: Int,
        extra: Any?,
        sink: Any?,
        completion: TaskContinuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.degrees = degrees
        this.extra = extra
        this.sink = sink
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = UnitMarker.INSTANCE
        val scope = receiver as TaskScope?
        val continuation = completion as TaskContinuation?
        return (create(continuation, scope) as CameraActionCoroutine).invokeSuspend(unit)
    }

    /**
     * Each run gets a new instance, so every invocation starts with its own started flag set to
     * false. The value argument is ignored, and each branch calls the constructor whose parameter
     * order matches that variant's fields.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        when (variant.toInt()) {
            0 -> {
                val engine = owner as CameraEngine?
                val target = extra as OutputTarget?
                val callback = sink as OutputCallback?
                return CameraActionCoroutine(engine, target, degrees, callback, completion, 0.toByte())
            }
            // Variants 1 to 3 are in CameraActionCoroutineBodies.
            else -> throw IllegalArgumentException("CameraActionCoroutine variant $variant")
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                // A second entry means the background run has finished; its result is passed
                // through once any failure is rethrown.
                if (started) {
                    ResultChecks.throwOnFailure(result)
                    return result.getOrThrow()
                }
                ResultChecks.throwOnFailure(result)
                val engine = owner as CameraEngine?
                val target = extra as OutputTarget?
                val callback = sink as OutputCallback?
                started = true
                return CoroutineHelpers.runWithContext(
                    DispatcherRegistry.IO,
                    RecordingStarter(engine, target, degrees, callback, null),
                    this
                )
            }
            // Variants 1 to 3 are in CameraActionCoroutineBodies.
            else -> throw IllegalArgumentException("CameraActionCoroutine variant $variant")
        }
    }
}
