package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Each callback first checks controller.u(). While it is a cg1, the outcome goes to the
 * controller. Otherwise errors go to owner, and an opened device is closed.
 */
public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final nr controller;
    public final CameraEngine owner;
    public CameraStateCallback(nr controller, CameraEngine cameraEngine) {
        this.controller = controller;
        this.owner = cameraEngine;
    }

    @Override // android.hardware.camera2.CameraDevice.StateCallback
    public final void onDisconnected(CameraDevice cameraDevice) {
        cameraDevice.getClass();
        nr controller = this.controller;
        if (controller.u() instanceof cg1) {
            // The device is closed before the failure is delivered, so it is not left open with
            // nothing holding it.
            cameraDevice.close();
            // A disconnect is reported as error code 1, the same code owner.handleError receives
            // below.
            controller.g(co1.createFailure(new CameraErrorException(1)));
            return;
        }
        this.owner.handleError(cameraDevice, 1);
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        cameraDevice.getClass();
        nr controller = this.controller;
        if (controller.u() instanceof cg1) {
            cameraDevice.close();
            // The platform error code i is passed on unchanged.
            controller.g(co1.createFailure(new CameraErrorException(i)));
            return;
        }
        this.owner.handleError(cameraDevice, i);
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        cameraDevice.getClass();
        nr controller = this.controller;
        if (controller.u() instanceof cg1) {
            controller.g(cameraDevice);
            return;
        }
        // The controller no longer takes a result, so the freshly opened device is closed at once
        // rather than kept.
        cameraDevice.close();
    }
}
