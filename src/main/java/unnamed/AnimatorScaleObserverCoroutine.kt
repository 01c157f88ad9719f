/*
 * Packs three unrelated suspend bodies into one class, and the variant byte set by whichever
 * constructor ran decides which body invoke, create and invokeSuspend take. invoke gets a fresh
 * copy through create, which carries over the captured arguments and stores the receiver, and then
 * starts that copy's invokeSuspend with a unit result. invokeSuspend is a resumable state machine:
 * label says where to pick up, and before each call that may suspend, the live locals are saved
 * into owner, cursor, source, subject or items so the next resume can read them back. The same
 * generic fields hold different things in each variant, so a change to one body must leave the
 * other bodies' use of them intact.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.util.concurrent.CancellationException

/**
 * Suspend block shared by three tasks, chosen by [variant]: relaunching an animation batch
 * every 650 ms, running an action while holding a [MutationGuard], and emitting the system
 * animator duration scale each time the observed setting changes.
 */
class AnimatorScaleObserverCoroutine : SuspendTask, Function2<Any?, Any?, Any?> {
    /**
     * Holds the receiver scope in variant 0 and the collector in variant 2. In variant 1 it holds
     * the action while the lock is awaited and the guard while the action runs.
     */
    @JvmField var owner: Any? = null
    /**
     * Resume point inside invokeSuspend: 0 on the first run, 1 or 2 after a suspension; any other
     * value takes the illegal-state branch and returns null.
     */
    @JvmField var label: Byte = 0
    /**
     * Local saved across suspensions: the SpringConfig in variant 0, the MutationEntry in variant
     * 1 and the channel iterator in variant 2.
     */
    @JvmField var cursor: Any? = null
    /**
     * Fixed at construction to 0, 1 or 2 and passed on by create, so a task and every copy made
     * from it always run the same body.
     */
    @JvmField val variant: Byte
    /**
     * Variant 0 keeps the launched batch job here between the delay and the join, variant 1 keeps
     * the lock, and variant 2 keeps the ContentResolver.
     */
    @JvmField var source: Any? = null
    /**
     * The AnimatedValue in variant 0 and the Uri in variant 2; in variant 1 it holds the guard
     * only while the lock is awaited and is cleared before the action runs.
     */
    @JvmField var subject: Any? = null
    /**
     * The list in variant 0 and the observer slot in variant 2; in variant 1 it holds the receiver
     * scope until the first run reads it and sets it to null.
     */
    @JvmField var items: Any? = null
    /**
     * The progress in variant 0, the MutationGuard in variant 1 and the EventChannel in variant 2.
     */
    @JvmField val input: Any?
    @JvmField val target: Any?

    constructor(guard: MutationGuard?, action: SuspendAction?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        input = guard
        target = action
    }

    constructor(
        animated: AnimatedValue?,
        list: List<*>?,
        progress: AnimationProgress?,
        end: AnimationEnd?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 0
        subject = animated
        items = list
        input = progress
        target = end
    }

    constructor(
        resolver: ContentResolver?,
        uri: Uri?,
        observer: ObserverSlot?,
        channel: EventChannel?,
        context: Context?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 2
        source = resolver
        subject = uri
        items = observer
        input = channel
        target = context
    }

