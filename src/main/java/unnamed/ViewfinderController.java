/*
 * Composable content lambda that takes a scope, a Composer and change flags. When it runs, it
 * derives the panel state from viewState, spec, settings and the boolean flags into a ViewState2.
 * It remembers one callback object per control, each keyed on the inputs it captures, and hands
 * the state and callbacks to EffectRunner.show. Nearly every callback is bound to controller. The
 * order of rememberedValue and changed calls must stay the same on every run, because the composer
 * matches them to slots by position.
 */
package unnamed;

import android.app.Activity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlinx.coroutines.CoroutineScope;

public final class ViewfinderController implements Function3 {
    /**
     * When true, hides both the flash control and the mode switch.
     */
    public final boolean recording;
    public final CameraViewModel controller;
    public final CameraSpec spec;
    /**
     * Hides a real flash, but a front spec can still show the control unless onOffFlashOnly is
     * set.
     */
    public final boolean flashBlocked;
    /**
     * Limits flash modes to OFF and ON, shows AUTO as OFF, and also disables the front-spec path
     * to flash visibility.
     */
    public final boolean onOffFlashOnly;
    public final SettingsSnapshot settings;
    /**
     * When non-null, hides the mode switch and clears rawMode; its lowQuality flag hides low light
     * and clears unlocked.
     */
    public final ExternalCaptureMode secondarySettings;
    /**
     * Enables the histogram value and raw mode, and hides the mode switch.
     */
    public final boolean advancedMode;
    public final boolean extendedControls;
    /**
     * When null, no extra-action callback is remembered and onExtraAction stays null.
     */
    public final Function0 extraAction;
    public final CoroutineScope coroutineScope;
    public final String label;
    /**
     * label and detail are compared by value when deciding whether to rebuild the settings launch
     * handler.
     */
    public final String detail;
    public final MutableState viewState;
    public final Activity activity;
    public final LaunchMode owner;
    public final ManagedActivityResultLauncher actions;
    /**
     * Read only for isThermalHigh in the frame-rate filter.
     */
    public final MutableState modeState;
    public final MutableState panelState;
    /**
     * Handed only to the settings launch continuation.
     */
    public final MutexRunner runner;

