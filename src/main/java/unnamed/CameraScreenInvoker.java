/*
 * Captures fifty-seven values at construction and, each time it is invoked with a
 * BoxWithConstraintsScope, a Composer and an Integer of change bits, forwards all of them to
 * CameraScreenKt.CameraScreen. Its invoke signature fits the shape of a composable content lambda
 * with a BoxWithConstraintsScope receiver. The captured values reach CameraScreen in the same
 * positions as the fields, followed by the three invoke arguments and five literal zeros.
 * Primitives and strings are fixed for the life of the instance, so changing a plain value such as
 * enabled or screenTitle needs a new instance. The MutableState, MutableLongState, Animatable and
 * launcher fields are held by reference, so every invocation passes the same holders and values
 * written into them are seen by later invocations.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableLongState;

public final class CameraScreenInvoker implements Function3 {
    public final Size2 videoSize;
    public final MutableState lensState;
    /**
     * zoomController is held by reference, so each invocation passes CameraScreen the same
     * CameraViewModel instance rather than a snapshot of its contents.
     */
    public final CameraViewModel zoomController;
    public final MutableState focusState;
    public final GestureState gesture;
    public final CameraSpec exposureMode;
    public final CaptureMode cameraMode;
    public final boolean enabled;
    public final ExternalCaptureMode settings;
    public final MutexRunner shutter;
    /**
     * Copied as an int when the instance is built; a later change in battery level reaches
     * CameraScreen only through a new instance.
     */
    public final int batteryLevel;
    public final float scale;
    public final List items;
    public final AppColors listener;
    public final Animatable topBar;
    public final State bottomBar;
    public final ValueFormatter overlay;
    public final double ratio;
    public final DetectionState theme;
    public final HapticHelper callbacks;
    public final MutableState dialogState;
    public final MutableState sheetState;
    public final MutableState menuState;
    /**
     * navigation is the only MutableLongState among the captured values, so it is the one shared
     * holder whose value is a primitive long rather than an object.
     */
    public final MutableLongState navigation;
    public final MutableState toastState;
    public final boolean showHints;
    public final Activity activity;
    public final LaunchMode permissions;
    public final MutableState pendingState;
    public final boolean compact;
    /**
     * The scope is captured at construction, so coroutines launched in it follow that scope's
     * lifetime, not this invoker's.
     */
    public final CoroutineScope session;
    public final String screenTitle;
    public final boolean visible;
    public final boolean interactive;
    /**
     * Held by reference; invoke only passes this launcher on to CameraScreen and never launches
     * anything itself.
     */
    public final ManagedActivityResultLauncher actions;
    public final MutableState flashState;
    public final State meteringMode;
    public final String cameraName;
    public final String lensName;
    public final String profileName;
    public final MutableState hdrState;
    public final String subtitle;
    public final MutableState levelState;
    public final Context appContext;
    public final ManagedActivityResultLauncher preferences;
    public final String label;
    public final boolean recording;
    public final MutableState gridState;
    public final MutableState peakingState;
    public final String primaryText;
    public final String secondaryText;
    public final MutableState zebraState;
    public final MutableState clipState;
    /**
     * Passed to CameraScreen as the function object; invoke never calls it, so its result is
     * computed only if CameraScreen calls it.
     */
    public final Function0 colorProfile;
    public final MutableState audioState;
    public final MutableState timerState;
    public final MutableState storageState;

    /**
     * Parameters must stay in the same order as the fields and the CameraScreen call. Many share a
     * type (seventeen MutableState, eight String, six boolean, two ActionList), so swapping two
     * of them still compiles and silently passes the wrong state.
     */
    public CameraScreenInvoker(Size2 videoSize, MutableState lensState, CameraViewModel zoomController, MutableState focusState, GestureState gesture, CameraSpec exposureMode, CaptureMode cameraMode, boolean enabled, ExternalCaptureMode settings, MutexRunner shutter, int batteryLevel, float scale, List items, AppColors listener, Animatable topBar, State bottomBar, ValueFormatter overlay, double ratio, DetectionState theme, HapticHelper callbacks, MutableState dialogState, MutableState sheetState, MutableState menuState, MutableLongState navigation, MutableState toastState, boolean showHints, Activity activity, LaunchMode permissions, MutableState pendingState, boolean compact, CoroutineScope session, String screenTitle, boolean visible, boolean interactive, ManagedActivityResultLauncher actions, MutableState flashState, State meteringMode, String cameraName, String lensName, String profileName, MutableState hdrState, String subtitle, MutableState levelState, Context appContext, ManagedActivityResultLauncher preferences, String label, boolean recording, MutableState gridState, MutableState peakingState, String primaryText, String secondaryText, MutableState zebraState, MutableState clipState, Function0 colorProfile, MutableState audioState, MutableState timerState, MutableState storageState) {
        // The assignments do no null checks, so a null argument is stored as is and only shows up
        // when CameraScreen uses that value.
        this.videoSize = videoSize;
        this.lensState = lensState;
        this.zoomController = zoomController;
        this.focusState = focusState;
        this.gesture = gesture;
        this.exposureMode = exposureMode;
        this.cameraMode = cameraMode;
        this.enabled = enabled;
        this.settings = settings;
        this.shutter = shutter;
        this.batteryLevel = batteryLevel;
        this.scale = scale;
        this.items = items;
        this.listener = listener;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
        this.ratio = ratio;
        this.theme = theme;
        this.callbacks = callbacks;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.menuState = menuState;
        this.navigation = navigation;
        this.toastState = toastState;
        this.showHints = showHints;
        this.activity = activity;
        this.permissions = permissions;
        this.pendingState = pendingState;
        this.compact = compact;
        this.session = session;
        this.screenTitle = screenTitle;
        this.visible = visible;
        this.interactive = interactive;
        this.actions = actions;
        this.flashState = flashState;
        this.meteringMode = meteringMode;
        this.cameraName = cameraName;
        this.lensName = lensName;
        this.profileName = profileName;
        this.hdrState = hdrState;
        this.subtitle = subtitle;
        this.levelState = levelState;
        this.appContext = appContext;
        this.preferences = preferences;
        this.label = label;
        this.recording = recording;
        this.gridState = gridState;
        this.peakingState = peakingState;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.zebraState = zebraState;
        this.clipState = clipState;
        this.colorProfile = colorProfile;
        this.audioState = audioState;
        this.timerState = timerState;
        this.storageState = storageState;
    }

    /**
     * The three arguments must be an sk, an Composer and an Integer; anything else throws
     * ClassCastException, and a null changedObj throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // The lambda receiver arrives as the first argument and is passed to CameraScreen directly
        // after the captured values.
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObj;
        Composer composer = (Composer) composerObj;
        // changed holds the caller's change bits and goes to CameraScreen unaltered, as the
        // argument right after the composer.
        int changed = (Integer) changedObj;
        // Each field is read once into a local of the same name; because every field is final,
        // this passes exactly the values the fields hold.
        Size2 videoSize = this.videoSize;
        MutableState lensState = this.lensState;
        CameraViewModel zoomController = this.zoomController;
        MutableState focusState = this.focusState;
        GestureState gesture = this.gesture;
        CameraSpec exposureMode = this.exposureMode;
        CaptureMode cameraMode = this.cameraMode;
        boolean enabled = this.enabled;
        ExternalCaptureMode settings = this.settings;
        MutexRunner shutter = this.shutter;
        int batteryLevel = this.batteryLevel;
        float scale = this.scale;
        List items = this.items;
        AppColors listener = this.listener;
        Animatable topBar = this.topBar;
        State bottomBar = this.bottomBar;
        ValueFormatter overlay = this.overlay;
        double ratio = this.ratio;
        DetectionState theme = this.theme;
        HapticHelper callbacks = this.callbacks;
        MutableState dialogState = this.dialogState;
        MutableState sheetState = this.sheetState;
        MutableState menuState = this.menuState;
        MutableLongState navigation = this.navigation;
        MutableState toastState = this.toastState;
        boolean showHints = this.showHints;
        Activity activity = this.activity;
        LaunchMode permissions = this.permissions;
        MutableState pendingState = this.pendingState;
        boolean compact = this.compact;
        CoroutineScope session = this.session;
        String screenTitle = this.screenTitle;
        boolean visible = this.visible;
        boolean interactive = this.interactive;
        ManagedActivityResultLauncher actions = this.actions;
        MutableState flashState = this.flashState;
        State meteringMode = this.meteringMode;
        String cameraName = this.cameraName;
        String lensName = this.lensName;
        String profileName = this.profileName;
        MutableState hdrState = this.hdrState;
        String subtitle = this.subtitle;
        MutableState levelState = this.levelState;
        Context appContext = this.appContext;
        ManagedActivityResultLauncher preferences = this.preferences;
        String label = this.label;
        boolean recording = this.recording;
        MutableState gridState = this.gridState;
        MutableState peakingState = this.peakingState;
        String primaryText = this.primaryText;
        String secondaryText = this.secondaryText;
        MutableState zebraState = this.zebraState;
        MutableState clipState = this.clipState;
        Function0 colorProfile = this.colorProfile;
        MutableState audioState = this.audioState;
        MutableState timerState = this.timerState;
        MutableState storageState = this.storageState;
        // Argument order is the field order, then scope, composer and changed, then five literal
        // zeros that depend on no field or argument.
        CameraScreenKt.CameraScreen(videoSize, lensState, zoomController, focusState, gesture, exposureMode, cameraMode, enabled, settings, shutter, batteryLevel, scale, items, listener, topBar, bottomBar, overlay, ratio, theme, callbacks, dialogState, sheetState, menuState, navigation, toastState, showHints, activity, permissions, pendingState, compact, session, screenTitle, visible, interactive, actions, flashState, meteringMode, cameraName, lensName, profileName, hdrState, subtitle, levelState, appContext, preferences, label, recording, gridState, peakingState, primaryText, secondaryText, zebraState, clipState, colorProfile, audioState, timerState, storageState, scope, composer, changed, 0, 0, 0, 0, 0);
        // Always returns Unit.INSTANCE; nothing from CameraScreen is passed back.
        return Unit.INSTANCE;
    }
}
