package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingBlockingHandler extends b0 {
    public Thread waiter;

    public ParkingBlockingHandler(CoroutineContext pipeline, boolean useDaemonThreads) {
        super(pipeline, useDaemonThreads);
    }

    @Override
    public final void B(Object cause) {
        Thread thread = Thread.currentThread();
        Thread thread2 = waiter;

        // waiter is unparked unless ku0.n matches it with the current thread, which is running and
        // not parked.
        if (!Intrinsics.areEqual(thread, thread2)) {
            LockSupport.unpark(thread2);
        }
    }
}
