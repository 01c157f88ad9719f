/*
 * Suspension frame for owner.a: invokeSuspend stores the resumed result, sets the sign bit of
 * label, and calls owner.a again with 0.0F and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ju1 owner;

    public DelegatingContinuation(ju1 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(0.0F, this);
    }
}
