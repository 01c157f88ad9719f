/*
 * Forwards camera2 extension capture callbacks to a CameraEngine and ignores any callback whose
 * session is not the engine's current extensionSession. A completed capture result goes to
 * activePhysicalId. The first started capture updates the engine's state flow once, while
 * isPreviewRunning is still false.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptureCallbackBridge extends CameraExtensionSession.ExtensionCaptureCallback {
    public final CameraEngine owner;

    public CaptureCallbackBridge(CameraEngine engine) {
        owner = engine;
    }

    @Override
    public final void onCaptureResultAvailable(CameraExtensionSession session, CaptureRequest request, TotalCaptureResult result) {
        session.getClass();
        request.getClass();
        result.getClass();
        CameraEngine engine = owner;
        if (session == engine.extensionSession) {
            engine.activePhysicalId(result);
        }
    }

    @Override
    public final void onCaptureStarted(CameraExtensionSession session, CaptureRequest request, long timestamp) {
        session.getClass();
        request.getClass();
        CameraEngine engine = owner;
        MutableStateFlow<EngineState> stateHolder = engine.engineState;
        // Only the first started capture changes the state.
        if (session == engine.extensionSession && !stateHolder.getValue().isPreviewRunning) {
            EngineState current;
            // If another thread changes the state between the read and the write, compareAndSet
            // fails and the copy is rebuilt from the newer value and retried, so no concurrent
            // update is lost.
            do {
                current = stateHolder.getValue();
            } while (!stateHolder.compareAndSet(current, EngineState.copy(current, false, false, true, false, 11)));
        }
    }
}
