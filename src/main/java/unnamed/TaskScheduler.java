/*
 * Contract for timed work: resume a continuation at a given time, or run a Runnable after a delay.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface TaskScheduler {
    void scheduleAt(long time, CancellableContinuation cameraStateMachine);

    DisposableHandle scheduleDelayed(long delay, Runnable runnable, CoroutineContext pipeline);
}
