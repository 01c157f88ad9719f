package unnamed;

public final class HapticClickAction implements Action
{

    public final boolean hapticEnabled;
    public final boolean suppressed;
    public final CameraMode pressedTarget;
    public final HapticHelper viewHolder;
    public final CameraViewModel onComplete;
    public final FocusStateFlow state;

    public HapticClickAction(boolean hapticEnabled, boolean suppressed, CameraMode pressedTarget, HapticHelper viewHolder, CameraViewModel onComplete, FocusStateFlow state) {
        super();
        this.hapticEnabled = hapticEnabled;
        this.suppressed = suppressed;
        this.pressedTarget = pressedTarget;
        this.viewHolder = viewHolder;
        this.onComplete = onComplete;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Feedback fires only when enabled, not suppressed and status is 0. The feedback constant
        // depends on whether pressedTarget is set.
        if (this.hapticEnabled && !this.suppressed && ((ViewState)this.state.getValue()).status == 0) {
            if (this.pressedTarget != null) {
                this.viewHolder.view.performHapticFeedback(16);
            }
            else {
                this.viewHolder.view.performHapticFeedback(0);
            }
        }
        // Capture starts even when no feedback fired.
        this.onComplete.startCapture();
        return Unit.INSTANCE;
    }
}
