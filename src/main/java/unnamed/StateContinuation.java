/*
 * Continuation object for SessionGuard.runIfGuarded. On resumption it stores the incoming result,
 * sets the sign bit of label, and calls runIfGuarded again with a null first argument and itself
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class StateContinuation extends ContinuationImpl {
    public boolean flag;

    public Object result;
    public int label;

    public final SessionGuard owner;
    public Mutex state;

    public StateContinuation(SessionGuard sessionGuard, Continuation continuation) {
        super(continuation);
        this.owner = sessionGuard;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing in the sign bit keeps the lower label bits intact for the runIfGuarded call that
        // follows.
        label |= Integer.MIN_VALUE;
        return owner.runIfGuarded(null, this);
    }
}
