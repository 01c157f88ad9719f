/*
 * Holds the state of a suspended call on SuspendAction, namely the resumed result, the label and
 * two saved fields, and passes itself back to owner.resumeWith when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl3 extends ContinuationImpl {
    public boolean savedFlag;
    public CoroutineSingletons savedState;
    public Object value;
    public int label;
    public final SuspendAction owner;

    public ContinuationImpl3(SuspendAction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        // Sets the sign bit of label while keeping its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.resumeWith(false, this);
    }
}
