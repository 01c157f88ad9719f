package unnamed;

import android.app.Activity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Composable content lambda that derives the viewfinder's display state and callbacks from the
 * camera spec, settings and view state, then hands both to EffectRunner.show.
 */
public final class ViewfinderController implements jm0 {
    public final boolean recording;
    public final CameraController controller;
    public final CameraSpec spec;
    public final boolean flashBlocked;
    public final boolean onOffFlashOnly;
    public final CameraSettings settings;
    public final Settings2 secondarySettings;
    public final boolean advancedMode;
    public final boolean extendedControls;
    public final tl0 extraAction;
    public final u10 coroutineScope;
    public final String label;
    public final String detail;
    public final uc1 viewState;
    public final Activity activity;
    public final md0 owner;
    public final ActionList actions;
    public final uc1 modeState;
    public final uc1 panelState;
    public final MutexRunner runner;

    public ViewfinderController(boolean recording, CameraController controller, CameraSpec spec, boolean flashBlocked, boolean onOffFlashOnly, CameraSettings settings, Settings2 secondarySettings, boolean advancedMode, boolean extendedControls, tl0 extraAction, u10 coroutineScope, String label, String detail, uc1 viewState, Activity activity, md0 owner, ActionList actions, uc1 modeState, uc1 panelState, MutexRunner runner) {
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
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        CameraSpec spec = this.spec;
        boolean singleFlashLevel = spec.singleFlashLevel;
        boolean hasFlash = spec.hasFlash;
        gw contentScope = (gw) scopeArg;
        an0 composer = (an0) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();
        // When this check fails the whole body is skipped and the else branch calls composer.b0()
        // instead, so nothing below runs on that pass.
        if (composer.Y(changed & 1, (changed & 0x11) != 16)) {
            pc2 viewState = this.viewState;
            boolean isVideo = ((ViewState) viewState.getValue()).captureMode == CaptureMode.VIDEO;
            boolean recording = this.recording;
            CameraController controller = this.controller;
            boolean flashBlocked = this.flashBlocked;
            boolean onOffFlashOnly = this.onOffFlashOnly;
            // The flash control is hidden while recording or in 50 MP mode. Otherwise it shows
            // when there is a flash that is not blocked, or a single flash level without the
            // on/off restriction.
            boolean flashVisible = !recording && !controller.isMp50Mode() && (hasFlash && !flashBlocked || singleFlashLevel && !onOffFlashOnly);
            // With the on/off restriction only OFF and ON are offered; otherwise every FlashMode
            // entry is listed.
            List flashModes = onOffFlashOnly ? lv.c0(new FlashMode[]{FlashMode.OFF, FlashMode.ON}) : FlashMode.getEntries();
            // AUTO is not among the on/off choices, so a saved AUTO is shown as OFF instead of a
            // value missing from the list.
            FlashMode flash = (onOffFlashOnly && ((ViewState) viewState.getValue()).flash == FlashMode.AUTO) ? FlashMode.OFF : ((ViewState) viewState.getValue()).flash;
            boolean hasLowLightMode = spec.hasLowLightMode;
            // A single-level flash always reports one level, whatever spec.flashLevelCount holds.
            int flashLevelCount = singleFlashLevel ? 1 : spec.flashLevelCount;
            Integer savedFlashLevel = ((ViewState) viewState.getValue()).flashLevel;
            // With no saved level, the spec's default level is shown.
            int flashLevel = savedFlashLevel != null ? savedFlashLevel.intValue() : spec.defaultFlashLevel;
            int timer = ((ViewState) viewState.getValue()).timer;
            CameraSettings settings = this.settings;
            ThemeMode aspect = settings.aspect;
            boolean videoUhd = settings.videoUhd;
            GridType grid = settings.grid;
            boolean level = settings.level;
            boolean hdrVideo = settings.hdrVideo;
            // Low light counts as active only when the controller is in low frame rate mode and
            // the spec supports it.
            boolean lowLightActive = controller.isLowFrameRateMode() && hasLowLightMode;
            boolean hasFeature = spec.features.contains(MathUtils.FEATURE);
            List frameRates = CameraControls.filterDelayOptions(spec.frameRates);
            ArrayList allowedFrameRates = new ArrayList();
            for (Object frameRate : frameRates) {
                int rate = ((Number) frameRate).intValue();
                // Rates above 30 are dropped when UHD video is on and the current mode limits the frame rate
                if (!((VideoConfig) this.modeState.getValue()).limitsFrameRate() || !videoUhd || rate <= 30) {
                    allowedFrameRates.add(frameRate);
                }
            }
            int targetFrameRate = controller.getTargetFrameRate();
            boolean overlayEnabled = ((ViewState) viewState.getValue()).overlayEnabled;
            boolean flashAvailable = hasFlash && !flashBlocked;
            // Extra modes stay hidden in 50 MP mode even when the spec lists some.
            boolean extraModesVisible = !spec.extraModes.isEmpty() && !controller.isMp50Mode();
            MotionPhotoMode motionPhoto = settings.motionPhoto;
            Settings2 secondarySettings = this.secondarySettings;
            boolean advancedMode = this.advancedMode;
            // The mode switch is hidden when secondary settings are present, while recording, or
            // in advanced mode.
            boolean modeSwitchVisible = secondarySettings == null && !recording && !advancedMode;
            // Locked secondary settings hide low light and clear unlocked; no secondary settings
            // counts as unlocked.
            boolean lowLightVisible = hasLowLightMode && (secondarySettings == null || !secondarySettings.locked);
            boolean unlocked = !(secondarySettings != null && secondarySettings.locked);
            boolean ultraHdr = settings.ultraHdr;
            Boolean proHistogram = settings.proHistogram;
            tl0 extraCallback = null;
            // The histogram setting is passed only in advanced mode; otherwise the field gets
            // null.
            Boolean shownHistogram = advancedMode ? proHistogram : null;
            SamplingMode rawMode = settings.rawMode;
            SamplingMode mp50 = SamplingMode.MP50;
            // A saved MP50 raw mode falls back to OFF when the spec cannot do MP50.
            if (rawMode == mp50 && !SpecUtils.supportsMp50(spec)) {
                rawMode = SamplingMode.OFF;
            }
            // This overrides the fallback above: with secondary settings, without raw support, or
            // outside advanced mode, rawMode is null.
            if (secondarySettings != null || (spec.rawSupport == null || !advancedMode)) {
                rawMode = null;
            }
            // Without MP50 support, the third element passed to the list below is null.
            if (!SpecUtils.supportsMp50(spec)) {
                mp50 = null;
            }
            ArrayList rawModes = te.i0(new SamplingMode[]{SamplingMode.OFF, SamplingMode.RAW, mp50});
            // These getClass calls throw on a null value before any state object is built.
            flash.getClass();
            flashModes.getClass();
            aspect.getClass();
            grid.getClass();
            motionPhoto.getClass();
            // ViewState2 field names do not match their contents, so keep this mapping as written.
            // For example, minWidth carries the flash level count, minHeight the current level and
            // margin the timer.
            ViewState2 viewState2 = new ViewState2();
            viewState2.enabled = isVideo;
            viewState2.visible = flashVisible;
            viewState2.theme = flash;
            viewState2.entries = flashModes;
            viewState2.minWidth = flashLevelCount;
            viewState2.minHeight = flashLevel;
            viewState2.margin = timer;
            viewState2.dataSource = aspect;
            viewState2.clipped = grid;
            viewState2.focusable = level;
            viewState2.selectable = hdrVideo;
            viewState2.expanded = lowLightActive;
            viewState2.checked = hasFeature;
            viewState2.pending = videoUhd;
            viewState2.count = allowedFrameRates;
            viewState2.reversed = targetFrameRate;
            viewState2.multiline = overlayEnabled;
            viewState2.animated = flashAvailable;
            viewState2.textStyle = extraModesVisible;
            viewState2.enabledByDefault = motionPhoto;
            viewState2.modeSwitchVisible = modeSwitchVisible;
            viewState2.lowLightVisible = lowLightVisible;
            viewState2.unlocked = unlocked;
            viewState2.dragging = ultraHdr;
            boolean extendedControls = this.extendedControls;
            viewState2.removable = extendedControls;
            viewState2.selected = shownHistogram;
            viewState2.rawMode = rawMode;
            viewState2.items = rawModes;
            // Orders the field writes above before the object is handed on, so another thread
            // cannot see it half filled.
            VarHandle.storeStoreFence();
            // Each callback below is built the same way. A new one is created and stored only when
            // the check reports a change or the remembered slot holds empty; otherwise the
            // remembered instance is reused.
            boolean flashChanged = composer.i(controller);
            Object rememberedFlash = composer.T();
            gw1 empty = py.a;
            if (flashChanged || rememberedFlash == empty) {
                FrameProcessor2 setFlash = new FrameProcessor2(1, controller, CameraController.class, "setFlash", "setFlash(Lsh/hnet/camera/camera/Flash;)V", 0, (byte) 5);
                composer.q0(setFlash);
                rememberedFlash = setFlash;
            }
            tm0 flashReference = (tm0) rememberedFlash;
            boolean flashLevelChanged = composer.i(controller);
            Object rememberedFlashLevel = composer.T();
            if (flashLevelChanged || rememberedFlashLevel == empty) {
                FrameProcessor2 setFlashLevel = new FrameProcessor2(1, controller, CameraController.class, "setFlashLevel", "setFlashLevel(I)V", 0, (byte) 6);
                composer.q0(setFlashLevel);
                rememberedFlashLevel = setFlashLevel;
            }
            tm0 flashLevelReference = (tm0) rememberedFlashLevel;
            boolean timerChanged = composer.i(controller);
            Object rememberedTimer = composer.T();
            if (timerChanged || rememberedTimer == empty) {
                FrameProcessor2 setTimer = new FrameProcessor2(1, controller, CameraController.class, "setTimer", "setTimer(I)V", 0, (byte) 7);
                composer.q0(setTimer);
                rememberedTimer = setTimer;
            }
            tm0 timerReference = (tm0) rememberedTimer;
            boolean torchChanged = composer.i(controller);
            Object rememberedTorch = composer.T();
            if (torchChanged || rememberedTorch == empty) {
                NoArgMethodReference toggleTorch = new NoArgMethodReference(0, controller, CameraController.class, "toggleTorch", "toggleTorch()V", 0, (byte) 5);
                composer.q0(toggleTorch);
                rememberedTorch = toggleTorch;
            }
            tm0 torchReference = (tm0) rememberedTorch;
            tl0 extraAction = this.extraAction;
            uc1 panelState = this.panelState;
            // The two branches open groups with different keys (714519674 and 714519675), keeping
            // the null and non-null cases apart.
            if (extraAction == null) {
                composer.h0(714519674);
                composer.r(false);
            } else {
                composer.h0(714519675);
                // Keyed on extraAction only, so a new panelState alone does not rebuild the
                // handler.
                boolean actionChanged = composer.g(extraAction);
                Object rememberedAction = composer.T();
                if (actionChanged || rememberedAction == empty) {
                    ExtraActionHandler actionHandler = new ExtraActionHandler((byte) 9);
                    rememberedAction = actionHandler;
                    actionHandler.action = extraAction;
                    actionHandler.state = panelState;
                    VarHandle.storeStoreFence();
                    composer.q0(rememberedAction);
                }
                extraCallback = (tl0) rememberedAction;
                composer.r(false);
            }
            // The bound references built above are used here as single-argument callbacks.
            em0 onFlashChange = (em0) flashReference;
            em0 onFlashLevelChange = (em0) flashLevelReference;
            em0 onTimerChange = (em0) timerReference;
            boolean aspectChanged = composer.i(controller);
            Object rememberedAspect = composer.T();
            if (aspectChanged || rememberedAspect == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 1);
                rememberedAspect = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedAspect);
            }
            em0 onAspectChange = (em0) rememberedAspect;
            boolean gridChanged = composer.i(controller);
            Object rememberedGrid = composer.T();
            if (gridChanged || rememberedGrid == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 2);
                rememberedGrid = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedGrid);
            }
            em0 onGridChange = (em0) rememberedGrid;
            boolean levelChanged = composer.i(controller);
            Object rememberedLevel = composer.T();
            if (levelChanged || rememberedLevel == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 3);
                rememberedLevel = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedLevel);
            }
            em0 onLevelChange = (em0) rememberedLevel;
            boolean controllerChanged = composer.i(controller);
            u10 coroutineScope = this.coroutineScope;
            // The single | makes every comparison run on each pass, even after one has reported a
            // change. The key covers controller, coroutineScope, settings, label and detail;
            // panelState and runner are captured but not keyed.
            boolean launchInputsChanged = controllerChanged | composer.i(coroutineScope) | composer.i(settings);
            String label = this.label;
            boolean labelChanged = launchInputsChanged | composer.g(label);
            String detail = this.detail;
            boolean detailChanged = labelChanged | composer.g(detail);
            Object rememberedLaunch = composer.T();
            if (detailChanged || rememberedLaunch == empty) {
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
                composer.q0(rememberedLaunch);
            }
            tl0 onOpenSettings = (tl0) rememberedLaunch;
            boolean hdrVideoChanged = composer.i(controller);
            Object rememberedHdrVideo = composer.T();
            if (hdrVideoChanged || rememberedHdrVideo == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 4);
                rememberedHdrVideo = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedHdrVideo);
            }
            em0 onHdrVideoChange = (em0) rememberedHdrVideo;
            boolean lowLightChanged = composer.i(controller);
            Object rememberedLowLight = composer.T();
            if (lowLightChanged || rememberedLowLight == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 5);
                rememberedLowLight = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedLowLight);
            }
            em0 onLowLightChange = (em0) rememberedLowLight;
            // The no-argument toggleTorch reference serves as the torch callback.
            tl0 onToggleTorch = (tl0) torchReference;
            boolean cameraActionChanged = composer.i(controller);
            Object rememberedCameraAction = composer.T();
            if (cameraActionChanged || rememberedCameraAction == empty) {
                CameraActionTask task = new CameraActionTask((byte) 0);
                rememberedCameraAction = task;
                task.target = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedCameraAction);
            }
            tl0 onCameraAction = (tl0) rememberedCameraAction;
            boolean frameRateChanged = composer.i(controller);
            Object rememberedFrameRate = composer.T();
            if (frameRateChanged || rememberedFrameRate == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 6);
                rememberedFrameRate = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedFrameRate);
            }
            em0 onFrameRateChange = (em0) rememberedFrameRate;
            boolean ultraHdrChanged = composer.i(controller);
            Object rememberedUltraHdr = composer.T();
            if (ultraHdrChanged || rememberedUltraHdr == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 7);
                rememberedUltraHdr = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedUltraHdr);
            }
            em0 onUltraHdrChange = (em0) rememberedUltraHdr;
            boolean histogramChanged = composer.i(controller);
            Object rememberedHistogram = composer.T();
            if (histogramChanged || rememberedHistogram == empty) {
                StateActionHandler handler = new StateActionHandler((byte) 0);
                rememberedHistogram = handler;
                handler.controller = controller;
                VarHandle.storeStoreFence();
                composer.q0(rememberedHistogram);
            }
            em0 onProHistogramChange = (em0) rememberedHistogram;
            // This key covers viewState, controller, extendedControls, activity, owner and
            // actions; panelState is captured without being part of it.
            boolean stateChanged = composer.g(viewState) | composer.i(controller) | composer.h(extendedControls);
            Activity activity = this.activity;
            boolean activityChanged = stateChanged | composer.i(activity);
            md0 owner = this.owner;
            boolean ownerChanged = activityChanged | composer.i(owner);
            ActionList actions = this.actions;
            boolean actionsChanged = ownerChanged | composer.i(actions);
            Object rememberedOpen = composer.T();
            if (actionsChanged || rememberedOpen == empty) {
                OpenActionHandler openHandler = new OpenActionHandler((byte) 1);
                rememberedOpen = openHandler;
                openHandler.controller = controller;
                openHandler.viewState = viewState;
                openHandler.panelState = panelState;
                openHandler.extendedControls = extendedControls;
                openHandler.activity = activity;
                openHandler.owner = owner;
                openHandler.actions = actions;
                VarHandle.storeStoreFence();
                composer.q0(rememberedOpen);
            }
            tl0 onOpenMore = (tl0) rememberedOpen;
            // Null checks run before the callbacks are assembled, so a missing handler fails here
            // rather than inside show.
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
            // This stays null when no extraAction was supplied.
            callbacks.onExtraAction = extraCallback;
            VarHandle.storeStoreFence();
            EffectRunner.show(viewState2, callbacks, composer, 0);
        } else {
            composer.b0();
        }
        return wn2.a;
    }
}
