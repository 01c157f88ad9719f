package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The regular-session counterpart of CaptureCallbackBridge: it marks the preview as running on the
 * first started capture and hands each result to the engine.
 */
public final class CaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraEngine owner;

    public CaptureCallback(CameraEngine engine) {
        owner = engine;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        session.getClass();
        request.getClass();
        result.getClass();
        CameraEngine engine = owner;
        // Results from any session other than the current one are ignored.
        if (session == engine.captureSession) {
            engine.activePhysicalId(result);
            engine.recordResult(session, result);
        }
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        session.getClass();
        request.getClass();
        CameraEngine engine = owner;
        MutableStateFlow<EngineState> stateHolder = engine.engineState;
        // Only the first started capture changes the state.
        if (session == engine.captureSession && !stateHolder.getValue().isPreviewRunning) {
            EngineState current;
            do {
                current = stateHolder.getValue();
            } while (!stateHolder.compareAndSet(current, EngineState.copy(current, false, false, true, false, 11)));
        }
    }
}
