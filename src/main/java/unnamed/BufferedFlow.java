/*
 * Holds the context, buffer capacity and overflow policy of a flow, and leaves produceImpl and
 * withContext to subclasses. Requests to change these settings go through b, which merges them
 * with the stored ones and returns either this object or a new one from withContext. produceIn
 * turns the stored capacity and overflow into a channel and starts a producer coroutine that runs
 * ProduceBlock with this flow. a hands collection to oj.u with a BaseRecord built from the
 * collector and this flow.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.Unit;

public abstract class BufferedFlow implements um0 {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public abstract Object produceImpl(ir1 producerCoroutine, Continuation continuation);

    public abstract BufferedFlow withContext(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public BufferedFlow(CoroutineContext context, int i, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = i;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object a(FlowCollector collector, Continuation continuation) {
        BufferedFlow self = this;
        BaseRecord block = new BaseRecord(collector, self, null, (byte) 12);
        // The suspension marker is passed straight back so the caller suspends; any other result
        // completes collection with Unit.
        Object runCollect = oj.u(block, continuation);
        if (runCollect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runCollect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final qh0 b(CoroutineContext otherContext, int i, BufferOverflow overflow) {
        BufferedFlow self = this;
        CoroutineContext plus = otherContext.i(self.context);
        // -3 and -2 are special capacity markers that are not summed.
        if (overflow == BufferOverflow.SUSPEND) {
            if (self.capacity == -3) {
                overflow = self.onBufferOverflow;
            } else if (i == -3) {
                i = self.capacity;
                overflow = self.onBufferOverflow;
            } else if (self.capacity == -2) {
                overflow = self.onBufferOverflow;
            } else if (i == -2) {
                i = self.capacity;
                overflow = self.onBufferOverflow;
            } else {
                // Both capacities are ordinary here, so they add: 64 and 16 give 80. A sum past
                // the int range wraps negative and is clamped, so Integer.MAX_VALUE plus 1 gives
                // Integer.MAX_VALUE.
                overflow = self.onBufferOverflow;
                i = self.capacity + i;
                if (i < 0) {
                    i = Integer.MAX_VALUE;
                }
            }
        }
        // Returns this same object when Intrinsics.n holds for the merged and stored contexts and
        // capacity and overflow are unchanged, so an identical request allocates nothing.
        return (Intrinsics.n(plus, self.context) && i == self.capacity && overflow == self.onBufferOverflow)
                ? self
                : self.withContext(plus, i, overflow);
    }

    public qh0 getFlowImpl() {
        return null;
    }

    /**
     * A null result leaves the description out of toString.
     */
    public String describe() {
        return null;
    }

    public ReceiveChannel produceIn(CoroutineScope coroutineScope) {
        BufferedFlow self = this;
        CoroutineStart startMode = CoroutineStart.ATOMIC;
        int capacity = self.capacity;
        ProduceBlock block = new ProduceBlock(self, null, (byte) 14);
        // -3 is replaced by -2 before the channel is created; every other capacity, including -2
        // itself, is passed on unchanged.
        int capacity2 = capacity == -3 ? -2 : capacity;
        BufferOverflow onBufferOverflow = self.onBufferOverflow;
        yl channel = wk.a(capacity2, onBufferOverflow, null, 4);
        ir1 producer = new ir1(nl.M(coroutineScope, self.context), true);
        producer.h = channel;
        // Orders the store of the channel into the producer before the stores made while starting
        // it.
        VarHandle.storeStoreFence();
        producer.n0(startMode, producer, block);
        return producer;
    }

    /**
     * Only values that differ from the defaults are listed: context EmptyCoroutineContext.INSTANCE, capacity -3 and
     * SUSPEND.
     */
    public String toString() {
        BufferedFlow self = this;
        StringBuilder sb = new StringBuilder();
        // Sized for the four possible entries: description, context, capacity and overflow.
        ArrayList arrayList = new ArrayList(4);
        String describe = self.describe();
        if (describe != null) {
            arrayList.add(describe);
        }
        if (self.context != EmptyCoroutineContext.INSTANCE) {
            arrayList.add("context=" + self.context);
        }
        if (self.capacity != -3) {
            arrayList.add("capacity=" + self.capacity);
        }
        if (self.onBufferOverflow != BufferOverflow.SUSPEND) {
            arrayList.add("onBufferOverflow=" + self.onBufferOverflow);
        }
        return sb.append(self.getClass().getSimpleName()).append('[').append(kv.t0(arrayList, ", ", null, null, null, 62)).append(']').toString();
    }
}
