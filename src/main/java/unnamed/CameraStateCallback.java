/*
 * Turns camera2 open callbacks into a single resumption of a waiting continuation. Success carries
 * the CameraDevice itself. Failure carries a CameraErrorException with the error code, and the
 * device is closed first so a failed open leaves nothing open.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Each callback first checks whether controller (the open call) is still active. While it is, the
 * outcome goes to it. Otherwise errors go to owner, and an opened device is closed.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final CancellableContinuation controller;
    public final CameraEngine owner;
    public CameraStateCallback(CancellableContinuation controller, CameraEngine cameraEngine) {
        this.controller = controller;
        this.owner = cameraEngine;
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        // Throws NullPointerException on a null device before any branch runs.
        cameraDevice.getClass();
        CancellableContinuation controller = this.controller;
        if (controller.isActive()) {
            cameraDevice.close();
            // A disconnect is reported with code 1, the same code handed to handleError below.
            controller.resumeWith(ResultKt.createFailure(new CameraErrorException(1)));
            return;
        }
        this.owner.handleError(cameraDevice, 1);
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        cameraDevice.getClass();
        CancellableContinuation controller = this.controller;
        if (controller.isActive()) {
            cameraDevice.close();
            controller.resumeWith(ResultKt.createFailure(new CameraErrorException(i)));
            return;
        }
        this.owner.handleError(cameraDevice, i);
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        cameraDevice.getClass();
        CancellableContinuation controller = this.controller;
        if (controller.isActive()) {
            controller.resumeWith(cameraDevice);
            return;
        }
        // No one is waiting for this device any more, so it is closed here rather than left open.
        cameraDevice.close();
    }
}
