/*
 * Continuation object for ComposeRoot.resumeWith. On resumption it stores the incoming result,
 * sets the sign bit of label, and calls resumeWith again with two zero arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public long savedOffset;

    public Object result;
    public int label;

    public final ComposeRoot owner;

    public ResultContinuation(ComposeRoot composeRoot, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = composeRoot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is set on top of the existing label value, so the lower bits are preserved
        // when resumeWith runs again.
        label |= Integer.MIN_VALUE;
        return owner.resumeWith(0L, 0L, this);
    }
}
