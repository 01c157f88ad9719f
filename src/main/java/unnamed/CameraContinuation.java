package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds blinkTorch's state across suspensions.
 */
public final class CameraContinuation extends ContinuationImpl {
    public int index;
    public byte mode;
    public int remaining;
    public boolean active;
    public long startTime;
    public long lastTime;
    public Object result;
    public int label;
    public final CameraViewModel controller;

    public CameraContinuation(CameraViewModel controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming stores the result, sets the sign bit of label, and re-enters blinkTorch with
        // 0 and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.controller.blinkTorch(0, this);
    }
}
