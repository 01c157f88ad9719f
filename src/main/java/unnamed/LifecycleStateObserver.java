/*
 * Forwards lifecycle events to one of two targets chosen by kind, and the object in target must
 * match that kind. Kind 0 gives an ImageLoader each event's target state and asks it to load
 * again. Any other kind sets a VisibilityTracker's visible flag to true on start and false on
 * stop, and ignores all other events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleStateObserver implements LifecycleWatcher {
    public Object target;
    public final byte kind;

    public LifecycleStateObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleSource owner, Lifecycle.Event event) {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ImageLoader imageLoader = (ImageLoader) target;
                imageLoader.getClass();
                imageLoader.lifecycleState = event.getTargetState();
                imageLoader.load();
                break;

            default:
                VisibilityTracker visibilityTracker = (VisibilityTracker) target;
                if (event == Lifecycle.Event.ON_START) {
                    visibilityTracker.visible = true;
                    return;

                } else if (event == Lifecycle.Event.ON_STOP) {
                    visibilityTracker.visible = false;
                }
                break;
        }
    }
}
