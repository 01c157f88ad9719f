package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * A photo the engine waits on (CameraEngine.pendingPhoto): StateUpdateLambda variant 5 completes
 * its result once, the completed flag keeping a second call from completing it again.
 */
public final class PendingPhoto {
    public boolean completed;
    public final CompletableDeferred<Object> result = CompletableDeferredKt.CompletableDeferred(null);
}
