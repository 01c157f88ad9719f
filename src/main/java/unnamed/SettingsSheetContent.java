/*
 * Holds the values the camera screen's capture content passes in, and runs as a composable lambda
 * that takes a column scope, a composer and change flags. Its body forwards the settings text, the
 * sheet text, the menuOpen state and onAction to CameraScreenKt.SettingsSheet. It skips when the
 * flags say nothing changed and the composer agrees.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of the camera screen's settings sheet. Holds everything CaptureContent hands it; the
 * body shows the sheet text and the button that opens the settings (onAction).
 */
public final class SettingsSheetContent implements Function3 {
    /**
     * Every field is final and set only by the constructor, though the MutableState fields still
     * share state with whoever created them.
     */
    public final boolean nightActive;
    public final CameraViewModel viewModel;
    public final CameraSpec capabilities;
    public final boolean optionsAvailable;
    public final boolean manualOverride;
    public final Object settings;
    public final Object intentRequest;
    public final boolean proActive;
    public final boolean autoMode;
    public final Function0 onAction;
    public final CoroutineScope scope;
    public final String settingsText;
    public final String sheetText;
    public final MutableState cameraState;
    public final Activity activity;
    public final LaunchMode request;
    public final ManagedActivityResultLauncher resultLauncher;
    public final MutableState captureOptionsState;
    public final MutableState menuOpen;
    public final MutexRunner shutterState;

    /**
     * Arguments are assigned by position, so swapping two of the boolean or MutableState
     * parameters still compiles.
     */
    public SettingsSheetContent(boolean nightActive, CameraViewModel viewModel, CameraSpec capabilities, boolean optionsAvailable, boolean manualOverride, Object settings, Object intentRequest, boolean proActive, boolean autoMode, Function0 onAction, CoroutineScope scope, String settingsText, String sheetText, MutableState cameraState, Activity activity, LaunchMode request, ManagedActivityResultLauncher resultLauncher, MutableState captureOptionsState, MutableState menuOpen, MutexRunner shutterState) {
        this.nightActive = nightActive;
        this.viewModel = viewModel;
        this.capabilities = capabilities;
        this.optionsAvailable = optionsAvailable;
        this.manualOverride = manualOverride;
        this.settings = settings;
        this.intentRequest = intentRequest;
        this.proActive = proActive;
        this.autoMode = autoMode;
        this.onAction = onAction;
        this.scope = scope;
        this.settingsText = settingsText;
        this.sheetText = sheetText;
        this.cameraState = cameraState;
        this.activity = activity;
        this.request = request;
        this.resultLauncher = resultLauncher;
        this.captureOptionsState = captureOptionsState;
        this.menuOpen = menuOpen;
        this.shutterState = shutterState;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Unboxing throws if the flags argument is null or not an Integer.
        int changed = (Integer) changedObj;
        // 17 masks bit 0 and bit 4. Flags 16 mean unchanged parameters, so the composer may skip;
        // flags 0 or 17 give true, so the body runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Passes 0 as the change flags, so SettingsSheet compares its own arguments.
            CameraScreenKt.SettingsSheet(this.settingsText, this.sheetText, this.menuOpen, this.onAction, composer, 0);
        } else {
            // Skipping keeps the previous composition of this group unchanged.
            composer.skipToGroupEnd();
        }
        // The lambda's result is Unit; all of its work is emitted into the composer.
        return Unit.INSTANCE;
    }
}
