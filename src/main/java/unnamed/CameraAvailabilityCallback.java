package unnamed;

import android.hardware.camera2.CameraManager;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps engine.availableCameraIds in step with the system: an id is added when its camera becomes
 * available and removed when another user or the device policy takes it. A camera that becomes
 * available is also reported to the engine, which learns new cameras and recovers from errors.
 */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final byte kind;
    public CameraEngine engine;

    public CameraAvailabilityCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        cameraId.getClass();
        update(cameraId, true);
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        cameraId.getClass();
        update(cameraId, false);
    }

    private void update(String cameraId, boolean available) {
        MutableStateFlow<Set<String>> ids = engine.availableCameraIds;
        Set<String> current;
        Set<String> next;
        // Compare-and-set loop: the new set is rebuilt from the latest one until it is installed.
        do {
            current = ids.getValue();
            next = new LinkedHashSet<>(current);
            if (available) {
                next.add(cameraId);
            } else {
                next.remove(cameraId);
            }
        } while (!ids.compareAndSet(current, next));
        if (available) {
            engine.onCameraAvailable(cameraId);
        }
    }
}
