/*
 * Resumes a suspending call on owner: invokeSuspend stores the result in value, sets the top bit
 * of label, and re-enters yl.E with this continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final yl owner;
    public int label;
    public Object value;

    public SuspendingCallContinuation(yl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        label |= 0x80000000;
        Object obj2 = yl.E(owner, this);

        // A finished result is passed through us.a. The suspension marker is returned unchanged so
        // that the caller suspends too.
        if (obj2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return us.a(obj2);
        }

        return obj2;
    }
}
