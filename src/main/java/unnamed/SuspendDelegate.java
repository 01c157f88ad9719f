/*
 * A continuation object for SuspendSource.resume. When resumed, it keeps the incoming result in
 * pendingResult, sets the top bit of label, and calls owner.resume with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegate extends ContinuationImpl {
    public final SuspendSource owner;
    public SuspendSource source;
    public Object input;
    public Object pendingResult;
    public int label;

    public SuspendDelegate(SuspendSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.pendingResult = value;
        // ORing in 0x80000000 sets the sign bit and leaves the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
