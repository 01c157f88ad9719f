/*
 * A coroutine whose completion wakes the thread stored in waiter, unless completion runs on that
 * same thread.
 */
package unnamed;
import kotlinx.coroutines.AbstractCoroutine;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingBlockingHandler extends AbstractCoroutine {
    public Thread waiter;

    public ParkingBlockingHandler(CoroutineContext pipeline, boolean useDaemonThreads) {
        // true goes to AbstractCoroutine's second parameter, and useDaemonThreads is passed as its
        // third.
        super(pipeline, true, useDaemonThreads);
    }

    @Override
    public final void afterCompletion(Object cause) {
        Thread thread = Thread.currentThread();
        Thread thread2 = waiter;

        if (!Intrinsics.areEqual(thread, thread2)) {
            // A null waiter makes unpark a no-op, so waiter must be set before completion for the
            // wake-up to reach it.
            LockSupport.unpark(thread2);
        }
    }
}
