package unnamed;

/**
 * Kind 16: posted to the main executor after a failure reported to StateActionHandler; the
 * failure itself is not passed on. It resets the capture state on the main thread.
 */
public final class MainTask implements Runnable {
    public final byte kind;
    public CameraViewModel viewModel;

    public MainTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        viewModel.resetCaptureState();
    }
}
