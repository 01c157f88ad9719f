/*
 * Holds the suspended state of CloseSupport.transformStep. Its fields keep that function's locals
 * between suspensions, and invokeSuspend resumes it with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class TransformContinuation
        extends ContinuationImpl {

    public SessionHolder first;
    public Stage second;
    public Function1 transformer;
    public SessionHolder third;
    public long startTime;
    public long endTime;
    public Segment fourth;
    public long offset;
    public long length;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of stateBits is set before re-entry. The other arguments are null or zero
        // because the saved fields carry the state.
        this.stateBits |= Integer.MIN_VALUE;
        return CloseSupport.transformStep(
                null,
                0L, null,
                this);
    }

    public TransformContinuation(Continuation completion) {
        super(completion);
    }
}
