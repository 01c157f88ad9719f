/*
 * Continuation frame for SuspendAction.perform: on resume it stores the result, sets the sign bit
 * of labelBits, and re-enters perform with false and null, passing itself as the frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlowCollectorNode extends ContinuationImpl {
    public final SuspendAction owner;
    public boolean completed;
    public SuspendLambda cont;
    public Object result;
    public int labelBits;

    public FlowCollectorNode(SuspendAction suspendAction, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = suspendAction;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.perform(false, null, this);
    }
}
