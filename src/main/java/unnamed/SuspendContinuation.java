/*
 * Continuation frame for a suspend call into SuspendFunction.execute: on resume it stores the
 * result and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendFunction owner;

    public SuspendContinuation(SuspendFunction function, ContinuationImpl completion) {
        super(completion);
        owner = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label is the Kotlin state-machine marker for a resumed call.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, 0L, this);
    }
}
