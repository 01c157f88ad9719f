package unnamed;

/**
 * Pending view model action. Kind 6 runs after a camera switch has bound the new camera: the
 * action pending before the switch runs first, then flash and torch are applied to the new camera.
 */
public final class ControllerAction extends PendingCallback {
    public final byte kind;
    public CameraViewModel controller;

    public ControllerAction(byte kind) {
        super(null);
        this.kind = kind;
    }

    @Override
    public final void run() {
        super.run();
        controller.applyRequestState();
    }
}
