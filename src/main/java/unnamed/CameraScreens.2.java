package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CameraScreens {

    /**
     * Size steps from 2000 to 10000: spaced by 1000 up to 6000, then by 2000.
     */
    public static final Set<Integer> LargeSizeSteps = SetUtils.toSet(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});

    /**
     * ISO values double at each step, from 25 up to 12800, ten entries.
     */
    public static final Set<Integer> isoValues = SetUtils.toSet(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});

    public static final LinkedHashSet SHUTTER_SPEED_NANOS;

    public static final void CaptureContent(int changed, LaunchRequest request, Function0 onAction, Function0 onSecondary,
            ActivityCallback onCameraReady, Composer composer, CameraViewModel viewModel) {
        composer.startRestartGroup(-1996583254);
        // Each parameter owns a 3-bit slot of this mask: viewModel bits 1-3, request bits 4-6,
        // onAction bits 7-9, onSecondary bits 10-12 and onCameraReady bits 13-15. In each slot the
        // upper value (4, 32, 256, 2048, 16384) marks the argument as changed and the lower one
        // (2, 16, 128, 1024, 8192) marks it as the same. Bits the caller passed in changed are
        // kept.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(request) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128) | (composer.changedInstance(onSecondary) ? 2048 : 1024)
                | (composer.changedInstance(onCameraReady) ? 16384 : 8192);
        // The mask 0x2493 keeps bit 0 plus each parameter's "same" bit. The second argument is
        // false only when bit 0 is clear and all five arguments are marked the same, because 2 +
        // 16 + 128 + 1024 + 8192 = 9362.
        if (composer.Y(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            Callbacks callbacks = CameraEnvironment.rememberCallbacks(composer);
            Overlay overlay = CameraEnvironment.rememberOverlay(composer);
            ValueFlow cameraStateFlow = viewModel.cameraState;
            SysStore sysStore = viewModel.sysStore;
            ValueFlow recordingFlow = viewModel.recording;
            MutableState cameraState = FlowStates.collect(cameraStateFlow, composer, 0);
            MutableState engineState = FlowStates.collect(viewModel.engineState, composer, 0);
            // Each rememberedValue/updateRememberedValue pair below reads the next slot in call
            // order. The pairs must therefore run in the same order on every pass. Adding one,
            // removing one or making one conditional shifts every later slot and hands the wrong
            // object to the casts that follow.
            Object rememberedStart = composer.rememberedValue();
            EmptyValue empty = Composers.EMPTY;
            if (rememberedStart == empty) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The start time uses uptimeMillis, which does not advance during deep sleep. The
                // reset action, the HUD effect and the input handlers all share this one holder.
                rememberedStart = new Navigation(uptimeMillis);
                composer.updateRememberedValue(rememberedStart);
            }
            Navigation startTime = (Navigation) rememberedStart;
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = new ResetTimeAction(startTime, (byte) 0);
                composer.updateRememberedValue(rememberedReset);
            }
            Function0 resetStartTime = (Function0) rememberedReset;
            BooleanState recording = FlowStates.collect(recordingFlow, composer, 0);
            MutableState primaryFlagSource = FlowStates.collect(viewModel.primaryFlag, composer, 0);
            MutableState secondaryFlagSource = FlowStates.collect(viewModel.secondaryFlag, composer, 0);
            Object rememberedPrimaryFlag = composer.rememberedValue();
            if (rememberedPrimaryFlag == empty) {
                rememberedPrimaryFlag = SnapshotStates.derivedStateOf(new StateAction(primaryFlagSource, (byte) 22));
                composer.updateRememberedValue(rememberedPrimaryFlag);
            }
            BooleanState primaryFlag = (BooleanState) rememberedPrimaryFlag;
            Object rememberedSecondaryFlag = composer.rememberedValue();
            if (rememberedSecondaryFlag == empty) {
                rememberedSecondaryFlag = SnapshotStates.derivedStateOf(new StateAction(secondaryFlagSource, (byte) 24));
                composer.updateRememberedValue(rememberedSecondaryFlag);
            }
            BooleanState secondaryFlag = (BooleanState) rememberedSecondaryFlag;
            // busy is true while anything is in flight. That covers a pending mode switch or
            // capture, a running timer, a recording, a busy camera, active captures, or either
            // flag being set. It is false only when all of these are clear.
            boolean busy;
            if (getSettingsState(engineState).pendingMode == null && getCameraState(cameraState).pendingCapture == null
                    && getCameraState(cameraState).timerRemaining <= 0 && (RecordingState) recording.getValue() == null
                    && !CameraStates.isBusy(getCameraState(cameraState))
                    && getCameraState(cameraState).activeCaptures <= 0 && !isPrimaryFlagSet(primaryFlag)
                    && !isFlagSet(secondaryFlag)) {
                busy = false;
            } else {
                busy = true;
            }
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                rememberedFlag = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            // The reset effect is keyed on this copy of the camera state together with busy, not
            // on the collected state object itself. Any change in either key relaunches it.
            CameraState stateKey = CameraState.copy(getCameraState(cameraState), 0, null, 0.0, 0, null, false, false, null,
                    null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 2203631);
            Boolean busyKey = busy;
            Object rememberedResetEffect = composer.rememberedValue();
            if (rememberedResetEffect == empty) {
                rememberedResetEffect = new ResetOnChangeEffect(resetStartTime, null, (byte) 1);
                composer.updateRememberedValue(rememberedResetEffect);
            }
            EffectRunner.launchedEffectWithKeys(stateKey, busyKey, (Function2) rememberedResetEffect, composer);
            LifecycleEvent startEvent = LifecycleEvent.ON_START;
            Object rememberedStartAction = composer.rememberedValue();
            if (rememberedStartAction == empty) {
                rememberedStartAction = new ForwardAction(resetStartTime, (byte) 5);
                composer.updateRememberedValue(rememberedStartAction);
            }
            UiEffects.onEvent(startEvent, null, (Function0) rememberedStartAction, composer, 390);
            Boolean busyEffectKey = busy;
            boolean busyChanged = composer.changed(busy);
            Object rememberedHudEffect = composer.rememberedValue();
            // The HUD effect captures busy by value, so it is rebuilt whenever busy flips, besides
            // being keyed on it.
            if (busyChanged || rememberedHudEffect == empty) {
                rememberedHudEffect = new HudVisibilityEffect(busy, flagState, startTime, null, (byte) 4);
                composer.updateRememberedValue(rememberedHudEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedHudEffect, composer, busyEffectKey);
            Object rememberedHlg = composer.rememberedValue();
            // hlgState is seeded once from the dynamic range at first composition. After that only
            // the sync effect below updates it, and that effect relaunches when dynamicRange or
            // gesture changes.
            if (rememberedHlg == empty) {
                rememberedHlg = StateFactory.mutableStateOf(getSettingsState(engineState).dynamicRange == DynamicRange.HLG);
                composer.updateRememberedValue(rememberedHlg);
            }
            MutableState hlgState = (MutableState) rememberedHlg;
            DynamicRange dynamicRange = getSettingsState(engineState).dynamicRange;
            GestureState gesture = getSettingsState(engineState).gesture;
            boolean engineChanged = composer.changed(engineState);
            Object rememberedHlgEffect = composer.rememberedValue();
            if (engineChanged || rememberedHlgEffect == empty) {
                rememberedHlgEffect = new StateSyncEffect(engineState, hlgState, null, (byte) 0);
                composer.updateRememberedValue(rememberedHlgEffect);
            }
            EffectRunner.launchedEffectWithKeys(dynamicRange, gesture, (Function2) rememberedHlgEffect, composer);
            // The second flag is on for HLG and also whenever the recording state is a SaveError.
            ApplyScreenFlags(readBooleanState(flagState),
                    readFlagState(hlgState) || (RecordingState) recording.getValue() instanceof SaveError, composer, 0);
            MutableState focusState = FlowStates.collect(viewModel.focusState, composer, 0);
            CameraSettings2 capabilities = viewModel.getCapabilities();
            MutableState captureConfigState = FlowStates.collect(viewModel.captureConfigFlow, composer, 0);
            boolean configChanged = composer.changed((CaptureConfig) captureConfigState.getValue());
            Object rememberedPreviewSize = composer.rememberedValue();
            // This is recomputed only when the collected capture config changes. A null config
            // gives a null preview size.
            if (configChanged || rememberedPreviewSize == empty) {
                CaptureConfig config = (CaptureConfig) viewModel.captureConfig.getValue();
                PixelSize size;
                if (config != null) {
                    // getClass() on engine throws NullPointerException when engine is null, before
                    // resolvePreviewSize runs.
                    viewModel.engine.getClass();
                    size = CameraEngine.resolvePreviewSize(config);
                } else {
                    size = null;
                }
                composer.updateRememberedValue(size);
                rememberedPreviewSize = size;
            }
            PixelSize previewSize = (PixelSize) rememberedPreviewSize;
            MutableState videoState = FlowStates.collect(viewModel.videoClip, composer, 0);
            // bits of the dirty mask that belong to viewModel
            int viewModelBits = dirty & 0xe;
            // A viewModel slot value of 4 means the caller already reported viewModel as changed;
            // otherwise the instance is compared again here. The same test recurs wherever a
            // remembered object captures viewModel, so a new view model always rebuilds those
            // callbacks and effects.
            int resumeChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedResume = composer.rememberedValue();
            if (resumeChanged != 0 || rememberedResume == empty) {
                rememberedResume = new ViewModelResumeCallback(viewModel, (byte) 8);
                composer.updateRememberedValue(rememberedResume);
            }
            // The resume callback captures viewModel, so it is rebuilt whenever the view model
            // changes.
            UiEffects.onResume(null, (ActivityCallback) rememberedResume, composer, 6);
            boolean bindingChanged = composer.changedInstance(context) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object rememberedBinding = composer.rememberedValue();
            if (bindingChanged || rememberedBinding == empty) {
                rememberedBinding = new ContextBinding(context, viewModel, (byte) 0);
                composer.updateRememberedValue(rememberedBinding);
            }
            ActivityCallback binding = (ActivityCallback) rememberedBinding;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, this effect is set up once while the screen stays in composition. It
            // is not restarted when the binding object is rebuilt.
            EffectRunner.disposableEffect(unit, binding, composer);
            Object rememberedImportMenu = composer.rememberedValue();
            if (rememberedImportMenu == empty) {
                rememberedImportMenu = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedImportMenu);
            }
            MutableState importMenuVisible = (MutableState) rememberedImportMenu;
            Boolean importPending = getCameraState(cameraState).importRequest != null;
            boolean cameraChanged = composer.changed(cameraState);
            Object rememberedImportEffect = composer.rememberedValue();
            if (cameraChanged || rememberedImportEffect == empty) {
                rememberedImportEffect = new StateSyncEffect(cameraState, importMenuVisible, null, (byte) 1);
                composer.updateRememberedValue(rememberedImportEffect);
            }
            // Keyed on whether an import request exists, so swapping one pending request for
            // another does not relaunch the effect.
            EffectRunner.launchedEffect((Function2) rememberedImportEffect, composer, importPending);
            Object rememberedSettingsVisible = composer.rememberedValue();
            if (rememberedSettingsVisible == empty) {
                rememberedSettingsVisible = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSettingsVisible);
            }
            MutableState settingsVisible = (MutableState) rememberedSettingsVisible;
            Object rememberedCooldown = composer.rememberedValue();
            if (rememberedCooldown == empty) {
                rememberedCooldown = new Navigation(0L);
                composer.updateRememberedValue(rememberedCooldown);
            }
            Navigation settingsCooldown = (Navigation) rememberedCooldown;
            Object rememberedMenuOpen = composer.rememberedValue();
            if (rememberedMenuOpen == empty) {
                rememberedMenuOpen = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenuOpen);
            }
            MutableState menuOpen = (MutableState) rememberedMenuOpen;
            Boolean settingsShown = (Boolean) settingsVisible.getValue();
            // Unboxing check: this throws NullPointerException if the settings visibility ever
            // holds null.
            settingsShown.getClass();
            Long cooldownValue = settingsCooldown.currentValue();
            Object rememberedSettingsReset = composer.rememberedValue();
            if (rememberedSettingsReset == empty) {
                rememberedSettingsReset = new DelayedReset(settingsVisible, null, (byte) 3);
                composer.updateRememberedValue(rememberedSettingsReset);
            }
            // Keyed on both the visibility and the cooldown value, so showing settings or changing
            // the cooldown restarts the delayed reset.
            EffectRunner.launchedEffectWithKeys(settingsShown, cooldownValue, (Function2) rememberedSettingsReset, composer);
            CameraEvent lastEvent = getCameraState(cameraState).lastEvent;
            boolean cameraChangedForEvent = composer.changed(cameraState);
            Object rememberedEventEffect = composer.rememberedValue();
            if (cameraChangedForEvent || rememberedEventEffect == empty) {
                rememberedEventEffect = new StateSyncEffect(cameraState, settingsVisible, null, (byte) 2);
                composer.updateRememberedValue(rememberedEventEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedEventEffect, composer, lastEvent);
            // This effect is rebuilt when the viewModel or the callbacks object changes. Its key
            // is Unit, so the rebuilt effect does not relaunch a running one.
            boolean callbacksChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks);
            Object rememberedCallbacksEffect = composer.rememberedValue();
            if (callbacksChanged || rememberedCallbacksEffect == empty) {
                rememberedCallbacksEffect = new ViewModelEffect(viewModel, callbacks, null, (byte) 0);
                composer.updateRememberedValue(rememberedCallbacksEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedCallbacksEffect, composer, unit);
            Object rememberedFade = composer.rememberedValue();
            float zero = 0.0F;
            if (rememberedFade == empty) {
                rememberedFade = SettingsItem.animatable(0.0F);
                composer.updateRememberedValue(rememberedFade);
            }
            Animatable fade = (Animatable) rememberedFade;
            boolean fadeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks)
                    | composer.changedInstance(fade);
            Object rememberedFadeEffect = composer.rememberedValue();
            if (fadeChanged || rememberedFadeEffect == empty) {
                rememberedFadeEffect = new ScopedEffect(viewModel, callbacks, fade, null, (byte) 1);
                composer.updateRememberedValue(rememberedFadeEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedFadeEffect, composer, unit);
            BooleanState initializing = FlowStates.collect(viewModel.initializing, composer, 0);
            int coverShown;
            // The cover shows when it was requested and initialization has finished, or whenever a
            // video clip is present.
            if (getSettingsState(engineState).coverRequested && !(Boolean) initializing.getValue()
                    || (VideoClip) videoState.getValue() != null) {
                coverShown = 1;
            } else {
                coverShown = 0;
            }
            // The target is 0 while the cover is shown and 1 otherwise. Showing animates over 300
            // ms. Hiding snaps once initialization is done, and takes 150 ms while still
            // initializing.
            float coverTarget = coverShown == 0 ? 1.0F : zero;
            int duration;
            MotionSpec coverSpec;
            if (coverShown != 0) {
                duration = 300;
                coverSpec = EffectRunner.tween(duration, 6, null);
            } else if (!(Boolean) initializing.getValue()) {
                coverSpec = new SnapMotionSpec();
            } else {
                duration = 150;
                coverSpec = EffectRunner.tween(duration, 6, null);
            }
            AnimatedValue coverAlpha = ValueAnimations.animate(coverTarget, coverSpec, "cover", composer);
            CameraMode pendingMode = getSettingsState(engineState).pendingMode;
            Boolean capturePending = getCameraState(cameraState).pendingCapture != null;
            Boolean modePending = pendingMode != null;
            // The cover effect captures pendingMode and reads cameraState. It is rebuilt when
            // either changes and relaunched only when the pending-capture or pending-mode flags
            // flip.
            boolean coverChanged = composer.changed(cameraState) | composer.changedInstance(pendingMode);
            Object rememberedCoverEffect = composer.rememberedValue();
            if (coverChanged || rememberedCoverEffect == empty) {
                rememberedCoverEffect = new CoverEffect(pendingMode, cameraState, menuOpen, null, (byte) 7);
                composer.updateRememberedValue(rememberedCoverEffect);
            }
            EffectRunner.launchedEffectWithKeys(capturePending, modePending, (Function2) rememberedCoverEffect, composer);
            // Back is intercepted only while a mode switch or a capture is pending.
            boolean backEnabled = pendingMode != null || getCameraState(cameraState).pendingCapture != null;
            int backChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedBack = composer.rememberedValue();
            if (backChanged != 0 || rememberedBack == empty) {
                rememberedBack = new ViewModelAction(viewModel, (byte) 2);
                composer.updateRememberedValue(rememberedBack);
            }
            Objects2.backHandler(backEnabled, (Function0) rememberedBack, composer, 0);
            int handlerChanged = viewModelBits != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object rememberedInputHandler = composer.rememberedValue();
            if (handlerChanged != 0 || rememberedInputHandler == empty) {
                rememberedInputHandler = new InputHandler(resetStartTime, viewModel);
                composer.updateRememberedValue(rememberedInputHandler);
            }
            ActivityCallback inputHandler = (ActivityCallback) rememberedInputHandler;
            boolean inputHandlerChanged = composer.changed(inputHandler);
            Object rememberedWrapper = composer.rememberedValue();
            if (inputHandlerChanged || rememberedWrapper == empty) {
                rememberedWrapper = new HandlerWrapper(inputHandler);
                composer.updateRememberedValue(rememberedWrapper);
            }
            // The wrapper is rebuilt whenever inputHandler changes, so the registered wrapper
            // always matches the current handler.
            UiEffects.registerHandler(inputHandler, null, (ActivityCallback) rememberedWrapper, composer, 0);
            boolean callbacksChangedAgain = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks);
            Object rememberedSecondEffect = composer.rememberedValue();
            if (callbacksChangedAgain || rememberedSecondEffect == empty) {
                rememberedSecondEffect = new ViewModelEffect(viewModel, callbacks, null, (byte) 1);
                composer.updateRememberedValue(rememberedSecondEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedSecondEffect, composer, unit);
            float cornerRadius = EffectRunner.toPixels(getCameraState(cameraState).cornerRadius, composer);
            MutableState sysState = FlowStates.collect((ValueFlow) sysStore.state, composer, 0);
            Activity activity = (Activity) composer.consume(ActivityLocals.LocalActivity);
            Object rememberedAudioGranted = composer.rememberedValue();
            if (rememberedAudioGranted == empty) {
                // 0 is PackageManager.PERMISSION_GRANTED. The value is read once here. Later
                // updates come from the permission result handler and the ON_RESUME refresh.
                rememberedAudioGranted = StateFactory.mutableStateOf(
                        PermissionChecks.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0);
                composer.updateRememberedValue(rememberedAudioGranted);
            }
            MutableState audioGranted = (MutableState) rememberedAudioGranted;
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            Object[] askedInputs = new Object[0];
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedAskedFactory = composer.rememberedValue();
            if (contextChanged || rememberedAskedFactory == empty) {
                rememberedAskedFactory = new PermissionStateFactory(context);
                composer.updateRememberedValue(rememberedAskedFactory);
            }
            // With empty inputs the saved value is never reset by a key, and it survives
            // recreation through the saveable registry.
            MutableState permissionAsked = (MutableState) Saveables.rememberSaveable(askedInputs, (Function0) rememberedAskedFactory, composer, 0);
            Object[] pendingInputs = new Object[0];
            Object rememberedPendingFactory = composer.rememberedValue();
            if (rememberedPendingFactory == empty) {
                rememberedPendingFactory = new InitialValueFactory((byte) 15);
                composer.updateRememberedValue(rememberedPendingFactory);
            }
            MutableState pendingPermissionAction = (MutableState) Saveables.rememberSaveable(pendingInputs,
                    (Function0) rememberedPendingFactory, composer, 48);
            ResultContract permissionContract = new ResultContract((byte) 3);
            boolean permissionHandlerChanged = composer.changed(pendingPermissionAction) | composer.changedInstance(activity)
                    | composer.changedInstance(permissions) | composer.changedInstance(context);
            Object rememberedPermissionHandler = composer.rememberedValue();
            if (permissionHandlerChanged || rememberedPermissionHandler == empty) {
                rememberedPermissionHandler = new PermissionResultHandler(activity, permissions, context, audioGranted,
                        pendingPermissionAction);
                composer.updateRememberedValue(rememberedPermissionHandler);
            }
            ActionList permissionLauncher = EffectRunner.rememberLauncher(permissionContract,
                    (ActivityCallback) rememberedPermissionHandler, composer);
            LifecycleEvent resumeEvent = LifecycleEvent.ON_RESUME;
            boolean contextChangedOnResume = composer.changedInstance(context);
            Object rememberedRefresh = composer.rememberedValue();
            if (contextChangedOnResume || rememberedRefresh == empty) {
                rememberedRefresh = new PermissionRefresh(context, audioGranted);
                composer.updateRememberedValue(rememberedRefresh);
            }
            UiEffects.onEvent(resumeEvent, null, (Function0) rememberedRefresh, composer, 6);
            boolean pendingChanged = composer.changed(pendingPermissionAction);
            Object rememberedPendingAction = composer.rememberedValue();
            if (pendingChanged || rememberedPendingAction == empty) {
                rememberedPendingAction = new StateAction(pendingPermissionAction, (byte) 19);
                composer.updateRememberedValue(rememberedPendingAction);
            }
            // This action is also tied to ON_START, separately from the start-time reset
            // registered earlier.
            UiEffects.onEvent(startEvent, null, (Function0) rememberedPendingAction, composer, 6);
            ShootingMode mode = getCameraState(cameraState).mode;
            // (dirty & 0x70) == 32 holds when request was reported changed, so a new request
            // rebuilds the mode effect even if nothing else moved.
            boolean modeEffectChanged = composer.changed(cameraState) | composer.changed(permissionAsked) | (dirty & 0x70) == 32
                    | composer.changedInstance(permissionLauncher);
            Object rememberedModeEffect = composer.rememberedValue();
            if (modeEffectChanged || rememberedModeEffect == empty) {
                ModeChangeEffect modeChangeEffect = new ModeChangeEffect(request, permissionLauncher, cameraState, audioGranted,
                        permissionAsked, null);
                composer.updateRememberedValue(modeChangeEffect);
                rememberedModeEffect = modeChangeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedModeEffect, composer, mode);
            Object rememberedShutterState = composer.rememberedValue();
            if (rememberedShutterState == empty) {
                rememberedShutterState = new ShutterState();
                composer.updateRememberedValue(rememberedShutterState);
            }
            ShutterState shutterState = (ShutterState) rememberedShutterState;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            ColorSet scope = (ColorSet) rememberedScope;
            String permissionText = StringResources.stringResource(2131427614, composer);
            String settingsText = StringResources.stringResource(2131427610, composer);
            String statusText = StringResources.stringResource(2131427611, composer);
            String sheetText = StringResources.stringResource(2131427609, composer);
            String resultText = StringResources.stringResource(2131427613, composer);
            ResultContract resultContract = new ResultContract((byte) 2);
            // The result handler is rebuilt if the activity, context, viewModel, scope or result
            // text changes. Otherwise the launcher keeps its first handler.
            boolean resultHandlerChanged = composer.changedInstance(activity) | composer.changedInstance(context)
                    | (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(resultText);
            Object rememberedResultHandler = composer.rememberedValue();
            if (resultHandlerChanged || rememberedResultHandler == empty) {
                ActivityResultHandler resultHandler = new ActivityResultHandler(activity, context, viewModel, resultText, scope,
                        shutterState);
                composer.updateRememberedValue(resultHandler);
                rememberedResultHandler = resultHandler;
            }
            ActionList resultLauncher = EffectRunner.rememberLauncher(resultContract, (ActivityCallback) rememberedResultHandler,
                    composer);
            // Auto mode needs both the auto setting and an available sysStore.
            boolean autoMode = getCameraState(cameraState).settings.autoEnabled && sysStore.isAvailable();
            BooleanState currentRecordingState = FlowStates.collect(recordingFlow, composer, 0);
            MutableState captureOptionsState = FlowStates.collect(viewModel.captureOptions, composer, 0);
            String captureLabel = StringResources.stringResource(
                    getCaptureOptions(captureOptionsState).isActive() ? 2131427617 : 2131427608, composer);
            boolean optionsAvailable;
            // A null capabilities object counts as unrestricted, so only the capture options'
            // support decides.
            if (getCaptureOptions(captureOptionsState).isSupported() && (capabilities == null || !capabilities.restricted)) {
                optionsAvailable = true;
            } else {
                optionsAvailable = false;
            }
            String defaultCaptureLabel = StringResources.stringResource(2131427608, composer);
            String statusMessage = StringResources.stringResource(2131427624, composer);
            String statusDetail = StringResources.stringResource(2131427623, composer);
            String statusAction = StringResources.stringResource(2131427625, composer);
            String statusDismiss = StringResources.stringResource(2131427622, composer);
            String firstNotice = StringResources.stringResource(2131427629, composer);
            boolean statusChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(statusMessage) | composer.changed(statusDetail) | composer.changed(statusAction)
                    | composer.changed(statusDismiss);
            Object rememberedStatusEffect = composer.rememberedValue();
            Object statusEffect;
            if (!statusChanged && rememberedStatusEffect != empty) {
                statusEffect = rememberedStatusEffect;
            } else {
                statusEffect = new StatusMessageEffect(viewModel, statusMessage, statusDetail, statusAction, statusDismiss, scope,
                        shutterState, null);
                composer.updateRememberedValue(statusEffect);
            }
            EffectRunner.launchedEffect((Function2) statusEffect, composer, unit);
            boolean firstNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(firstNotice);
            Object rememberedFirstNotice = composer.rememberedValue();
            Object firstNoticeEffect;
            if (!firstNoticeChanged && rememberedFirstNotice != empty) {
                firstNoticeEffect = rememberedFirstNotice;
            } else {
                firstNoticeEffect = new NoticeEffect(viewModel, firstNotice, scope, shutterState, null, (byte) 0);
                composer.updateRememberedValue(firstNoticeEffect);
            }
            EffectRunner.launchedEffect((Function2) firstNoticeEffect, composer, unit);
            String secondNotice = StringResources.stringResource(2131427618, composer);
            boolean secondNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(secondNotice);
            Object rememberedSecondNotice = composer.rememberedValue();
            if (secondNoticeChanged || rememberedSecondNotice == empty) {
                NoticeEffect noticeEffect = new NoticeEffect(viewModel, secondNotice, scope, shutterState, null, (byte) 1);
                composer.updateRememberedValue(noticeEffect);
                rememberedSecondNotice = noticeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedSecondNotice, composer, unit);
            String thirdNotice = StringResources.stringResource(2131427607, composer);
            boolean thirdNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(thirdNotice);
            Object rememberedThirdNotice = composer.rememberedValue();
            if (thirdNoticeChanged || rememberedThirdNotice == empty) {
                NoticeEffect noticeEffect = new NoticeEffect(viewModel, thirdNotice, scope, shutterState, null, (byte) 2);
                composer.updateRememberedValue(noticeEffect);
                rememberedThirdNotice = noticeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedThirdNotice, composer, unit);
            String fourthNotice = StringResources.stringResource(2131427620, composer);
            boolean fourthNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(fourthNotice);
            Object rememberedFourthNotice = composer.rememberedValue();
            Object fourthNoticeEffect;
            if (!fourthNoticeChanged && rememberedFourthNotice != empty) {
                fourthNoticeEffect = rememberedFourthNotice;
            } else {
                fourthNoticeEffect = new NoticeEffect(viewModel, fourthNotice, scope, shutterState, null, (byte) 3);
                composer.updateRememberedValue(fourthNoticeEffect);
            }
            EffectRunner.launchedEffect((Function2) fourthNoticeEffect, composer, unit);
            String hintMessage = StringResources.stringResource(2131427621, composer);
            // a hint is due only in pro mode while idle and not yet shown
            boolean hintDue;
            if (Objects2.isEqual(getSettingsState(engineState).gesture, IdleGesture.INSTANCE)) {
                CaptureConfig config = getSettingsState(engineState).config;
                if (config != null) {
                    CameraSettings2 configCapabilities = config.capabilities;
                    if (config.mode == ShootingMode.PRO && (config.rawAvailable && configCapabilities.rawFormat != null
                            && !getSettingsState(engineState).rawHintShown
                            || config.depthAvailable && CameraUtils.hasDepth(configCapabilities)
                            && !getSettingsState(engineState).depthHintShown)) {
                        hintDue = true;
                    } else {
                        hintDue = false;
                    }
                } else {
                    hintDue = false;
                }
            } else {
                hintDue = false;
            }
            Boolean hintKey = hintDue;
            boolean hintChanged = composer.changed(hintDue) | composer.changedInstance(scope) | composer.changed(hintMessage);
            Object rememberedHintEffect = composer.rememberedValue();
            if (hintChanged || rememberedHintEffect == empty) {
                rememberedHintEffect = new ScopedEffect(hintDue, hintMessage, scope, shutterState, null);
                composer.updateRememberedValue(rememberedHintEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedHintEffect, composer, hintKey);
            String errorTitle = StringResources.stringResource(2131427648, composer);
            String errorConfirm = StringResources.stringResource(2131427352, composer);
            Object rememberedErrorDialog = composer.rememberedValue();
            if (rememberedErrorDialog == empty) {
                rememberedErrorDialog = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedErrorDialog);
            }
            MutableState errorDialog = (MutableState) rememberedErrorDialog;
            GestureState currentGesture = getSettingsState(engineState).gesture;
            FailedGesture failedGesture;
            if (currentGesture instanceof FailedGesture) {
                failedGesture = (FailedGesture) currentGesture;
            } else {
                failedGesture = null;
            }
            String errorMessage;
            // Only failures flagged reportable yield a message. Any other gesture, or an
            // unreportable failure, gives null. That value is also the key of the error effect
            // below.
            if (failedGesture != null) {
                if (!failedGesture.reportable) {
                    failedGesture = null;
                }
                if (failedGesture != null) {
                    errorMessage = failedGesture.message;
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            boolean errorChanged = composer.changed(errorMessage) | composer.changed(errorTitle) | composer.changed(errorConfirm);
            Object rememberedErrorEffect = composer.rememberedValue();
            if (errorChanged || rememberedErrorEffect == empty) {
                rememberedErrorEffect = new ErrorDialogEffect(errorMessage, shutterState, errorTitle, errorConfirm, errorDialog, null);
                composer.updateRememberedValue(rememberedErrorEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedErrorEffect, composer, errorMessage);
            DialogRequest dialogRequest = getPendingDialog(errorDialog);
            if (dialogRequest == null) {
                // Both branches open a replace group with its own key, including the empty one.
                // The dismiss action therefore takes a slot only while a dialog is pending, and
                // the slots after it keep their positions either way.
                composer.startReplaceGroup(803663747);
            } else {
                composer.startReplaceGroup(803663748);
                Object rememberedDialogDismiss = composer.rememberedValue();
                if (rememberedDialogDismiss == empty) {
                    rememberedDialogDismiss = new StateAction(errorDialog, (byte) 20);
                    composer.updateRememberedValue(rememberedDialogDismiss);
                }
                CameraUtils.ShowDialog(dialogRequest, (Function0) rememberedDialogDismiss, composer, 384);
            }
            composer.endReplaceGroup();
            CaptureIntentRequest intentRequest;
            if (request instanceof CaptureIntentRequest) {
                intentRequest = (CaptureIntentRequest) request;
            } else {
                intentRequest = null;
            }
            boolean recordingActive = (RecordingState) currentRecordingState.getValue() != null;
            int recordingBackChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedRecordingBack = composer.rememberedValue();
            if (recordingBackChanged != 0 || rememberedRecordingBack == empty) {
                rememberedRecordingBack = new ViewModelAction(viewModel, (byte) 1);
                composer.updateRememberedValue(rememberedRecordingBack);
            }
            // Back is intercepted while any recording state is present.
            Objects2.backHandler(recordingActive, (Function0) rememberedRecordingBack, composer, 0);
            Palette palette = ((ThemeValues) composer.consume(ThemeLocals.LocalTheme)).colors;
            GestureState activeGesture = getSettingsState(engineState).gesture;
            if (!(activeGesture instanceof ActiveGesture) && !(activeGesture instanceof PendingGesture)
                    && !(activeGesture instanceof FailedGesture)) {
                activeGesture = null;
            }
            ShootingMode currentMode = getCameraState(cameraState).mode;
            ShootingMode proMode = ShootingMode.PRO;
            boolean proActive;
            // proActive is taken before proMode may be set to null below, so that reassignment
            // only affects the mode list.
            if (currentMode == proMode) {
                proActive = true;
            } else {
                proActive = false;
            }
            List modes;
            // An external capture request offers only the current mode. Otherwise the order is
            // night, photo, video, pro. Night needs a night extension and pro needs manual
            // support, while photo and video are always listed. With null capabilities the list is
            // just photo and video.
            if (intentRequest != null) {
                modes = CameraUtils.singleModeList(getCameraState(cameraState).mode);
            } else {
                ShootingMode nightMode = ShootingMode.NIGHT;
                if ((capabilities != null ? capabilities.nightExtension : null) == null) {
                    nightMode = null;
                }
                ShootingMode photoMode = ShootingMode.PHOTO;
                ShootingMode videoMode = ShootingMode.VIDEO;
                if (capabilities == null || !capabilities.manualSupported) {
                    proMode = null;
                }
                modes = Lists.listOfNotNull(new ShootingMode[]{nightMode, photoMode, videoMode, proMode});
            }
            Object rememberedActiveControl = composer.rememberedValue();
            if (rememberedActiveControl == empty) {
                rememberedActiveControl = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedActiveControl);
            }
            MutableState activeControl = (MutableState) rememberedActiveControl;
            // An active control exists only in pro mode. Leaving pro clears it during composition.
            if (!proActive && (ActiveControl) activeControl.getValue() != null) {
                clearActiveControl(activeControl);
            }
            boolean manualOverride;
            // A manual override needs pro mode plus a shutter or ISO override, so it is always
            // false outside pro.
            if (proActive && (getCameraState(cameraState).settings.shutterOverride != null
                    || getCameraState(cameraState).settings.isoOverride != null)) {
                manualOverride = true;
            } else {
                manualOverride = false;
            }
            // The controls are hidden while settings are shown or while any control is active.
            boolean controlsHidden = (Boolean) settingsVisible.getValue() || (ActiveControl) activeControl.getValue() != null;
            Boolean focusActive = (ActiveControl) activeControl.getValue() == ActiveControl.FOCUS;
            int focusChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedFocusEffect = composer.rememberedValue();
            if (focusChanged != 0 || rememberedFocusEffect == empty) {
                rememberedFocusEffect = new ViewModelStateEffect(viewModel, activeControl, null, (byte) 19);
                composer.updateRememberedValue(rememberedFocusEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedFocusEffect, composer, focusActive);
            ActiveControl control = (ActiveControl) activeControl.getValue();
            Long controlCooldown = settingsCooldown.currentValue();
            Object rememberedControlReset = composer.rememberedValue();
            if (rememberedControlReset == empty) {
                rememberedControlReset = new DelayedReset(activeControl, null, (byte) 1);
                composer.updateRememberedValue(rememberedControlReset);
            }
            EffectRunner.launchedEffectWithKeys(control, controlCooldown, (Function2) rememberedControlReset, composer);
            String controlHint = StringResources.stringResource(2131427619, composer);
            String controlDismiss = StringResources.stringResource(2131427354, composer);
            boolean nightActive;
            if (getCameraState(cameraState).mode == ShootingMode.NIGHT) {
                nightActive = true;
            } else {
                nightActive = false;
            }
            MutableState displayState = FlowStates.collect(viewModel.displayState, composer, 0);
            double zoomStep;
            int stepCount;
            // stepCount is the number of zoom steps closest to one third. For zoomStep 0.1, 0.333
            // / 0.1 = 3.33, which rounds to 3. For 0.5 the result 0.67 rounds to 1. Anything that
            // rounds to 0 is raised to 1.
            if (capabilities != null) {
                zoomStep = capabilities.zoomStep;
                stepCount = MathUtils.roundToInt(0.3333333333333333 / zoomStep);
                if (stepCount < 1) {
                    stepCount = 1;
                }
            } else {
                // Without capabilities the step is 0, so zoom below is 0 whatever the zoom ratio
                // is.
                zoomStep = 0.0;
                stepCount = 1;
            }
            double zoom = zoomStep * getCameraState(cameraState).zoomRatio;
            OverlayState overlayState = getOverlayState(FlowStates.collect(viewModel.overlayController.overlayState, composer, 0));
            // A disabled overlay is treated as absent, both for the effect key and for the
            // content.
            if (!getSettingsState(engineState).overlayEnabled) {
                overlayState = null;
            }
            Boolean overlayShown = overlayState != null;
            boolean overlayChanged = composer.changedInstance(overlayState) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object rememberedOverlayEffect = composer.rememberedValue();
            if (overlayChanged || rememberedOverlayEffect == empty) {
                rememberedOverlayEffect = new ViewModelStateEffect(overlayState, viewModel, null, (byte) 20);
                composer.updateRememberedValue(rememberedOverlayEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedOverlayEffect, composer, overlayShown);
            Object rememberedSelectedItem = composer.rememberedValue();
            if (rememberedSelectedItem == empty) {
                rememberedSelectedItem = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSelectedItem);
            }
            MutableState selectedItemState = (MutableState) rememberedSelectedItem;
            String itemActionText = StringResources.stringResource(2131427615, composer);
            UiModifier contentModifier = SettingsItem.background(SizeModifiers.fillMaxSize(BaseModifier.INSTANCE),
                    palette.backgroundColor);
            Object rememberedTapHandler = composer.rememberedValue();
            if (rememberedTapHandler == empty) {
                rememberedTapHandler = new TapHandler(resetStartTime);
                // The pointer input is keyed on Unit, so it is not restarted on recomposition. It
                // captures only resetStartTime, which is remembered once.
                composer.updateRememberedValue(rememberedTapHandler);
            }
            UiEffects.container(PointerInput.pointerInput(contentModifier, unit, (PointerInputEventHandler) rememberedTapHandler), null,
                    ComposeSupport.composableLambda(1700771072,
                    new CameraContent(previewSize, captureConfigState, viewModel, videoState, activeGesture, capabilities,
                    pendingMode, proActive, intentRequest, shutterState, stepCount, cornerRadius, modes, palette, fade,
                    coverAlpha, overlay, zoom, overlayState, callbacks, cameraState, engineState, settingsVisible,
                    settingsCooldown, displayState, nightActive, activity, request, captureOptionsState, optionsAvailable,
                    scope, captureLabel, manualOverride, autoMode, resultLauncher, sysState, primaryFlag, statusText,
                    settingsText, sheetText, audioGranted, defaultCaptureLabel, pendingPermissionAction, context,
                    permissionLauncher, permissionText, controlsHidden, importMenuVisible, selectedItemState, controlHint,
                    controlDismiss, activeControl, menuOpen, onSecondary, secondaryFlagSource, primaryFlagSource,
                    focusState), composer), composer, 3072);
            String itemPrimaryText = StringResources.stringResource(2131427630, composer);
            String itemSecondaryText = StringResources.stringResource(2131427616, composer);
            LabeledItem item = getSelectedItem(selectedItemState);
            boolean constTrue;
            if (item == null) {
                // An empty group with its own key keeps the slot layout of the item dialog branch
                // apart from the no-item case.
                composer.startReplaceGroup(840697401);
                composer.endReplaceGroup();
                constTrue = true;
            } else {
                composer.startReplaceGroup(840697402);
                boolean external = request.isExternal();
                Object rememberedItemDismiss = composer.rememberedValue();
                if (rememberedItemDismiss == empty) {
                    rememberedItemDismiss = new StateAction(selectedItemState, (byte) 21);
                    composer.updateRememberedValue(rememberedItemDismiss);
                }
                Function0 onItemDismiss = (Function0) rememberedItemDismiss;
                boolean itemActionChanged = composer.changedInstance(scope) | composer.changed(itemActionText);
                Object rememberedItemAction = composer.rememberedValue();
                if (!itemActionChanged && rememberedItemAction != empty) {
                    constTrue = true;
                } else {
                    constTrue = true;
                    rememberedItemAction = new MessageAction(itemActionText, scope, shutterState, (byte) 1);
                    composer.updateRememberedValue(rememberedItemAction);
                }
                Function0 onItemAction = (Function0) rememberedItemAction;
                boolean itemPrimaryChanged = composer.changedInstance(scope) | composer.changed(itemPrimaryText);
                Object rememberedItemPrimary = composer.rememberedValue();
                if (itemPrimaryChanged || rememberedItemPrimary == empty) {
                    DialogAction dialogAction = new DialogAction(itemPrimaryText, selectedItemState, scope, shutterState, (byte) 0);
                    composer.updateRememberedValue(dialogAction);
                    rememberedItemPrimary = dialogAction;
                }
                Function0 onItemPrimary = (Function0) rememberedItemPrimary;
                boolean itemSecondaryChanged = composer.changedInstance(scope) | composer.changed(itemSecondaryText);
                Object rememberedItemSecondary = composer.rememberedValue();
                if (itemSecondaryChanged || rememberedItemSecondary == empty) {
                    DialogAction dialogAction = new DialogAction(itemSecondaryText, selectedItemState, scope, shutterState, (byte) 1);
                    composer.updateRememberedValue(dialogAction);
                    rememberedItemSecondary = dialogAction;
                }
                SettingsItem.ItemDialog(item, external, onItemDismiss, onItemAction, onItemPrimary, (Function0) rememberedItemSecondary,
                        composer, 384);
                composer.endReplaceGroup();
            }
            if (getCameraState(cameraState).handlerRequested) {
                // The frame processor is remembered inside this group only, so its slot exists
                // only while a handler is requested.
                composer.startReplaceGroup(1135513613);
                int referenceChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object rememberedReference = composer.rememberedValue();
                if (referenceChanged != 0 || rememberedReference == empty) {
                    rememberedReference = new FrameProcessor2(viewModel);
                    composer.updateRememberedValue(rememberedReference);
                }
                bindActivityHandler((ActivityCallback) (FunctionRef) rememberedReference, composer, 0);
            } else {
                composer.startReplaceGroup(841217272);
            }
            composer.endReplaceGroup();
            RecordingState currentRecording = (RecordingState) currentRecordingState.getValue();
            if (currentRecording == null) {
                composer.startReplaceGroup(841254998);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(841254999);
                String finishText = StringResources.stringResource(2131427603, composer);
                boolean recordingChanged = composer.changed(currentRecording);
                Object rememberedFinishing = composer.rememberedValue();
                // finishing is rebuilt for each new recording state, so every recording starts
                // with it set to false.
                if (recordingChanged || rememberedFinishing == empty) {
                    rememberedFinishing = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedFinishing);
                }
                MutableState finishing = (MutableState) rememberedFinishing;
                boolean dismissChanged = composer.changed(finishing) | (viewModelBits == 4 || composer.changedInstance(viewModel));
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(viewModel, finishing, (byte) 13);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onRecordingDismiss = (Function0) rememberedDismiss;
                boolean finishChanged = composer.changed(finishing) | composer.changedInstance(scope)
                        | (viewModelBits == 4 || composer.changedInstance(viewModel))
                        | ((dirty & 0xe000) != 16384 ? false : constTrue) | composer.changed(finishText);
                Object rememberedFinish = composer.rememberedValue();
                if (finishChanged || rememberedFinish == empty) {
                    DispatchTask finishTask = new DispatchTask(scope, finishing, viewModel, onCameraReady, finishText, shutterState,
                            (byte) 4);
                    composer.updateRememberedValue(finishTask);
                    rememberedFinish = finishTask;
                }
                RecordingUi.RecordingOverlay(currentRecording, onRecordingDismiss, (Function0) rememberedFinish, shutterState,
                        composer, 3072);
                composer.endReplaceGroup();
            }
            // The settings sheet opens only when capabilities are known. With null capabilities,
            // menuOpen can stay true while nothing is shown.
            if ((Boolean) menuOpen.getValue() && capabilities != null) {
                composer.startReplaceGroup(842164942);
                SettingsSnapshot settings = getCameraState(cameraState).settings;
                Object rememberedMenuDismiss = composer.rememberedValue();
                if (rememberedMenuDismiss == empty) {
                    rememberedMenuDismiss = new StateAction(menuOpen, (byte) 23);
                    composer.updateRememberedValue(rememberedMenuDismiss);
                }
                ComposeSupport.BottomSheet((Function0) rememberedMenuDismiss, null, null, 0.0F, false, null, palette.sheetColor, 0L,
                        0L, null, null, null,
                        ComposeSupport.composableLambda(-1580655589,
                        new SettingsSheetContent(nightActive, viewModel, capabilities, optionsAvailable, manualOverride, settings,
                        intentRequest, proActive, autoMode, onAction, scope, settingsText, sheetText, cameraState, activity,
                        request, resultLauncher, captureOptionsState, menuOpen, shutterState), composer), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(846141560);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope updater is returned, it gets a restarter holding the same arguments and the
        // original changed flags, so this function can be rerun by itself.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            scopeUpdater.listener = new CaptureContentRestarter(viewModel, request, onAction, onSecondary, onCameraReady, changed);
        }
    }

    /**
     * Shows message through shutterState in a job launched on scope.
     */
    public static final void launchAction(ColorSet scope, ShutterState shutterState, String message) {
        ComposeSupport.launch(scope, null, null, new ShowMessageEffect(shutterState, message, null, (byte) 1), 3);
    }

    /**
     * Unchecked cast: a value of another type throws ClassCastException here rather than where it
     * was stored.
     */
    public static final CameraState getCameraState(MutableState state) {
        return (CameraState) state.getValue();
    }

    /**
     * Unchecked cast: a value of another type throws ClassCastException here.
     */
    public static final EngineState getSettingsState(MutableState state) {
        return (EngineState) state.getValue();
    }

    /**
     * Unboxing throws NullPointerException if the state holds null.
     */
    public static final boolean isFlagSet(BooleanState state) {
        return (Boolean) state.getValue();
    }
}
