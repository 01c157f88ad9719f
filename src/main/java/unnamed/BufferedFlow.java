package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * Holds a context, capacity and overflow policy that b() merges with later requests instead of
 * nesting flows.
 */
public abstract class BufferedFlow implements um0 {
    public final l10 context;
    public final int capacity;
    public final rl onBufferOverflow;

    public abstract Object produceImpl(ir1 producerCoroutine, d10 continuation);

    public abstract BufferedFlow withContext(l10 context, int capacity, rl onBufferOverflow);

    public BufferedFlow(l10 context, int i, rl onBufferOverflow) {
        this.context = context;
        this.capacity = i;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object a(rh0 collector, d10 continuation) {
        BufferedFlow self = this;
        BaseRecord block = new BaseRecord(collector, self, null, (byte) 12);
        Object runCollect = oj.u(block, continuation);
        if (runCollect == v10.COROUTINE_SUSPENDED) {
            return runCollect;
        }
        return wn2.a;
    }

    @Override
    public final qh0 b(l10 otherContext, int i, rl overflow) {
        BufferedFlow self = this;
        // The requested context is combined with this flow's own context.
        l10 plus = otherContext.i(self.context);
        // -3 and -2 are special capacity markers that are not summed.
        if (overflow == rl.SUSPEND) {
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
                overflow = self.onBufferOverflow;
                // Plain capacities add up; a sum that wraps negative becomes Integer.MAX_VALUE,
                // e.g. 2147483600 + 100.
                i = self.capacity + i;
                if (i < 0) {
                    i = Integer.MAX_VALUE;
                }
            }
        }
        // Returns this same instance when nothing would change.
        return (ku0.n(plus, self.context) && i == self.capacity && overflow == self.onBufferOverflow)
                ? self
                : self.withContext(plus, i, overflow);
    }

    public qh0 getFlowImpl() {
        return null;
    }

    public String describe() {
        return null;
    }

    public js produceIn(u10 coroutineScope) {
        BufferedFlow self = this;
        x10 startMode = x10.ATOMIC;
        int capacity = self.capacity;
        ProduceBlock block = new ProduceBlock(self, null, (byte) 14);
        // A capacity of -3 is passed to the channel as -2.
        int capacity2 = capacity == -3 ? -2 : capacity;
        rl onBufferOverflow = self.onBufferOverflow;
        yl channel = wk.a(capacity2, onBufferOverflow, null, 4);
        ir1 producer = new ir1(nl.M(coroutineScope, self.context), true);
        producer.h = channel;
        // The channel is stored on the producer before the coroutine starts.
        VarHandle.storeStoreFence();
        producer.n0(startMode, producer, block);
        return producer;
    }

    /**
     * Only values that differ from the defaults are listed: context ic0.d, capacity -3 and
     * SUSPEND.
     */
    public String toString() {
        BufferedFlow self = this;
        StringBuilder sb = new StringBuilder();
        ArrayList arrayList = new ArrayList(4);
        String describe = self.describe();
        if (describe != null) {
            arrayList.add(describe);
        }
        if (self.context != ic0.d) {
            arrayList.add("context=" + self.context);
        }
        if (self.capacity != -3) {
            arrayList.add("capacity=" + self.capacity);
        }
        if (self.onBufferOverflow != rl.SUSPEND) {
            arrayList.add("onBufferOverflow=" + self.onBufferOverflow);
        }
        return sb.append(self.getClass().getSimpleName()).append('[').append(kv.t0(arrayList, ", ", null, null, null, 62)).append(']').toString();
    }
}
