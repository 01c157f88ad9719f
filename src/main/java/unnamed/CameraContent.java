package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Content of the camera screen's constraints box: holds the 57 values CaptureContent computed and
 * hands them, with the box scope, to CameraScreen through a CameraScreenInvoker (same order).
 */
public final class CameraContent implements Function3 {
    public final Size2 previewSize;
    public final MutableState captureConfigState;
    public final CameraViewModel viewModel;
    public final MutableState videoState;
    public final GestureState activeGesture;
    public final CameraSpec capabilities;
    public final CaptureMode pendingMode;
    public final boolean proActive;
    public final ExternalCaptureMode intentRequest;
    public final MutexRunner shutterState;
    public final int stepCount;
    public final float cornerRadius;
    public final List modes;
    public final AppColors palette;
    public final Animatable fade;
    public final State coverAlpha;
    public final ValueFormatter overlay;
    public final double zoom;
    public final DetectionState overlayState;
    public final HapticHelper callbacks;
    public final MutableState cameraState;
    public final MutableState engineState;
    public final MutableState settingsVisible;
    public final MutableLongState settingsCooldown;
    public final MutableState displayState;
    public final boolean nightActive;
    public final Activity activity;
    public final LaunchMode request;
    public final MutableState captureOptionsState;
    public final boolean optionsAvailable;
    public final CoroutineScope scope;
    public final String captureLabel;
    public final boolean manualOverride;
    public final boolean autoMode;
    public final ManagedActivityResultLauncher resultLauncher;
    public final MutableState sysState;
    public final State primaryFlag;
    public final String statusText;
    public final String settingsText;
    public final String sheetText;
    public final MutableState audioGranted;
    public final String defaultCaptureLabel;
    public final MutableState pendingPermissionAction;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final String permissionText;
    public final boolean controlsHidden;
    public final MutableState importMenuVisible;
    public final MutableState selectedItemState;
    public final String controlHint;
    public final String controlDismiss;
    public final MutableState activeControl;
    public final MutableState menuOpen;
    public final Function0 onSecondary;
    public final MutableState secondaryFlagSource;
    public final MutableState primaryFlagSource;
    public final MutableState focusState;

    public CameraContent(Size2 previewSize, MutableState captureConfigState, CameraViewModel viewModel, MutableState videoState, GestureState activeGesture, CameraSpec capabilities, CaptureMode pendingMode, boolean proActive, ExternalCaptureMode intentRequest, MutexRunner shutterState, int stepCount, float cornerRadius, List modes, AppColors palette, Animatable fade, State coverAlpha, ValueFormatter overlay, double zoom, DetectionState overlayState, HapticHelper callbacks, MutableState cameraState, MutableState engineState, MutableState settingsVisible, MutableLongState settingsCooldown, MutableState displayState, boolean nightActive, Activity activity, LaunchMode request, MutableState captureOptionsState, boolean optionsAvailable, CoroutineScope scope, String captureLabel, boolean manualOverride, boolean autoMode, ManagedActivityResultLauncher resultLauncher, MutableState sysState, State primaryFlag, String statusText, String settingsText, String sheetText, MutableState audioGranted, String defaultCaptureLabel, MutableState pendingPermissionAction, Context context, ManagedActivityResultLauncher permissionLauncher, String permissionText, boolean controlsHidden, MutableState importMenuVisible, MutableState selectedItemState, String controlHint, String controlDismiss, MutableState activeControl, MutableState menuOpen, Function0 onSecondary, MutableState secondaryFlagSource, MutableState primaryFlagSource, MutableState focusState) {
        this.previewSize = previewSize;
        this.captureConfigState = captureConfigState;
        this.viewModel = viewModel;
        this.videoState = videoState;
        this.activeGesture = activeGesture;
        this.capabilities = capabilities;
        this.pendingMode = pendingMode;
        this.proActive = proActive;
        this.intentRequest = intentRequest;
        this.shutterState = shutterState;
        this.stepCount = stepCount;
        this.cornerRadius = cornerRadius;
        this.modes = modes;
        this.palette = palette;
        this.fade = fade;
        this.coverAlpha = coverAlpha;
        this.overlay = overlay;
        this.zoom = zoom;
        this.overlayState = overlayState;
        this.callbacks = callbacks;
        this.cameraState = cameraState;
        this.engineState = engineState;
        this.settingsVisible = settingsVisible;
        this.settingsCooldown = settingsCooldown;
        this.displayState = displayState;
        this.nightActive = nightActive;
        this.activity = activity;
        this.request = request;
        this.captureOptionsState = captureOptionsState;
        this.optionsAvailable = optionsAvailable;
        this.scope = scope;
        this.captureLabel = captureLabel;
        this.manualOverride = manualOverride;
        this.autoMode = autoMode;
        this.resultLauncher = resultLauncher;
        this.sysState = sysState;
        this.primaryFlag = primaryFlag;
        this.statusText = statusText;
        this.settingsText = settingsText;
        this.sheetText = sheetText;
        this.audioGranted = audioGranted;
        this.defaultCaptureLabel = defaultCaptureLabel;
        this.pendingPermissionAction = pendingPermissionAction;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.permissionText = permissionText;
        this.controlsHidden = controlsHidden;
        this.importMenuVisible = importMenuVisible;
        this.selectedItemState = selectedItemState;
        this.controlHint = controlHint;
        this.controlDismiss = controlDismiss;
        this.activeControl = activeControl;
        this.menuOpen = menuOpen;
        this.onSecondary = onSecondary;
        this.secondaryFlagSource = secondaryFlagSource;
        this.primaryFlagSource = primaryFlagSource;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        CameraScreenInvoker screen = new CameraScreenInvoker(this.previewSize, this.captureConfigState, this.viewModel, this.videoState, this.activeGesture, this.capabilities, this.pendingMode, this.proActive, this.intentRequest, this.shutterState, this.stepCount, this.cornerRadius, this.modes, this.palette, this.fade, this.coverAlpha, this.overlay, this.zoom, this.overlayState, this.callbacks, this.cameraState, this.engineState, this.settingsVisible, this.settingsCooldown, this.displayState, this.nightActive, this.activity, this.request, this.captureOptionsState, this.optionsAvailable, this.scope, this.captureLabel, this.manualOverride, this.autoMode, this.resultLauncher, this.sysState, this.primaryFlag, this.statusText, this.settingsText, this.sheetText, this.audioGranted, this.defaultCaptureLabel, this.pendingPermissionAction, this.context, this.permissionLauncher, this.permissionText, this.controlsHidden, this.importMenuVisible, this.selectedItemState, this.controlHint, this.controlDismiss, this.activeControl, this.menuOpen, this.onSecondary, this.secondaryFlagSource, this.primaryFlagSource, this.focusState);
        return ComposableLambdaKt.rememberComposableLambda(-1254796312, true, screen, composer, 0).invoke(scope, composer, changed);
    }
}
