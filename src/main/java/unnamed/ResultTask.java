package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2: what the screen's start (StateActionHandler tag 8) returns. Disposing it undoes the
 * start: the media observer, device monitoring, the gravity sensor and location updates stop, and
 * the view model lets go of the camera.
 */
public final class ResultTask implements DisposableEffectResult {
    public final byte kind;
    public CameraViewModel viewModel;

    public ResultTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        CameraViewModel viewModel = this.viewModel;
        viewModel.isPreviewActive = false;
        Object observer = viewModel.cameraSession;
        viewModel.cameraSession = null;
        if (observer != null) {
            ((Function0) observer).invoke();
        }
        viewModel.deviceMonitor.stop();
        viewModel.sensorManager.unregisterListener(viewModel.orientationListener);
        viewModel.rotationListener.disable();
        viewModel.locationTracker.stop();
        CameraEngine engine = viewModel.controller;
        if (engine.frameConsumer == viewModel.analyzeFrame) {
            engine.frameConsumer = null;
        }
        engine.setTorch(false);
        engine.detach(viewModel);
    }
}
