/*
 * Resumption point for a coroutine body: invokeSuspend stores the incoming value in result, sets
 * the sign bit of suspendFlags, and re-enters the body's run with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public ValueRef spilled;
    public final SuspendBody coroutine;
    public Object result;
    public int suspendFlags;

    public SuspendingContinuation(SuspendBody suspendBody, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.coroutine = suspendBody;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.coroutine.run(this);
    }
}
