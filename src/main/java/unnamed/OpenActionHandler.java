package unnamed;

import android.app.Activity;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The viewfinder panel's location (geotag) toggle, kind 1: it turns geotagging off when it is on,
 * and otherwise turns it on, asking for the location permission through actions when needed.
 */
public final class OpenActionHandler implements Function0 {
    public final byte kind;
    public CameraViewModel controller;
    public MutableState viewState;
    public MutableState panelState;
    public boolean extendedControls;
    public Activity activity;
    public LaunchMode owner;
    public ManagedActivityResultLauncher actions;

    public OpenActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CameraControls.requestCameraPermissions(((CameraUiState) viewState.getValue()).settings.geotagging, controller, activity, owner, actions);
        return Unit.INSTANCE;
    }
}
