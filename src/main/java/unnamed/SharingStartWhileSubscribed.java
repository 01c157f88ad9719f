/*
 * A sharing-start strategy in which all instances are equal: createTransform wraps the given flow
 * in a TransformFlow driven by a suspend block bound to this object, composes it with a FlowLambda
 * action in a ComposedFlow, and wraps the result.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SharingStartWhileSubscribed implements ContentFactory {
    @Override
    public final FlowBuilder createTransform(FlowCollector flow) {
        SharingStartSuspend block = new SharingStartSuspend(this, null);
        int capacity = ChannelDefaults.capacity;
        OverflowStrategy overflow = OverflowStrategy.SUSPEND;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Uses an empty context and the SUSPEND overflow strategy.
        TransformFlow transformFlow = new TransformFlow(block, flow, context, -2, overflow);
        FlowLambda onStart = new FlowLambda(2, null, (byte) 9);
        ComposedFlow composed = new ComposedFlow((byte) 1);
        composed.upstream = transformFlow;
        composed.action = onStart;
        // Orders the two field writes before the composed flow is wrapped and returned.
        VarHandle.storeStoreFence();
        return FlowOps.wrap(composed);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharingStartWhileSubscribed;
    }

    @Override
    public final int hashCode() {
        // A constant hash, consistent with equals treating every instance as equal.
        return Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return "SharingStarted.WhileSubscribed(" + CollectionsKt.joinToString(
                ListUtils.listOf(new SubscriptionCount(2)),
                ", ",
                "",
                "",
                -1, "...",
                null
        ) + ')';
    }
}
