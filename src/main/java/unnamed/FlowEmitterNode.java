/*
 * Continuation frame re-entering SerializerUtils.emit: on resume it stores the result, sets the
 * sign bit of labelBits, and calls emit with four nulls and itself, carrying the flow, collector,
 * shared state and value fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitterNode extends ContinuationImpl {
    public SessionHolder flow;
    public FlowCollector collector;
    public SharedFlowState sharedFlow;
    public Object value;
    public int labelBits;

    public FlowEmitterNode(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SerializerUtils.emit(null, null, null, null, this);
    }
}
