/*
 * Continuation state for a suspending collect on body. invokeSuspend records the resumed result in
 * value, sets the top bit of label, and calls body.collect again with this continuation, passing
 * null as the collector.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendFunctionContinuation extends ContinuationImpl {
    public final Flow body;
    /**
     * label, value, savedValue and owner are carried across the suspension on this object.
     */
    public int label;
    public Object value;
    public Object savedValue;
    public FlowCollector owner;

    public SuspendFunctionContinuation(Flow xh0, Continuation continuation) {
        super(continuation);
        this.body = xh0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        label |= 0x80000000;
        return body.collect(null, this);
    }
}
