/*
 * Runs one of five suspend bodies chosen by kind, each reading its inputs from the untyped slots
 * extra, first, second, third and fourth that the constructors fill. Kind 0 decodes a bitmap and
 * runs a MediaWriteTask with it, kind 3 collects an ItemSource into lists for the holders given,
 * kind 4 hands a RepeatObserver the ON_START and ON_STOP events with a scope and block, and kinds
 * 5 and 6 run tap and drag detection on a pointer scope. Any other kind returns Unit at once. Each
 * input must sit in the slot its kind casts, or the cast throws.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// Kinds 0 and 3 to 6 of BurstTask, with the constructors only they use: their classes are not written yet
// (preview transition bitmap, item collector, lifecycle repeat, tap and drag gestures).
class BurstTaskBodies private constructor(
    val kind: Byte,
    val extra: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 4 form: the lifecycle goes in second, the scope in third and the block in fourth,
     * matching the casts in invoke; extra and first stay null.
     */
    constructor(lifecycle: Lifecycle, scope: CoroutineScope, block: RepeatBlock) :
        this(4, null, null, lifecycle, scope, block)

    /**
     * Leaves extra null, so it suits kinds whose bodies read only first to fourth, such as 0 and
     * 6.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind, null, first, second, third, fourth)

    /**
     * Full form for kinds that also read extra: kind 3 takes it as the first ItemHolder and kind 5
     * as the PointerScope.
     */
    constructor(extra: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Byte) :
        this(kind, extra, first, second, third, fourth)


    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                // A decode failure becomes a null bitmap, so the write task is still run, just
                // without an image.
                val bitmap: Bitmap? = runCatching {
                    CameraEngine.decodeBitmap(second as ByteArray, third as OutputOrConfig)
                }.getOrNull()
                val engine = first as CameraEngine
                // Suspends until the MediaWriteTask finishes; its result is dropped and Unit
                // returned.
                withContext(
                    engine.getCharacteristics,
                    MediaWriteTask(engine, fourth as SessionConfig, third as OutputOrConfig, bitmap)
                )
                return Unit
            }
            3 -> {
                val fourthHolder = third as ItemHolder?
                val thirdHolder = second as ItemHolder?
                val secondHolder = first as ItemHolder?
                val firstHolder = extra as ItemHolder?
                // Only holders that were passed in get a list to fill
                val firstItems = if (firstHolder != null) ArrayList<Any?>() else null
                val secondItems = if (secondHolder != null) ArrayList<Any?>() else null
                val thirdItems = if (thirdHolder != null) ArrayList<Any?>() else null
                val fourthItems = if (fourthHolder != null) ArrayList<Any?>() else null
                val items = (fourth as ItemSource).items
                val collector = ItemCollector(
                    firstItems, secondItems, thirdItems, fourthItems,
                    firstHolder, secondHolder, thirdHolder, fourthHolder
                )
                // Suspends for the whole collection; when the flow completes, control falls
                // through to the final return.
                items.collect(collector)
            }
            4 -> {
                val lifecycle = second as Lifecycle
                // DESTROYED is a final state that emits no more events, so suspending would never
                // end; return at once.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // The observer receives launchedJob so that a job it stores there can be cancelled
                // by the finally block below.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observerRef = Ref.ObjectRef<LifecycleEventObserver?>()
                try {
                    // Only the observer holds cont, so this body stays suspended until the
                    // observer resumes it or the caller is cancelled.
                    suspendCancellableCoroutine<Unit> { cont ->
                        val observer = RepeatObserver(
                            Lifecycle.Event.ON_START,
                            launchedJob,
                            third as CoroutineScope,
                            Lifecycle.Event.ON_STOP,
                            cont,
                            Mutex(),
                            fourth as RepeatBlock
                        )
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                    }
                } finally {
                    // Runs after a normal resume and after cancellation alike, so neither the
                    // launched job nor the observer outlives this body.
                    launchedJob.element?.cancel()
                    observerRef.element?.let { lifecycle.removeObserver(it) }
                }
                return Unit
            }
            5 -> {
                val state = second as GestureState
                val pointerScope = extra as PointerScope
                val source = first as ItemSource
                // Press handling reads the item source; taps use the gesture state and the two
                // holders from third and fourth.
                val pressHandler = PressHandler(source, state)
                val tapHandler = TapHandler(state, third as ItemHolder, fourth as ItemHolder)
                TapGestures.detect(pointerScope, null, pressHandler, tapHandler)
                return Unit
            }
            6 -> {
                val pointerScope = first as PointerScope
                val tracker = DragTracker(pointerScope, Mutex())
                val handler = DragHandler(
                    scope,
                    tracker,
                    second as Function1<*, *>,
                    third as Function3<*, *, *, *>,
                    fourth as Function1<*, *>
                )
                PointerEvents.forEachGesture(pointerScope, handler)
                return Unit
            }
        }
        // Reached by kind 3 once collection ends and by any kind without a branch.
        return Unit
    }
}
