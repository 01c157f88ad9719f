package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pending view model action. Kind 6 runs after a camera switch has bound the new camera: the
 * action pending before the switch runs first, then flash and torch are applied to the new camera.
 */
public final class ControllerAction implements Function0 {
    public final byte kind;
    public Function0 previous;
    public CameraViewModel controller;

    public ControllerAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (previous != null) {
            previous.invoke();
        }
        controller.applyRequestState();
        return Unit.INSTANCE;
    }
}
