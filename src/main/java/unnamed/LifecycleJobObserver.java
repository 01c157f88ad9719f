/*
 * Ties a coroutine job to lifecycle events. targetEvent launches a LifecycleTask in scope and
 * stores its handle in the shared box. clearEvent cancels and forgets whatever handle is stored.
 * ON_DESTROY additionally sends Unit to destroyChannel.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LifecycleJobObserver implements EventObserver {
    public Lifecycle.Event targetEvent;
    public SerializableBox job;
    public CoroutineScope scope;
    public Lifecycle.Event clearEvent;
    public CameraStateMachine destroyChannel;
    public MutexLock source;
    public SinkConfig config;

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, Lifecycle.Event event) {
        SerializableBox box = this.job;
        if (event == this.targetEvent) {
            // Returns right away, so when targetEvent is ON_DESTROY no destroy signal is sent.
            box.value = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleTask(this.source, this.config, null, (byte) 4));
            return;
        }
        // This is not an else branch, so when clearEvent is ON_DESTROY both the cancel and the
        // destroy signal happen.
        if (event == this.clearEvent) {
            JobHandle running = (JobHandle) box.value;
            if (running != null) {
                // Cancels with no cause, and the box is cleared even when no job was stored.
                running.cancel(null);
            }
            box.value = null;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.destroyChannel.send(Unit.INSTANCE);
        }
    }
}
