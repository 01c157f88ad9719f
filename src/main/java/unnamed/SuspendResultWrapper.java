/*
 * Makes a JobSupport-based job awaitable: invoke hands the continuation to JobSupport's
 * awaitInternal and returns whatever that call gives back. The constructor flag goes straight to
 * JobSupport.
 */
package unnamed;

import kotlinx.coroutines.JobSupport;

public final class SuspendResultWrapper extends JobSupport implements AwaitableJob {
    @Override
    public final Object invoke(SuspendContinuation continuation) {
        Object result = awaitInternal(continuation);
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    public SuspendResultWrapper(boolean z) {
        super(z);
    }
}
