package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;

public abstract class CameraControls {
    public static final Set LargeSizeSteps = ArrayHelpers.toSet(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});

    /**
     * Each ISO step doubles the previous one, from 25 to 12800.
     */
    public static final Set isoValues = ArrayHelpers.toSet(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});

    public static final LinkedHashSet SHUTTER_SPEED_NANOS;

    // Shutter speeds in nanoseconds: 1/1000 s up to 1/4 s, followed by 1 s, 4 s and 16 s.
    static {
        Iterable denominators = ListHelpers.listOf(new Integer[]{1000, 250, 60, 15, 4});
        ArrayList fractionNanos = new ArrayList<>(CollectionHelpers.sizeOrDefault(denominators, 10));
        for (Number number : (Iterable<Number>) denominators) {
            // Rounded to whole nanoseconds. Example: 1/60 s gives 16,666,667 and 1/4 s gives
            // 250,000,000.
            fractionNanos.add(Long.valueOf(MathHelpers.roundToLong(1E09 / number.intValue())));
        }
        Set fractionSet = IterableHelpers.toSet(fractionNanos);
        Iterable seconds = ListHelpers.listOf(new Long[]{1L, 4L, 16L});
        ArrayList secondNanos = new ArrayList<>(CollectionHelpers.sizeOrDefault(seconds, 10));
        for (Number number : (Iterable<Number>) seconds) {
            // Example: 16 s gives 16,000,000,000, which fits in a long but not an int.
            secondNanos.add(Long.valueOf(number.longValue() * 1000000000L));
        }
        int size = secondNanos.size();
        int capacity = MapHelpers.capacityFor(fractionSet.size() + size);
        LinkedHashSet speeds = new LinkedHashSet<>(capacity);
        // The fractions go in first and the whole seconds after, and the LinkedHashSet keeps that
        // order. Equal values would collapse into one entry.
        speeds.addAll((Collection) fractionSet);
        MutableCollectionHelpers.addAll(secondNanos, speeds);
        SHUTTER_SPEED_NANOS = speeds;
    }

    public static final void setBooleanState(MutableState focusLockedState, boolean value) {
        focusLockedState.setValue(value);
    }

    public static final Location getLocationValue(MutableState locationState) {
        return (Location) locationState.getValue();
    }

    public static final FlowSource getCaptureParams(MutableState captureParamsState) {
        return (FlowSource) captureParamsState.getValue();
    }

    public static final StoredValue getStoredValue(MutableState currentValue) {
        return (StoredValue) currentValue.getValue();
    }

    public static final boolean isStateEnabled(State readableState) {
        // Unboxing throws NullPointerException if the state holds null.
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    public static final void clearValue(MutableState mutableState) {
        mutableState.setValue(null);
    }

    public static final Bitmap getBitmapValue(MutableState thumbnailState) {
        return (Bitmap) thumbnailState.getValue();
    }

    public static final DetectionState getDetectionState(MutableState motionState) {
        return (DetectionState) motionState.getValue();
    }

    public static final LabeledItem getLabeledItem(MutableState burstAnchor) {
        return (LabeledItem) burstAnchor.getValue();
    }

    /**
     * When enabled is true, stabilization is switched off and no permission is checked. Otherwise
     * a granted status switches it on, and only a missing grant leads to a request that carries
     * completion.
     */
    public static final void requestCameraPermissions(boolean enabled, CameraController cameraController, Activity activity, PermissionSpec spec, ActionList completion) {
        if (enabled) {
            cameraController.setVideoStabilization(false);
            return;
        }
        if (cameraController.permissionStatus.isGranted()) {
            cameraController.setVideoStabilization(true);
            return;
        }
        boolean hasEssential = spec.isEssential();
        ActionLambda actionLambda = new ActionLambda((byte) 2);
        actionLambda.actions = completion;
        // The fence keeps the store of completion ordered before the lambda is handed to
        // requestPermissions.
        VarHandle.storeStoreFence();
        PermissionHelper.requestPermissions(activity, hasEssential, actionLambda);
    }

    public static final void PermissionGate(int flags, PermissionSpec spec, Function0 onCapture, Function0 onSettings, Function1 onEvent, Composer composer, CameraController controller) {
        composer.startRestartGroup(-271410685);
        int dirty = flags | (composer.changed(spec) ? 4 : 2) | (composer.changedInstance(onCapture) ? 32 : 16) | (composer.changedInstance(onSettings) ? 256 : 128)
                | (composer.changedInstance(onEvent) ? 2048 : 1024) | (composer.changedInstance(controller) ? 16384 : 8192);
        // (dirty & 0x2493) equals 9362 (0x2492) only when bit 1 is clear and the lower value of
        // every argument field (2, 16, 128, 1024, 8192) is set. Any other combination takes the
        // main branch.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            Activity activity = (Activity) composer.consume(ActivityLocals.LOCAL_ACTIVITY);
            int specBits = dirty & 0xe;
            // This compares the whole 0xe field, so a caller's flags in those bits also decide
            // whether the spec counts as changed.
            boolean specChanged = specBits == 4;
            Object specSlot = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            // The spec is applied to the controller only on the first pass or when specChanged is
            // true, never on every pass.
            if (specChanged || specSlot == empty) {
                controller.applyPermissionSpec(spec);
                composer.updateRememberedValue(spec);
                specSlot = spec;
            }
            PermissionSpec rememberedSpec = (PermissionSpec) specSlot;
            Object grantedSlot = composer.rememberedValue();
            if (grantedSlot == empty) {
                // The initial grant state comes from checkSelfPermission, which returns 0
                // (PERMISSION_GRANTED) when the camera permission is held.
                grantedSlot = StateFactory.mutableState(ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0);
                composer.updateRememberedValue(grantedSlot);
            }
            MutableState cameraGranted = (MutableState) grantedSlot;
            String[] essentialPermissions = {"android.permission.CAMERA"};
            Object[] noInputs = new Object[0];
            boolean contextChanged = composer.changedInstance(context);
            Object contextSlot = composer.rememberedValue();
            if (contextChanged || contextSlot == empty) {
                ContextStateLambda contextLambda = new ContextStateLambda((byte) 3);
                contextSlot = contextLambda;
                contextLambda.context = context;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(contextSlot);
            }
            MutableState contextState = (MutableState) SaveableState.rememberSaveable(noInputs, (Function0) contextSlot, composer, 0);
            Object[] noRequestInputs = new Object[0];
            Object requestSlot = composer.rememberedValue();
            if (requestSlot == empty) {
                requestSlot = new DefaultStateLambda((byte) 17);
                composer.updateRememberedValue(requestSlot);
            }
            MutableState requestState = (MutableState) SaveableState.rememberSaveable(noRequestInputs, (Function0) requestSlot, composer, 48);
            PermissionsContract previewSurface = new PermissionsContract((byte) 3);
            boolean derivedStateOf = composer.changed(contextState) | composer.changed(requestState) | composer.changedInstance(activity) | composer.changedInstance(essentialPermissions) | composer.changedInstance(context);
            Object resultSlot = composer.rememberedValue();
            if (derivedStateOf || resultSlot == empty) {
                PermissionResultLambda scope = new PermissionResultLambda((byte) 4);
                resultSlot = scope;
                scope.activity = activity;
                scope.permissions = essentialPermissions;
                scope.context = context;
                scope.grantedState = cameraGranted;
                scope.contextState = contextState;
                scope.requestState = requestState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(resultSlot);
            }
            ActionList launcher = EffectHelpers.rememberLauncher(previewSurface, (Function1) resultSlot, composer);
            LifecycleEvent resumeEvent = LifecycleEvent.ON_RESUME;
            boolean resumeChanged = composer.changedInstance(context);
            Object resumeSlot = composer.rememberedValue();
            if (resumeChanged || resumeSlot == empty) {
                ResumeCheckLambda resumeLambda = new ResumeCheckLambda((byte) 2);
                resumeSlot = resumeLambda;
                resumeLambda.context = context;
                resumeLambda.grantedState = cameraGranted;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(resumeSlot);
            }
            Function0 onResume = (Function0) resumeSlot;
            State granted = cameraGranted;
            LifecycleEffects.onEvent(resumeEvent, null, onResume, composer, 6);
            LifecycleEvent startEvent = LifecycleEvent.ON_START;
            boolean startChanged = composer.changed(requestState);
            Object startSlot = composer.rememberedValue();
            if (startChanged || startSlot == empty) {
                StartLambda startLambda = new StartLambda((byte) 25);
                startSlot = startLambda;
                startLambda.requestState = requestState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(startSlot);
            }
            LifecycleEffects.onEvent(startEvent, null, (Function0) startSlot, composer, 6);
            // The not-granted branch registers its own restart and returns. The registration at
            // the end of the method therefore runs only for the granted path and the skipped path.
            if (!(Boolean) granted.getValue()) {
                composer.startReplaceGroup(1829548670);
                boolean requested = (Boolean) requestState.getValue();
                boolean requestChanged = composer.changedInstance(activity) | specChanged | composer.changed(requestState) | composer.changedInstance(context) | composer.changedInstance(launcher);
                Object requestActionSlot = composer.rememberedValue();
                if (requestChanged || requestActionSlot == empty) {
                    PermissionRequestLambda requestLambda = new PermissionRequestLambda((byte) 4);
                    requestActionSlot = requestLambda;
                    requestLambda.activity = activity;
                    requestLambda.spec = spec;
                    requestLambda.context = context;
                    requestLambda.launcher = launcher;
                    requestLambda.requestState = requestState;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(requestActionSlot);
                }
                // dirty << 3 & 0x380 keeps only the onCapture field, moved from 16/32 to 128/256.
                // Example: 32 becomes 256.
                ShowSettingsHeader(requested, (Function0) requestActionSlot, onCapture, composer, dirty << 3 & 0x380);
                boolean effectChanged = composer.changed(contextState) | specChanged | composer.changedInstance(launcher);
                Object effectSlot = composer.rememberedValue();
                if (effectChanged || effectSlot == empty) {
                    PermissionEffectLambda effect = new PermissionEffectLambda(spec, launcher, contextState, null, (byte) 8);
                    composer.updateRememberedValue(effect);
                    effectSlot = effect;
                }
                EffectHelpers.launchedEffect((EffectBlock) effectSlot, composer, Unit.INSTANCE);
                composer.endReplaceGroup();
                InputTracker endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    ScreenRestartLambda restart = new ScreenRestartLambda((byte) 3);
                    restart.spec = spec;
                    restart.onCapture = onCapture;
                    restart.onSettings = onSettings;
                    restart.onEvent = onEvent;
                    restart.controller = controller;
                    VarHandle.storeStoreFence();
                    endRestartGroup.restartBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1830133919);
            composer.endReplaceGroup();
            int shifted = dirty << 3;
            // Each argument field moves up one slot: spec 2/4 becomes 16/32, onCapture becomes
            // 128/256, onSettings becomes 1024/2048 and onEvent becomes 8192/16384. The controller
            // field 8192/16384 drops to 2/4, and 8 is always added. Example: dirty 0x2492 gives
            // 0x249A.
            CaptureContent(shifted & 0xe000 | (8 | dirty >> 12 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00), spec, onCapture, onSettings, onEvent, composer, controller);
        } else {
            composer.skipToGroupEnd();
        }
        InputTracker endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ScreenRestartLambda restart = new ScreenRestartLambda((byte) 0);
            restart.spec = spec;
            restart.onCapture = onCapture;
            restart.onSettings = onSettings;
            restart.onEvent = onEvent;
            restart.controller = controller;
            VarHandle.storeStoreFence();
            endRestartGroup.restartBlock = restart;
        }
    }

    public static final void ViewModelScreen(PermissionSpec spec, Function0 onCapture, Function0 onSettings, Function1 onEvent, CameraController controller, Composer composer, int flags, int defaults) {
        composer.startRestartGroup(633551966);
        // (flags & 8) picks which of the two checks tests spec. The result sets 4 or 2, as in the
        // other screens.
        int dirty = (((flags & 8) == 0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 4 : 2) | flags;
        // If the caller already supplied a value in the 0x30 field, it is kept. onCapture is
        // checked only when that field is empty.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(onCapture) ? 32 : 16;
        }
        int settingsDefault = defaults & 4;
        int withSettings;
        if (settingsDefault != 0) {
            withSettings = dirty | 0x180;
        } else {
            withSettings = dirty | (composer.changedInstance(onSettings) ? 256 : 128);
        }
        int eventDefault = defaults & 8;
        // A defaulted onSettings or onEvent sets both bits of its field (0x180, 0xc00). 0x2000 is
        // always set because the controller is obtained below rather than compared.
        int allDirty = (eventDefault != 0 ? withSettings | 0xc00 : withSettings | (composer.changedInstance(onEvent) ? 2048 : 1024)) | 0x2000;
        if (composer.shouldExecute((allDirty & 0x2493) != 9362, allDirty & 1)) {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (settingsDefault != 0) {
                    onSettings = null;
                }
                if (eventDefault != 0) {
                    onEvent = null;
                }
                ViewModelOwner current = (ViewModelOwner) composer.consume(ViewModelOwnerLocals.LOCAL_OWNER);
                if (current == null) {
                    Log2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory hasExtras = SettingKeyFactory.createExtras(current);
                ClassRef modelClass = ClassRefs.of(CameraController.class);
                ModelFactory factory = (ModelFactory) current.factoryLazy.getValue();
                ModelProviderImpl provider = (ModelProviderImpl) new ModelProviderBuilder(current.getStore(), factory, hasExtras).impl;
                String className = modelClass.qualifiedName();
                // Local and anonymous classes have no qualified name, so null here means the class
                // cannot be keyed.
                if (className == null) {
                    Log2.illegalArgument("Local and anonymous classes can not be ViewModels");
                    return;
                }
                // This key matches the default key ViewModelProvider builds for a class. The
                // result is therefore the same CameraController instance a plain default lookup on
                // the same store returns.
                controller = (CameraController) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            }
            composer.endDefaults();
            ProvidedEntry provided = CoroutineRef.LOCAL.provides(ValueAdapters.adapt(((ObjectInfo) composer.consume(InfoLocals.LOCAL_INFO)).owner.scope));
            ScreenRestartLambda content = new ScreenRestartLambda((byte) 1);
            content.spec = spec;
            content.onCapture = onCapture;
            content.onSettings = onSettings;
            content.onEvent = onEvent;
            content.controller = controller;
            VarHandle.storeStoreFence();
            ComposeHelpers.provide(provided, ComposeHelpers.composableLambda(-68648674, content, composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        InputTracker endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ViewModelScreenRestartLambda restart = new ViewModelScreenRestartLambda();
            restart.spec = spec;
            restart.onCapture = onCapture;
            restart.onSettings = onSettings;
            restart.onEvent = onEvent;
            restart.controller = controller;
            // The byte casts keep only the low 8 bits of flags and defaults.
            restart.flags = (byte) flags;
            restart.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.restartBlock = restart;
        }
    }

    public static final void ApplyScreenFlags(boolean lock, boolean isRecording, Composer composer, int flags) {
        composer.startRestartGroup(1200181722);
        int dirty = flags | (composer.changed(lock) ? 4 : 2) | (composer.changed(isRecording) ? 32 : 16);
        // (dirty & 0x13) equals 18 only when both lower values (2, 16) are set and bit 1 is clear.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Activity activity = (Activity) composer.consume(ActivityLocals.LOCAL_ACTIVITY);
            // With no activity, none of the effects start, but a restart is still registered so
            // the group can run again.
            if (activity == null) {
                InputTracker endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    ScreenFlagsRestartLambda restart = new ScreenFlagsRestartLambda((byte) 0);
                    restart.lock = lock;
                    restart.recording = isRecording;
                    VarHandle.storeStoreFence();
                    endRestartGroup.restartBlock = restart;
                }
                return;
            }
            View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
            Boolean lockKey = lock;
            boolean viewChanged = composer.changedInstance(view) | (dirty & 0xe) == 4;
            Object lockSlot = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (viewChanged || lockSlot == empty) {
                lockSlot = new EffectLambda(view, lock, null, (byte) 15);
                composer.updateRememberedValue(lockSlot);
            }
            // The effect is keyed on lock, so it restarts whenever lock changes. The recording
            // effect below is keyed the same way on isRecording.
            EffectHelpers.launchedEffect((EffectBlock) lockSlot, composer, lockKey);
            Boolean recordingKey = isRecording;
            boolean activityChanged = composer.changedInstance(activity) | (dirty & 0x70) == 32;
            Object recordingSlot = composer.rememberedValue();
            if (activityChanged || recordingSlot == empty) {
                recordingSlot = new EffectLambda(activity, isRecording, null, (byte) 16);
                composer.updateRememberedValue(recordingSlot);
            }
            EffectHelpers.launchedEffect((EffectBlock) recordingSlot, composer, recordingKey);
            boolean disposeChanged = composer.changedInstance(activity) | composer.changedInstance(view);
            Object disposeSlot = composer.rememberedValue();
            if (disposeChanged || disposeSlot == empty) {
                ScreenFlagsDisposeLambda disposeLambda = new ScreenFlagsDisposeLambda((byte) 27);
                disposeSlot = disposeLambda;
                disposeLambda.activity = activity;
                disposeLambda.view = view;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(disposeSlot);
            }
            // The disposable effect is keyed on activity, so a new activity disposes the old one
            // first.
            EffectHelpers.disposableEffect(activity, (Function1) disposeSlot, composer);
        } else {
            composer.skipToGroupEnd();
        }
        InputTracker endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        ScreenFlagsRestartLambda restart = new ScreenFlagsRestartLambda((byte) 1);
        restart.lock = lock;
        restart.recording = isRecording;
        VarHandle.storeStoreFence();
        endRestartGroup.restartBlock = restart;
    }

    public static final String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            Object[] objArr = new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
            // Example: 3725 gives "1:02:05" and 125 gives "2:05". Locale.ROOT keeps ASCII digits
            // in every locale.
            return String.format(Locale.ROOT, "%d:%02d:%02d", Arrays.copyOf(objArr, 3));
        }
        Object[] objArr = new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)};
        return String.format(Locale.ROOT, "%d:%02d", Arrays.copyOf(objArr, 2));
    }

    public static final int getFlashModeLabelRes(FlashMode flashMode) {
        switch (flashMode) {
            case OFF:
                return 2131427407;
            case AUTO:
                return 2131427406;
            case ON:
                return 2131427408;
            default:
                Log2.noWhenBranch();
                return 0;
        }
    }

    public static final int getAutoModeAttr(AutoMode mode) {
        switch (mode) {
            case OFF:
                return 2130968628;
            case AUTO:
                return 2130968627;
            case ON:
                return 2130968629;
            default:
                Log2.noWhenBranch();
                return 0;
        }
    }

    public static final int getAutoModeLabelRes(AutoMode mode) {
        switch (mode) {
            case OFF:
                return 2131427595;
            case AUTO:
                return 2131427594;
            case ON:
                return 2131427596;
            default:
                Log2.noWhenBranch();
                return 0;
        }
    }

    // Opens the item with the first action that some activity can handle.
    public static final void startReview(Context context, CoverEntry coverArtSource) {
        for (String action : (List<String>) ListHelpers.listOf(new String[]{"android.provider.action.REVIEW",
                "android.intent.action.VIEW"})) {
            try {
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving activity read
                // the uri.
                context.startActivity(new Intent(action).setDataAndType(coverArtSource.uri, coverArtSource.mimeType).addFlags(1));
            } catch (ActivityNotFoundException unused) {
                continue;
            }
            // The loop stops after the first action that starts. If neither resolves, nothing is
            // opened and no exception escapes.
            break;
        }
    }

    public static final Modifier createCameraFlow(CameraSession cameraSession, Function0 onAction) {
        CameraFlowLambda cameraFlowLambda = new CameraFlowLambda((byte) 14);
        cameraFlowLambda.action = onAction;
        cameraFlowLambda.session = cameraSession;
        VarHandle.storeStoreFence();
        return ModifierHelpers.compose(BaseModifier.INSTANCE, cameraFlowLambda);
    }

    // Estimates the remaining minutes of video or the remaining photos; null unless the count is below the warning limit.
    public static final QualityLevel computeQualityLevel(FlowSource flowSource, boolean isVideo, Integer videoBitrate, boolean smallExtra, boolean largeExtra, boolean maxSize) {
        Long available = flowSource.availableBytes;
        if (available != null) {
            long storageBytesAvailable = available;
            if (!flowSource.isStorageFull()) {
                if (isVideo) {
                    // Bytes per second is (bitrate + 256,000) / 8, and the default bitrate is
                    // 50,000,000. Example: 4,000,000,000 bytes / 6,282,000 gives 636 s, then 10
                    // min after integer division.
                    int minutes = (int) (storageBytesAvailable / (((videoBitrate != null ? videoBitrate.intValue() : 50000000) + 256000) / 8L) / 60L);
                    Number number = minutes;
                    // Only counts below 15 minutes or 100 photos are returned. Higher counts, a
                    // null availableBytes or full storage all give null.
                    if (minutes >= 15) {
                        number = null;
                    }
                    if (number != null) {
                        return new QualityLevel(number.intValue(), true);
                    }
                } else {
                    int photos = (int) (storageBytesAvailable
                            / (maxSize ? 104857600L : (largeExtra ? 26214400L : 0L) + ((smallExtra ? 3145728L : 0L) + 5242880L)));
                    Number number2 = photos;
                    if (photos >= 100) {
                        number2 = null;
                    }
                    if (number2 != null) {
                        return new QualityLevel(number2.intValue(), false);
                    }
                }
            }
        }
        return null;
    }

    public static final String formatExposureTime(long nanos, ValueFormatter timerMax, Resources res) {
        double value = nanos;
        // Times of 0.3 s or longer are shown in seconds. Shorter times are shown as a rounded
        // reciprocal. Example: 16,666,667 ns gives round(59.99999) = 60.
        if (nanos >= 300000000L) {
            return res.getString(2131427705, timerMax.format(value / 1E09));
        }
        return res.getString(2131427704, Integer.valueOf(MathHelpers.roundToInt(1E09 / value)));
    }

    public static final AspectRatio pickAspectRatio(PixelSize pixelSize) {
        if (pixelSize != null) {
            AspectRatio aspectRatio = AspectRatio.SIXTEEN_NINE;
            // A ratio within 7% of 16:9 counts as 16:9. Example: 1.70 / 1.778 is off by about
            // 4.4%, so it matches. A null size or any other ratio falls back to 4:3.
            boolean nativeRatio = Math.abs(pixelSize.aspectRatio() / aspectRatio.value() - 1.0) < 0.07;
            if (nativeRatio) {
                return aspectRatio;
            }
        }
        return AspectRatio.FOUR_THREE;
    }

    // Moves the offset below any display cutout that overlaps the given horizontal span.
    public static final float computeCutoutOffset(float verticalOffset, float startX, float endX, Composer composer) {
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        ScreenDensity density = (ScreenDensity) composer.consume(DensityLocals.LOCAL_DENSITY);
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        DisplayCutout displayCutout;
        Iterable boundingRects;
        if (rootWindowInsets != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null) {
            boundingRects = displayCutout.getBoundingRects();
        } else {
            boundingRects = null;
        }
        Iterable cutouts = boundingRects == null ? EmptyItems.INSTANCE : boundingRects;
        // The horizontal span is widened by 16 dp on each side before testing for overlap.
        float left = density.dpToPx(startX - 16.0F + 0.0F);
        float right = density.dpToPx(endX + 16.0F + 0.0F);
        float top = density.dpToPx(verticalOffset);

        ArrayList overlapping = new ArrayList<>();
        for (Object item : cutouts) {
            Rect bounds = (Rect) item;
            // The tests are strict, so a rect that only touches the band or the span is ignored.
            // The band runs from the offset to 52 dp below it.
            if (bounds.bottom > top && bounds.top < density.dpToPx(52.0F) + top
                    && bounds.right > left && bounds.left < right) {
                overlapping.add(item);
            }
        }

        Integer maxBottom = null;
        Iterator iterator = overlapping.iterator();
        if (iterator.hasNext()) {
            int max = ((Rect) iterator.next()).bottom;
            while (iterator.hasNext()) {
                int bottom = ((Rect) iterator.next()).bottom;
                if (max < bottom) {
                    max = bottom;
                }
            }
            maxBottom = max;
        }
        // Every kept rect ends below top, so the result is never less than verticalOffset + 6 dp.
        // With no overlap, the result is exactly that.
        return (maxBottom != null ? density.pxToDp(maxBottom.intValue()) : verticalOffset) + 6.0F + 0.0F;
    }

    // 30 is always offered; the other rates only when supported.
    public static final ArrayList filterDelayOptions(Set supportedRates) {
        Iterable candidates = ListHelpers.listOf(new Integer[]{24, 30, 60});
        ArrayList arrayList = new ArrayList<>();
        for (Object candidate : candidates) {
            int rate = ((Number) candidate).intValue();
            // contains is called with a boxed Integer, so only Integer entries in supportedRates
            // can match. The order 24, 30, 60 is kept.
            if (rate != 30 && !supportedRates.contains(rate)) {
                continue;
            }
            arrayList.add(candidate);
        }
        return arrayList;
    }
}
