/*
 * On each frame, posts a DelayedAction that carries the stored context to an asynchronous handler
 * on the main looper. The delay is 5000 plus a random 0 to 999 milliseconds, so between 5000 and
 * 5999 ms.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.Random;

public final class RandomDelayFrameCallback implements Choreographer.FrameCallback {
    public Context context;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Context context = this.context;
        Handler asyncHandler = Handler.createAsync(Looper.getMainLooper());
        int nextInt = new Random().nextInt(1000);
        DelayedAction action = new DelayedAction((byte) 0);
        action.context = context;
        VarHandle.storeStoreFence();
        asyncHandler.postDelayed(action, nextInt + 5000);
    }
}
