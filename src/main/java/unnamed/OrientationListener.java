/*
 * Turns raw angles from OrientationEventListener into a quarter-turn device rotation stored on a
 * CameraViewModel. Each change is written to the view model's deviceRotation, its CameraEngine's
 * rotation and its UI state flow, so all three hold the same value afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrientationListener extends OrientationEventListener {
    public final CameraViewModel state;

    public OrientationListener(Context context, CameraViewModel cameraController) {
        super(context);
        this.state = cameraController;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        CameraViewModel state = this.state;
        // An unknown angle of -1 stays negative, which skips snapping and keeps the current
        // rotation.
        int rotationDegrees = (orientation == -1) ? -1 : orientation;
        int newRotation = state.deviceRotation;
        if (rotationDegrees >= 0) {
            // Snap to the nearest quarter turn, only within 25 degrees of it
            int i = (rotationDegrees + 45) / 90;
            int snapped = i % 4 * 90;
            if (snapped != newRotation) {
                // Example: 100 gives i 1, snapped 90, diff (10+540)%360 = 190, off by 10, so the
                // rotation becomes 90. 120 gives diff 210, off by 30, so the rotation stays. 350
                // gives i 4, snapped 0, diff 170, so the rotation becomes 0.
                int diff = ((rotationDegrees - snapped) + 540) % 360;
                if (Math.abs(180 - diff) <= 25) {
                    newRotation = snapped;
                }
            }
        }
        if (state.deviceRotation != newRotation) {
            state.deviceRotation = newRotation;
            CameraEngine repository = state.controller;
            repository.rotation = newRotation;
            MutableStateFlow stateFlow = state._uiState;
            Object current;
            CameraUiState viewState;
            // The loop rereads the flow and retries compareAndSet until no other writer changed it
            // in between, so concurrent updates are not overwritten.
            do {
                Object obj = stateFlow.getValue();
                current = obj;
                viewState = (CameraUiState) obj;
            } while (!stateFlow.compareAndSet(current,
                    CameraUiState.copy(
                            viewState,
                            0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0,
                            newRotation, false, false, null, null, null, 0, false, null,
                            4186111)));
        }
    }
}
