package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OrientationListener extends OrientationEventListener {
    public final CameraController state;

    public OrientationListener(Context context, CameraController cameraController) {
        super(context);
        this.state = cameraController;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        CameraController state = this.state;
        // -1 means the orientation is unknown, e.g. the device is lying flat, and then the current
        // rotation is kept.
        int rotationDegrees = (orientation == -1) ? -1 : orientation;
        int newRotation = state.displayRotation;
        if (rotationDegrees >= 0) {
            // Snap to the nearest quarter turn, only within 25 degrees of it
            int i = (rotationDegrees + 45) / 90;
            int snapped = i % 4 * 90;
            if (snapped != newRotation) {
                int diff = ((rotationDegrees - snapped) + 540) % 360;
                if (Math.abs(180 - diff) <= 25) {
                    newRotation = snapped;
                }
            }
        }
        // The repository and the flow are written only on an actual change.
        if (state.displayRotation != newRotation) {
            state.displayRotation = newRotation;
            ImageSaver repository = state.repository;
            repository.rotation = newRotation;
            MutableStateFlow stateFlow = state.stateFlow;
            Object current;
            ViewState viewState;
            // Retries with the fresh value whenever another writer replaced it between the read
            // and the compareAndSet.
            do {
                Object obj = stateFlow.getValue();
                current = obj;
                viewState = (ViewState) obj;
            } while (!stateFlow.compareAndSet(current,
                    ViewState.copy(
                            viewState,
                            0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0,
                            newRotation, false, false, null, null, null, 0, false, null,
                            4186111)));
        }
    }
}
