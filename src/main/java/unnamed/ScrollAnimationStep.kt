/*
 * Runs one fling dispatch on a scroller as a suspendable step. invoke builds a fresh copy through
 * create and runs its invokeSuspend state machine, which calls dispatchFling with the distance as
 * its second or first argument depending on reverse. label records which branch suspended, so a
 * resume lands in the shared finish branch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollAnimationStep(
    @JvmField val reverse: Boolean,
    @JvmField val scroller: Scroller,
    @JvmField val distance: Long,
    completion: Continuation<*>?
) : TaggedCoroutine(2, completion), Function2<TaskScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first run, 1 or 2 after the forward or reverse dispatch started;
     * any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Byte = 0

    override fun invoke(scope: TaskScope, completion: Continuation<Unit>): Any? {
        // Each call runs on a new instance, so label starts at 0 and no earlier run's state is
        // reused.
        return (create(completion, scope) as ScrollAnimationStep).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return ScrollAnimationStep(reverse, scroller, distance, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        var outcome = result
        when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val dispatcher = scroller.dispatcher
                // Reverse swaps the arguments: a distance of 300 gives dispatchFling(300, 0)
                // instead of dispatchFling(0, 300).
                if (!reverse) {
                    // label is set before dispatching so that, if the call suspends, the resume
                    // enters the finish branch rather than dispatching again.
                    label = 1
                    outcome = dispatcher.dispatchFling(0L, distance, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    label = 2
                    outcome = dispatcher.dispatchFling(distance, 0L, this)
                    if (outcome === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }

            // Both branches finish the same way: a failure delivered on resume is rethrown,
            // otherwise the step completes with Unit.
            1, 2 -> {
                ResultChecks.throwOnFailure(outcome)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
