package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sh.hnet.camera.MainActivity;

/**
 * MainActivity's content: the camera screen for the current launch request, or the settings screens
 * when the request asks for them or the activity's back stack holds one. The camera screen's settings
 * action asks for the settings screen through the same launch state the SETTINGS extra uses; Back on
 * it clears the request again.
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
                openSettings = (Function0) () -> showSettings(true);
                composer.updateRememberedValue(openSettings);
            }
            BackStack backStack = this.activity.backStack;
            if (request.settingsRequested || backStack.size() > 1) {
                composer.startReplaceGroup(1);
                Object closeSettings = composer.rememberedValue();
                if (closeSettings == Composer.Companion.getEmpty()) {
                    closeSettings = (Function0) () -> showSettings(false);
                    composer.updateRememberedValue(closeSettings);
                }
                SettingsScreenKt.SettingsArea(backStack, (Function0) closeSettings, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2);
                // defaults 12 leaves onSettings and onEvent unset; the view model comes from the
                // default ViewModelProvider key.
                CameraControls.ViewModelScreen(request.state, (Function0) openSettings, null, null, null, composer, 0, 12);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Shows or leaves the settings screen; the launch mode stays. */
    private Object showSettings(boolean shown) {
        LaunchRequest current = (LaunchRequest) this.activity.launchState.getValue();
        LaunchRequest request = new LaunchRequest();
        request.state = current.state;
        request.settingsRequested = shown;
        this.activity.launchState.setValue(request);
        return Unit.INSTANCE;
    }
}
