package unnamed;

public final class LifecycleStateObserver implements LifecycleWatcher {
    public Object target;
    public final byte kind;

    public LifecycleStateObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleSource owner, LifecycleEvent event) {
        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ImageLoader imageLoader = (ImageLoader) target;
                imageLoader.getClass();
                imageLoader.lifecycleState = event.targetState();
                imageLoader.load();
                break;

            default:
                VisibilityTracker visibilityTracker = (VisibilityTracker) target;
                if (event == LifecycleEvent.ON_START) {
                    visibilityTracker.visible = true;
                    // Same effect as the break below; events other than start and stop leave
                    // visible unchanged.
                    return;

                } else if (event == LifecycleEvent.ON_STOP) {
                    visibilityTracker.visible = false;
                }
                break;
        }
    }
}