    public ViewfinderController(boolean recording, CameraViewModel controller, CameraSpec spec, boolean flashBlocked, boolean onOffFlashOnly, SettingsSnapshot settings, ExternalCaptureMode secondarySettings, boolean advancedMode, boolean extendedControls, Function0 extraAction, CoroutineScope coroutineScope, String label, String detail, MutableState viewState, Activity activity, LaunchMode owner, ManagedActivityResultLauncher actions, MutableState modeState, MutableState panelState, MutexRunner runner) {
        this.recording = recording;
        this.controller = controller;
        this.spec = spec;
        this.flashBlocked = flashBlocked;
        this.onOffFlashOnly = onOffFlashOnly;
        this.settings = settings;
        this.secondarySettings = secondarySettings;
        this.advancedMode = advancedMode;
        this.extendedControls = extendedControls;
        this.extraAction = extraAction;
        this.coroutineScope = coroutineScope;
        this.label = label;
        this.detail = detail;
        this.viewState = viewState;
        this.activity = activity;
        this.owner = owner;
        this.actions = actions;
        this.modeState = modeState;
        this.panelState = panelState;
        this.runner = runner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        CameraSpec spec = this.spec;
        // spec.front counts as a single flash level and as a second way to show the flash control.
        boolean singleFlashLevel = spec.front;
        boolean hasFlash = spec.flash;
        Object contentScope = scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();
        // Unless bit 4 of changed is set with bit 0 clear (masked value 16), the body must run;
        // e.g. 0 or 17 force it, while 16 lets the composer skip to skipToGroupEnd below.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            MutableState viewState = this.viewState;
            // True only for CaptureMode.VIDEO; this value becomes ViewState2.enabled.
            boolean isVideo = ((CameraUiState) viewState.getValue()).mode == CaptureMode.VIDEO;
            boolean recording = this.recording;
            CameraViewModel controller = this.controller;
            boolean flashBlocked = this.flashBlocked;
            boolean onOffFlashOnly = this.onOffFlashOnly;
            // For example, a front spec with no flash shows the control when not recording, not in
            // MP50 mode, and onOffFlashOnly is false.
            boolean flashVisible = !recording && !controller.isMp50Mode() && (hasFlash && !flashBlocked || singleFlashLevel && !onOffFlashOnly);
            // Otherwise every FlashMode entry is offered.
            List flashModes = onOffFlashOnly ? CollectionsKt.listOf(new FlashMode[]{FlashMode.OFF, FlashMode.ON}) : FlashMode.getEntries();
            // Keeps the selection inside the two-entry list, which has no AUTO.
            FlashMode flash = (onOffFlashOnly && ((CameraUiState) viewState.getValue()).flashMode == FlashMode.AUTO) ? FlashMode.OFF : ((CameraUiState) viewState.getValue()).flashMode;
            boolean hasLowLightMode = spec.videoStabilization;
            // A front spec always reports one level; otherwise the count is spec.flashLevels.
            int flashLevelCount = singleFlashLevel ? 1 : spec.flashLevels;
            Integer savedFlashLevel = ((CameraUiState) viewState.getValue()).flashStrength;
            // A null saved strength falls back to spec.flashDefaultLevel.
            int flashLevel = savedFlashLevel != null ? savedFlashLevel.intValue() : spec.flashDefaultLevel;
            int timer = ((CameraUiState) viewState.getValue()).timerSeconds;
            SettingsSnapshot settings = this.settings;
            AspectRatio aspect = settings.aspect;
            boolean videoUhd = settings.videoUhd;
            GridType grid = settings.grid;
            boolean level = settings.level;
            boolean hdrVideo = settings.hdrVideo;
            // True only when controller reports low frame rate mode and spec.videoStabilization is
            // set.
            boolean lowLightActive = controller.isLowFrameRateMode() && hasLowLightMode;
            boolean hasFeature = spec.video.contains(MathUtils.videoCapability);
            // For example, filtered rates 24, 30, 60 with thermal high and UHD on leave 24 and 30;
            // if either condition is off, all three stay.
            List frameRates = CameraControls.filterDelayOptions(spec.fixedFps);
            ArrayList allowedFrameRates = new ArrayList();
            for (Object frameRate : frameRates) {
                int rate = ((Number) frameRate).intValue();
                // Rates above 30 are dropped when UHD video is on and the current mode limits the frame rate
                if (!((PhoneState) this.modeState.getValue()).isThermalHigh() || !videoUhd || rate <= 30) {
                    allowedFrameRates.add(frameRate);
                }
            }
            int targetFrameRate = controller.videoFrameRate();
            boolean overlayEnabled = ((CameraUiState) viewState.getValue()).torchEnabled;
            // Unlike flashVisible, this ignores recording, MP50 mode and the front-spec path.
            boolean flashAvailable = hasFlash && !flashBlocked;
            // Needs at least one lens and MP50 mode off.
            boolean extraModesVisible = !spec.lenses.isEmpty() && !controller.isMp50Mode();
            MotionPhotoMode motionPhoto = settings.motionPhoto;
            ExternalCaptureMode secondarySettings = this.secondarySettings;
            boolean advancedMode = this.advancedMode;
            // Shown only when there is no secondarySettings, no recording and no advancedMode.
            boolean modeSwitchVisible = secondarySettings == null && !recording && !advancedMode;
            // When secondarySettings is set, low light stays visible only if lowQuality is false.
            boolean lowLightVisible = hasLowLightMode && (secondarySettings == null || !secondarySettings.lowQuality);
            // False only when secondarySettings is set and lowQuality is true.
            boolean unlocked = !(secondarySettings != null && secondarySettings.lowQuality);
            boolean ultraHdr = settings.ultraHdr;
            Boolean proHistogram = settings.proHistogram;
            Function0 extraCallback = null;
            // Outside advancedMode the histogram value is null, whatever the setting holds.
            Boolean shownHistogram = advancedMode ? proHistogram : null;
            SamplingMode rawMode = settings.rawMode;
            SamplingMode mp50 = SamplingMode.MP50;
            // Order matters: an unsupported MP50 is first downgraded to OFF, and the next check
            // may then null the whole value, which takes precedence.
            if (rawMode == mp50 && !SpecUtils.supportsMp50(spec)) {
                rawMode = SamplingMode.OFF;
            }
            // rawMode becomes null when secondarySettings is set, spec.raw is null, or
            // advancedMode is off.
            if (secondarySettings != null || (spec.raw == null || !advancedMode)) {
                rawMode = null;
            }
            if (!SpecUtils.supportsMp50(spec)) {
                mp50 = null;
            }
            // Always three entries; the third is null when the spec lacks MP50 support.
            ArrayList rawModes = CollectionsKt.arrayListOf(new SamplingMode[]{SamplingMode.OFF, SamplingMode.RAW, mp50});
            // Each of these values fails fast with NullPointerException if it is null, before the
            // state is built.
            flash.getClass();
            flashModes.getClass();
            aspect.getClass();
            grid.getClass();
            motionPhoto.getClass();
            // minWidth receives the flash level count, minHeight the chosen level, margin the
            // timer seconds, pending the filtered frame rates and count the target rate.
            ViewState2 viewState2 = new ViewState2();
            viewState2.enabled = isVideo;
            viewState2.visible = flashVisible;
            viewState2.theme = flash;
            viewState2.entries = flashModes;
            viewState2.minWidth = flashLevelCount;
            viewState2.minHeight = flashLevel;
            viewState2.margin = timer;
            viewState2.dataSource = aspect;
            viewState2.layoutParams = grid;
            viewState2.focusable = level;
            viewState2.clipped = hdrVideo;
            viewState2.expanded = lowLightActive;
            viewState2.checked = hasFeature;
            viewState2.reversed = videoUhd;
            viewState2.pending = allowedFrameRates;
            viewState2.count = targetFrameRate;
            viewState2.multiline = overlayEnabled;
            viewState2.animated = flashAvailable;
            viewState2.enabledByDefault = extraModesVisible;
            viewState2.textStyle = motionPhoto;
            viewState2.selected = modeSwitchVisible;
            viewState2.hovered = lowLightVisible;
            viewState2.pressed = unlocked;
            viewState2.dragging = ultraHdr;
            boolean extendedControls = this.extendedControls;
            viewState2.removable = extendedControls;
            viewState2.selectable = shownHistogram;
            viewState2.styleSet = rawMode;
            viewState2.items = rawModes;
            // Publishes the state fields before the object is shared; each later fence does the
            // same for the object just filled.
            VarHandle.storeStoreFence();
            // Remember pattern: the cached setFlash reference is reused unless controller is a
            // different instance or the slot is empty, in which case a new one is stored.
            boolean flashChanged = composer.changedInstance(controller);
            Object rememberedFlash = composer.rememberedValue();
            // Composer.Empty marks a slot that was never written, so every remember block builds
            // its object on the first run.
            Object empty = Composer.Companion.getEmpty();
            if (flashChanged || rememberedFlash == empty) {
                // Arity-1 reference bound to controller, named by its method name and JVM
                // signature as CameraViewModel.setFlash.
                FrameProcessor2 setFlash = new FrameProcessor2(1, controller, CameraViewModel.class, "setFlash", "setFlash(Lsh/hnet/camera/camera/Flash;)V", 0, (byte) 5);
                composer.updateRememberedValue(setFlash);
                rememberedFlash = setFlash;
            }
            // Cast back from the untyped slot, so the value remembered at this position must be a
            // FunctionReference.
            FunctionReference flashReference = (FunctionReference) rememberedFlash;
            boolean flashLevelChanged = composer.changedInstance(controller);
            Object rememberedFlashLevel = composer.rememberedValue();
            if (flashLevelChanged || rememberedFlashLevel == empty) {
                // Same pattern for setFlashLevel, which takes an int.
                FrameProcessor2 setFlashLevel = new FrameProcessor2(1, controller, CameraViewModel.class, "setFlashLevel", "setFlashLevel(I)V", 0, (byte) 6);
                composer.updateRememberedValue(setFlashLevel);
                rememberedFlashLevel = setFlashLevel;
            }
            FunctionReference flashLevelReference = (FunctionReference) rememberedFlashLevel;
            boolean timerChanged = composer.changedInstance(controller);
            Object rememberedTimer = composer.rememberedValue();
            if (timerChanged || rememberedTimer == empty) {
                FrameProcessor2 setTimer = new FrameProcessor2(1, controller, CameraViewModel.class, "setTimer", "setTimer(I)V", 0, (byte) 7);
                composer.updateRememberedValue(setTimer);
                rememberedTimer = setTimer;
            }
            FunctionReference timerReference = (FunctionReference) rememberedTimer;
            boolean torchChanged = composer.changedInstance(controller);
            Object rememberedTorch = composer.rememberedValue();
            if (torchChanged || rememberedTorch == empty) {
                // Arity-0 reference to toggleTorch, with the same keying on controller.
                NoArgMethodReference toggleTorch = new NoArgMethodReference(0, controller, CameraViewModel.class, "toggleTorch", "toggleTorch()V", 0, (byte) 5);
                composer.updateRememberedValue(toggleTorch);
                rememberedTorch = toggleTorch;
            }
            FunctionReference torchReference = (FunctionReference) rememberedTorch;
            Function0 extraAction = this.extraAction;
            MutableState panelState = this.panelState;
            // The two branches use different group keys, so the remembered slot exists only while
            // extraAction is non-null; the null branch leaves extraCallback null.
            if (extraAction == null) {
                composer.startReplaceGroup(714519674);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(714519675);
                // Keyed on equality of extraAction rather than on instance identity.
                boolean actionChanged = composer.changed(extraAction);
                Object rememberedAction = composer.rememberedValue();
                if (actionChanged || rememberedAction == empty) {
                    // The kind 9 handler captures extraAction and panelState.
                    ExtraActionHandler actionHandler = new ExtraActionHandler((byte) 9);
                    rememberedAction = actionHandler;
                    actionHandler.action = extraAction;
                    actionHandler.state = panelState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedAction);
                }
                extraCallback = (Function0) rememberedAction;
                composer.endReplaceGroup();
            }
            // The remembered references are used through their Function1 interface.
            Function1 onFlashChange = (Function1) flashReference;
            Function1 onFlashLevelChange = (Function1) flashLevelReference;
            Function1 onTimerChange = (Function1) timerReference;
            boolean aspectChanged = composer.changedInstance(controller);
            Object rememberedAspect = composer.rememberedValue();
            if (aspectChanged || rememberedAspect == empty) {
                // StateActionHandler kinds 1 to 7 and then 0 each hold controller. They are stored
                // in that order as the aspect, grid, level, HDR video, low light, frame rate,
                // ultra HDR and histogram callbacks.
                StateActionHandler handler = new StateActionHandler((byte) 1);
                rememberedAspect = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedAspect);
            }
            Function1 onAspectChange = (Function1) rememberedAspect;
            boolean gridChanged = composer.changedInstance(controller);
            Object rememberedGrid = composer.rememberedValue();
            if (gridChanged || rememberedGrid == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 2);
                rememberedGrid = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedGrid);
            }
            Function1 onGridChange = (Function1) rememberedGrid;
            boolean levelChanged = composer.changedInstance(controller);
            Object rememberedLevel = composer.rememberedValue();
            if (levelChanged || rememberedLevel == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 3);
                rememberedLevel = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedLevel);
            }
            Function1 onLevelChange = (Function1) rememberedLevel;
            boolean controllerChanged = composer.changedInstance(controller);
            CoroutineScope coroutineScope = this.coroutineScope;
            // The non-short-circuit | makes every changed call run, so each one consumes its slot
            // even when an earlier check already reported a change.
            boolean launchInputsChanged = controllerChanged | composer.changedInstance(coroutineScope) | composer.changedInstance(settings);
            String label = this.label;
            boolean labelChanged = launchInputsChanged | composer.changed(label);
            String detail = this.detail;
            boolean detailChanged = labelChanged | composer.changed(detail);
            Object rememberedLaunch = composer.rememberedValue();
            if (detailChanged || rememberedLaunch == empty) {
                // The kind 1 continuation captures controller, settings, label, detail,
                // panelState, the scope and runner, and it becomes onOpenSettings.
                LaunchContinuation launchContinuation = new LaunchContinuation((byte) 1);
                rememberedLaunch = launchContinuation;
                launchContinuation.application = controller;
                launchContinuation.settings = settings;
                launchContinuation.text = label;
                launchContinuation.continuation = detail;
                launchContinuation.loadingState = panelState;
                launchContinuation.scope = coroutineScope;
                launchContinuation.callback = this.runner;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedLaunch);
            }
            // The continuation is used as a plain Function0.
            Function0 onOpenSettings = (Function0) rememberedLaunch;
            boolean hdrVideoChanged = composer.changedInstance(controller);
            Object rememberedHdrVideo = composer.rememberedValue();
            if (hdrVideoChanged || rememberedHdrVideo == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 4);
                rememberedHdrVideo = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedHdrVideo);
            }
            Function1 onHdrVideoChange = (Function1) rememberedHdrVideo;
            boolean lowLightChanged = composer.changedInstance(controller);
            Object rememberedLowLight = composer.rememberedValue();
            if (lowLightChanged || rememberedLowLight == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 5);
                rememberedLowLight = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedLowLight);
            }
            Function1 onLowLightChange = (Function1) rememberedLowLight;
            Function0 onToggleTorch = (Function0) torchReference;
            boolean cameraActionChanged = composer.changedInstance(controller);
            Object rememberedCameraAction = composer.rememberedValue();
            if (cameraActionChanged || rememberedCameraAction == empty) {
                // The kind 0 task targets controller and becomes onCameraAction.
                CameraActionTask task = new CameraActionTask((byte) 0);
                rememberedCameraAction = task;
                task.target = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedCameraAction);
            }
            Function0 onCameraAction = (Function0) rememberedCameraAction;
            boolean frameRateChanged = composer.changedInstance(controller);
            Object rememberedFrameRate = composer.rememberedValue();
            if (frameRateChanged || rememberedFrameRate == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 6);
                rememberedFrameRate = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedFrameRate);
            }
            Function1 onFrameRateChange = (Function1) rememberedFrameRate;
            boolean ultraHdrChanged = composer.changedInstance(controller);
            Object rememberedUltraHdr = composer.rememberedValue();
            if (ultraHdrChanged || rememberedUltraHdr == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 7);
                rememberedUltraHdr = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedUltraHdr);
            }
            Function1 onUltraHdrChange = (Function1) rememberedUltraHdr;
            boolean histogramChanged = composer.changedInstance(controller);
            Object rememberedHistogram = composer.rememberedValue();
            if (histogramChanged || rememberedHistogram == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 0);
                rememberedHistogram = handler;
                handler.viewModel = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedHistogram);
            }
            Function1 onProHistogramChange = (Function1) rememberedHistogram;
            // The open handler is rebuilt when viewState, controller, extendedControls, activity,
            // owner or actions changes; the | chain makes all six checks run.
            boolean stateChanged = composer.changed(viewState) | composer.changedInstance(controller) | composer.changed(extendedControls);
            Activity activity = this.activity;
            boolean activityChanged = stateChanged | composer.changedInstance(activity);
            LaunchMode owner = this.owner;
            boolean ownerChanged = activityChanged | composer.changedInstance(owner);
            ManagedActivityResultLauncher actions = this.actions;
            boolean actionsChanged = ownerChanged | composer.changedInstance(actions);
            Object rememberedOpen = composer.rememberedValue();
            if (actionsChanged || rememberedOpen == empty) {
                OpenActionHandler openHandler = new OpenActionHandler((byte) 1);
                rememberedOpen = openHandler;
                openHandler.controller = controller;
                openHandler.viewState = viewState;
                openHandler.panelState = panelState;
                // extendedControls is captured as a value, so a change to it must rebuild this
                // handler, which is why it is part of the key.
                openHandler.extendedControls = extendedControls;
                openHandler.activity = activity;
                openHandler.owner = owner;
                openHandler.actions = actions;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedOpen);
            }
            Function0 onOpenMore = (Function0) rememberedOpen;
            // Every callback except onExtraAction must be non-null; each check throws before
            // ViewfinderCallbacks is built.
            onFlashChange.getClass();
            onFlashLevelChange.getClass();
            onTimerChange.getClass();
            onAspectChange.getClass();
            onGridChange.getClass();
            onLevelChange.getClass();
            onOpenSettings.getClass();
            onHdrVideoChange.getClass();
            onLowLightChange.getClass();
            onToggleTorch.getClass();
            onCameraAction.getClass();
            onFrameRateChange.getClass();
            onUltraHdrChange.getClass();
            onProHistogramChange.getClass();
            onOpenMore.getClass();
            // Bundles the fifteen required callbacks plus the optional extra action.
            ViewfinderCallbacks callbacks = new ViewfinderCallbacks();
            callbacks.onFlashChange = onFlashChange;
            callbacks.onFlashLevelChange = onFlashLevelChange;
            callbacks.onTimerChange = onTimerChange;
            callbacks.onAspectChange = onAspectChange;
            callbacks.onGridChange = onGridChange;
            callbacks.onLevelChange = onLevelChange;
            callbacks.onOpenSettings = onOpenSettings;
            callbacks.onHdrVideoChange = onHdrVideoChange;
            callbacks.onLowLightChange = onLowLightChange;
            callbacks.onToggleTorch = onToggleTorch;
            callbacks.onCameraAction = onCameraAction;
            callbacks.onFrameRateChange = onFrameRateChange;
            callbacks.onUltraHdrChange = onUltraHdrChange;
            callbacks.onProHistogramChange = onProHistogramChange;
            callbacks.onOpenMore = onOpenMore;
            // Null when extraAction is null.
            callbacks.onExtraAction = extraCallback;
            VarHandle.storeStoreFence();
            // Passes 0 as the change flags.
            EffectRunner.show(viewState2, callbacks, composer, 0);
        } else {
            // Reached when the composer skips, so the state and callbacks are not rebuilt.
            composer.skipToGroupEnd();
        }
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }
}
