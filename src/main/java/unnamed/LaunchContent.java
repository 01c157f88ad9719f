package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sh.hnet.camera.MainActivity;

/**
 * MainActivity's content: the camera screen for the current launch request. Its settings action
 * asks for the settings screen through the same launch state the SETTINGS extra uses.
 */
public final class LaunchContent implements Function2 {
    public final byte kind;
    public MainActivity activity;

    public LaunchContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        Composer composer = (Composer) arg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Reading the state here recomposes the content whenever a new intent is parsed.
            LaunchRequest request = (LaunchRequest) this.activity.launchState.getValue();
            Object openSettings = composer.rememberedValue();
            if (openSettings == Composer.Companion.getEmpty()) {
                openSettings = (Function0) this::openSettings;
                composer.updateRememberedValue(openSettings);
            }
            // defaults 12 leaves onSettings and onEvent unset; the view model comes from the
            // default ViewModelProvider key.
            CameraControls.ViewModelScreen(request.state, (Function0) openSettings, null, null, null, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Object openSettings() {
        LaunchRequest current = (LaunchRequest) this.activity.launchState.getValue();
        LaunchRequest request = new LaunchRequest();
        request.state = current.state;
        request.settingsRequested = true;
        this.activity.launchState.setValue(request);
        return Unit.INSTANCE;
    }
}
