/*
 * Hands coroutine work to the shared default scheduler as blocking tasks, and reports itself as
 * "Dispatchers.IO".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // Tasks are flagged as blocking, so the scheduler can run them apart from CPU-bound work.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        // Differs from dispatch only in the last flag, which is set for yields.
        DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(runnable, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i, String name) {
        // Throws IllegalArgumentException when i is below 1.
        LimitedDispatcherKt.checkParallelism(i);
        // A limit at or above the pool's maximum size cannot restrict anything, so the dispatcher
        // returns itself.
        if (i >= TasksKt.MAX_POOL_SIZE) {
            return this;
        }
        return super.limitedParallelism(i, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
