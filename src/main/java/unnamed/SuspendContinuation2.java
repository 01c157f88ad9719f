/*
 * Holds the state of a suspended CameraEngine.awaitResult call. On resumption it stores the
 * incoming result, sets the sign bit of label, and calls awaitResult again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public StateHolder state;
    public Object result;
    public final CameraEngine engine;
    public int label;

    public SuspendContinuation2(CameraEngine cameraEngine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = cameraEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets awaitResult tell this re-entry apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.engine.awaitResult(this);
    }
}
