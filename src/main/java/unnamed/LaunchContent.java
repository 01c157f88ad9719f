package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sh.hnet.camera.MainActivity;

/**
 * MainActivity's content: the camera screen for the current launch request, or the settings screens
 * while the activity's back stack holds one over its first entry. A new intent's navigation
 * (VideoCaptureContinuation state 0) and the camera screen's settings action push them; Back pops them.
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
            BackStack backStack = this.activity.backStack;
            Object navigation = composer.rememberedValue();
            if (navigation == Composer.Companion.getEmpty()) {
                navigation = new Navigation(0L);
                composer.updateRememberedValue(navigation);
            }
            // Each new intent (a new launch count) asking for a mode or the settings goes back to the
            // camera screen, and the SETTINGS extra opens the settings screen on it.
            EffectsKt.LaunchedEffect(request, new VideoCaptureContinuation(request, backStack, navigation, null, (byte) 0), composer, 0);
            Object openSettings = composer.rememberedValue();
            if (openSettings == Composer.Companion.getEmpty()) {
                openSettings = (Function0) () -> {
                    backStack.push(SettingsDestination.INSTANCE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(openSettings);
            }
            if (backStack.size() > 1) {
                composer.startReplaceGroup(1);
                SettingsScreenKt.SettingsArea(backStack, composer, 0);
                composer.endReplaceGroup();
            } else if (request.settingsRequested && request.state.launches != ((Navigation) navigation).getElapsedMillis()) {
                // The settings open once state 0 has run, after this frame; the camera screen is not
                // started for it.
                composer.startReplaceGroup(3);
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
}