    /**
     * Every branch runs a new task made by create with a unit result. Variant 0 returns the
     * suspended marker whatever its first step returns, while variants 1 and 2 hand back that
     * step's result.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = UnitMarker.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val scope = receiver as TaskScope?
                (create(completion as Continuation<Any?>?, scope) as AnimatorScaleObserverCoroutine).invokeSuspend(unit)
                return SuspendState.COROUTINE_SUSPENDED
            }
            1 -> {
                val scope = receiver as TaskScope?
                return (create(completion as Continuation<Any?>?, scope) as AnimatorScaleObserverCoroutine).invokeSuspend(unit)
            }
            else -> {
                val collector = receiver as ValueCollector?
                return (create(completion as Continuation<Any?>?, collector) as AnimatorScaleObserverCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * The copy gets a new completion and starts at label 0 with no saved locals, so each invoke
     * runs from the beginning. The receiver goes into owner, except in variant 1, which reads it
     * from items.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant.toInt()) {
            0 -> {
                val task = AnimatorScaleObserverCoroutine(
                    subject as AnimatedValue?,
                    items as List<*>?,
                    input as AnimationProgress?,
                    target as AnimationEnd?,
                    completion
                )
                task.owner = value
                return task
            }
            1 -> {
                val task = AnimatorScaleObserverCoroutine(input as MutationGuard?, target as SuspendAction?, completion)
                task.items = value
                return task
            }
            else -> {
                val task = AnimatorScaleObserverCoroutine(
                    source as ContentResolver?,
                    subject as Uri?,
                    items as ObserverSlot?,
                    input as EventChannel?,
                    target as Context?,
                    completion
                )
                task.owner = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val scope = owner as TaskScope?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val spring: SpringConfig?
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The spring is built once on the first run and then carried in cursor, so
                        // every relaunched batch gets the same config object.
                        spring = SpringConfig(0.6f, 200.0f, 0.1f)
                    }
                    // Resumed after the delay: the job saved in source is joined here, and source
                    // is cleared so the finished job is no longer held.
                    1 -> {
                        val running = source as WorkJob?
                        spring = cursor as SpringConfig?
                        ResultChecks.throwOnFailure(result)
                        owner = scope
                        cursor = spring
                        source = null
                        label = 2
                        // If the join suspends, label 2 makes the next resume skip straight to
                        // launching the next batch.
                        if (running!!.join(this) === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after a join; it falls through to launch the next batch.
                    2 -> {
                        spring = cursor as SpringConfig?
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Relaunch the batch every 650 ms, then wait for it to finish.
                var job: WorkHandle
                // Trace: launch a batch and set label 1, then call delayFor. If the delay does not
                // suspend, set label 2 and join. If the join does not suspend either, the loop
                // launches again. Either suspension leaves this loop with the suspended marker.
                do {
                    job = CoroutineHelpers.launchIn(
                        scope,
                        AnimationBatch(
                            subject as AnimatedValue?,
                            spring,
                            items as List<*>?,
                            input as AnimationProgress?,
                            target as AnimationEnd?,
                            null,
                            1.toByte()
                        )
                    )
                    owner = scope
                    cursor = spring
                    source = job
                    label = 1
                    // A suspended delay leaves label at 1, so the resume enters the label-1
                    // branch, which performs the join.
                    if (Delays.delayFor(650L, this) === suspended) {
                        break
                    }
                    owner = scope
                    cursor = spring
                    source = null
                    label = 2
                } while (job.join(this) !== suspended)
                // Only reached after a suspension. This body has no path that returns a finished
                // value, so it ends only by throwing or by never being resumed.
                return suspended
            }
            // Installs a new entry as the guard's current one, cancels the entry it displaced,
            // takes the lock and runs the action. It then clears the entry and unlocks on both the
            // normal and the throwing path.
            1 -> {
                var guard = input as MutationGuard?
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val lock: Lock
                val entry: MutationEntry
                var action: SuspendAction? = null
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = items as TaskScope?
                        val job = scope!!.context().get(ContextKeys.JOB) as JobHandle
                        entry = MutationEntry()
                        entry.job = job
                        val current = guard!!.current
                        var previous: MutationEntry?
                        do {
                            previous = current.get()
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                        } while (!current.compareAndSet(previous, entry))
                        if (previous != null) {
                            // The displaced job is cancelled, but this task still waits for the
                            // lock. That lock is released only by the cleanup code below, running
                            // in the displaced task.
                            previous.job.cancel(InterruptedMutationException("Mutation interrupted"))
                        }
                        lock = guard.lock
                        action = target as SuspendAction?
                        items = null
                        // Saved before the lock call so that the label-1 branch can restore the
                        // entry, lock, action and guard if the lock suspends.
                        cursor = entry
                        source = lock
                        owner = action
                        subject = guard
                        label = 1
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        // Resumed once the lock is held; every local is restored from the saved
                        // fields.
                        guard = subject as MutationGuard?
                        action = owner as SuspendAction?
                        lock = source as Lock
                        entry = cursor as MutationEntry
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        // Resumed after the action suspended. Here action stays null, so the try
                        // block below treats result as the action's return value.
                        guard = owner as MutationGuard?
                        lock = source as Lock
                        entry = cursor as MutationEntry
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var value: Any? = null
                try {
                    // A null action means the action has already run and its value arrived as
                    // result; a failure in it is thrown here and goes through the same cleanup.
                    if (action == null) {
                        ResultChecks.throwOnFailure(result)
                        value = result
                    } else {
                        items = null
                        cursor = entry
                        source = lock
                        owner = guard
                        // The guard moves from subject to owner before the action runs, because
                        // the label-2 branch restores it from owner.
                        subject = null
                        label = 2
                        value = action.run(this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Clear the finished entry and release the lock before rethrowing.
                    try {
                        // compareAndSet clears current only if it still points to this entry; a
                        // newer mutation's entry is left in place.
                        guard!!.current.compareAndSet(entry, null)
                    } catch (inner: Throwable) {
                        // If clearing fails, the lock is still released and the clearing error
                        // replaces the original one.
                        lock.unlock(null)
                        throw inner
                    }
                    lock.unlock(null)
                    throw e
                }
                try {
                    // The success path does the same cleanup: clear the entry, then unlock even if
                    // clearing throws.
                    guard!!.current.compareAndSet(entry, null)
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                lock.unlock(null)
                return value
            }
            else -> {
                // Registers the observer for the Uri, then sends one animator scale reading to the
                // collector for each channel element. The observer is unregistered on every exit,
                // normal or thrown.
                val observer = items as ObserverSlot
                val resolver = source as ContentResolver
                val collector = owner as ValueCollector
                val suspended = SuspendState.COROUTINE_SUSPENDED
                var hasNext: Any? = null
                var resumedWithValue = false
                val iterator: ChannelCursor = when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // false means only changes to this exact Uri are reported, not changes to
                        // its descendants.
                        resolver.registerContentObserver(subject as Uri, false, observer)
                        try {
                            (input as EventChannel).iterator()
                        } catch (e: Throwable) {
                            // If getting the iterator fails, the observer just registered is
                            // removed before the error is rethrown.
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                    }
                    1 -> {
                        // Resumed after hasNext suspended: result is the Boolean answer, so
                        // resumedWithValue skips a second hasNext call.
                        val current = cursor as ChannelCursor
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        hasNext = result
                        resumedWithValue = true
                        current
                    }
                    2 -> {
                        // Resumed after emit suspended; resumedWithValue stays false, so the code
                        // below calls hasNext before the next read.
                        val current = cursor as ChannelCursor
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                        current
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // Only the first run and a resume after emit need a fresh hasNext; a resume
                    // after hasNext already carries the answer.
                    if (!resumedWithValue) {
                        owner = collector
                        cursor = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // Each change signal re-reads the current animator duration scale.
                    while (hasNext as Boolean) {
                        // The element's value is ignored; only its arrival matters.
                        iterator.next()
                        val context = target as Context
                        // If the global setting is missing or not a valid float, getFloat returns
                        // the default 1.0f.
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                        owner = collector
                        cursor = iterator
                        label = 2
                        // If emit suspends, label 2 brings the resume back to ask hasNext for the
                        // next element.
                        if (collector.emit(scale, this) === suspended) {
                            return suspended
                        }
                        owner = collector
                        cursor = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                // hasNext was false, so the channel has no more elements: the observer is removed
                // and the body completes with unit.
                resolver.unregisterContentObserver(observer)
                return UnitMarker.INSTANCE
            }
        }
    }
}
