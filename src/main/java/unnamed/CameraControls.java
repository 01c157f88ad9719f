/*
 * Builds composable camera-screen pieces and the plain helpers they rely on. The screens include a
 * permission gate that shows either a settings header or the capture content, a screen that looks
 * up its CameraViewModel from the nearest ViewModelStoreOwner, effects that apply screen flags,
 * and a row of manual controls whose open control gets a value picker. Each composable follows the
 * same pattern. It builds a dirty mask from which arguments changed and skips its body when
 * nothing did. It caches lambdas and lists in remembered slots keyed on what they capture, and on
 * exit registers a restart object holding the same arguments. The other helpers format durations
 * and exposure times, estimate remaining storage, pick an aspect ratio, move content below display
 * cutouts, filter frame-rate options and open an item in another activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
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
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.LocalActivityKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.material3.TooltipState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import static unnamed.CameraScreens.CaptureContent;
import static unnamed.ShowSettingsHeaderKt.ShowSettingsHeader;

public abstract class CameraControls {
    /**
     * Ordered set of seven steps from 2000 to 10000. ArraysKt.toSet keeps array order, so
     * iteration runs from the smallest step to the largest.
     */
    public static final Set LargeSizeSteps = ArraysKt.toSet(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});

    /**
     * Ten ISO steps, each double the one before, from 25 up to 12800. toSet keeps this ascending
     * order, which callers that walk the set in order depend on.
     */
    public static final Set isoValues = ArraysKt.toSet(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});

    /**
     * Assigned once by the static block below. It is a LinkedHashSet, so iteration follows
     * insertion order (fastest time first, 16 s last) and equal values collapse into one entry.
     */
    public static final LinkedHashSet SHUTTER_SPEED_NANOS;

    // Shutter speeds in nanoseconds: 1/1000 s up to 1/4 s, followed by 1 s, 4 s and 16 s.
    static {
        Iterable denominators = CollectionsKt.listOf(new Integer[]{1000, 250, 60, 15, 4});
        // collectionSizeOrDefault sizes the list to the five denominators. The fallback of 10
        // applies only to inputs that are not collections.
        ArrayList fractionNanos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(denominators, 10));
        for (Number number : (Iterable<Number>) denominators) {
            // Each denominator becomes a rounded count of nanoseconds. For example, 1E09 / 60 =
            // 16,666,666.67 rounds to 16,666,667, and 1E09 / 1000 gives exactly 1,000,000.
            fractionNanos.add(Long.valueOf(MathKt.roundToLong(1E09 / number.intValue())));
        }
        // toSet removes duplicates and keeps order; the five denominators are distinct, so all
        // five values survive.
        Set fractionSet = CollectionsKt.toSet(fractionNanos);
        Iterable seconds = CollectionsKt.listOf(new Long[]{1L, 4L, 16L});
        ArrayList secondNanos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seconds, 10));
        for (Number number : (Iterable<Number>) seconds) {
            // The multiplication is done in long arithmetic because 16 s is 16,000,000,000 ns,
            // which is larger than an int can hold.
            secondNanos.add(Long.valueOf(number.longValue() * 1000000000L));
        }
        int size = secondNanos.size();
        // mapCapacity sizes the set for all eight entries (five fractions plus three whole
        // seconds), so filling it needs no rehash.
        int capacity = MapsKt.mapCapacity(fractionSet.size() + size);
        LinkedHashSet speeds = new LinkedHashSet<>(capacity);
        // Fractions are added before whole seconds, so the set runs in ascending order from
        // 1,000,000 ns to 16,000,000,000 ns.
        speeds.addAll((Collection) fractionSet);
        CollectionsKt.addAll(speeds, secondNanos);
        SHUTTER_SPEED_NANOS = speeds;
    }

    /**
     * Writes through the Compose state, so composables reading it recompose. The boolean is boxed
     * on the way in.
     */
    public static final void setBooleanState(MutableState focusLockedState, boolean value) {
        focusLockedState.setValue(value);
    }

    /**
     * Unchecked cast of the state's current value. A value of another type throws
     * ClassCastException, and null passes through as null. The getters below follow the same rule
     * for their own types.
     */
    public static final Location getLocationValue(MutableState locationState) {
        return (Location) locationState.getValue();
    }

    /**
     * Same cast pattern, for the capture parameters held in the state.
     */
    public static final PhoneState getCaptureParams(MutableState captureParamsState) {
        return (PhoneState) captureParamsState.getValue();
    }

    public static final StoredValue getStoredValue(MutableState currentValue) {
        return (StoredValue) currentValue.getValue();
    }

    /**
     * Unboxes the value, so a state that holds null throws NullPointerException instead of reading
     * as false.
     */
    public static final boolean isStateEnabled(State readableState) {
        return ((Boolean) readableState.getValue()).booleanValue();
    }

    /**
     * Clears the state to null; the getters above then return that null unchanged.
     */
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
     * Resolves in three steps, and the first match wins. If enabled is true, video stabilization
     * is turned off on the controller. Otherwise, if the location tracker already has permission,
     * it is turned on. Only when neither applies does it ask PermissionHelper for permissions,
     * passing whether the launch mode is essential and a callback that holds the completion
     * launcher. On the first two paths this method does not touch completion.
     */
    public static final void requestCameraPermissions(boolean enabled, CameraViewModel cameraController, Activity activity, LaunchMode spec, ActivityResultLauncher completion) {
        if (enabled) {
            cameraController.setVideoStabilization(false);
            return;
        }
        if (cameraController.locationTracker.hasPermission()) {
            cameraController.setVideoStabilization(true);
            return;
        }
        boolean hasEssential = spec.isEssential();
        PermissionRequestLambda actionLambda = new PermissionRequestLambda((byte) 2);
        actionLambda.actions = completion;
        // The store-store fence orders the write of actions before the lambda is handed over, so
        // any code that later reads the lambda sees its field already set. The same fence follows
        // every captured-field setup in this class.
        VarHandle.storeStoreFence();
        PermissionHelper.requestPermissions(activity, hasEssential, actionLambda);
    }

    /**
     * Chooses between a permission prompt and CaptureContent using a remembered camera-granted
     * state. It pushes spec into the controller when spec changes and keeps two saveable states
     * across recreation. It registers a permission launcher plus ON_RESUME and ON_START effects,
     * and then branches. Without camera permission it shows ShowSettingsHeader and starts a
     * launched effect. With permission it hands every argument to CaptureContent. Each path closes
     * the restart group exactly once.
     */
    public static final void PermissionGate(int flags, LaunchMode spec, Function0 onCapture, Function0 onSettings, Function1 onEvent, Composer composer, CameraViewModel controller) {
        composer.startRestartGroup(-271410685);
        // Each argument owns a three-bit slot above bit 0. The value 4 shifted by three bits per
        // position means changed, and 2 shifted the same way means unchanged: spec uses 4/2,
        // onCapture 32/16 and controller 16384/8192. Bits the caller already set in flags are
        // kept.
        int dirty = flags | (composer.changed(spec) ? 4 : 2) | (composer.changedInstance(onCapture) ? 32 : 16) | (composer.changedInstance(onSettings) ? 256 : 128)
                | (composer.changedInstance(onEvent) ? 2048 : 1024) | (composer.changedInstance(controller) ? 16384 : 8192);
        // 0x2493 selects bit 0 and the low bit of each of the five slots. The result equals 9362
        // (0x2492) only when all five report unchanged and bit 0 is clear; only then may
        // shouldExecute skip the body.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
            int specBits = dirty & 0xe;
            // specBits == 4 holds only when spec's slot carries the changed pattern in this call.
            // It is reused below for every slot that captures spec.
            boolean specChanged = specBits == 4;
            Object specSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // setLaunchMode runs during composition, but only on the first pass or when spec
            // changes, because the remembered slot guards it. Without the guard it would run on
            // every recomposition.
            if (specChanged || specSlot == empty) {
                controller.setLaunchMode(spec);
                composer.updateRememberedValue(spec);
                specSlot = spec;
            }
            LaunchMode rememberedSpec = (LaunchMode) specSlot;
            Object grantedSlot = composer.rememberedValue();
            if (grantedSlot == empty) {
                // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when CAMERA is
                // already held, so the state starts true in that case. The check runs only when
                // the slot is first filled.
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
            // The factory is rebuilt when the context instance changes. However, rememberSaveable
            // with no inputs calls it only when no saved value exists, so a value restored after
            // recreation wins over a new context.
            MutableState contextState = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, (Function0) contextSlot, composer, 0);
            Object[] noRequestInputs = new Object[0];
            Object requestSlot = composer.rememberedValue();
            if (requestSlot == empty) {
                requestSlot = new DefaultStateLambda((byte) 17);
                composer.updateRememberedValue(requestSlot);
            }
            // Kept across activity recreation by rememberSaveable. It is later read as a Boolean
            // and passed to ShowSettingsHeader as the requested flag.
            MutableState requestState = (MutableState) RememberSaveableKt.rememberSaveable(noRequestInputs, (Function0) requestSlot, composer, 48);
            // RequestPermission asks for a single permission string and reports a Boolean result
            // to the callback remembered below.
            ActivityResultContract previewSurface = new ActivityResultContracts.RequestPermission();
            // The result callback captures six values, so it is rebuilt whenever any of those
            // states or instances changes. Otherwise the launcher would call back into references
            // from an earlier composition.
            boolean derivedStateOf = composer.changed(contextState) | composer.changed(requestState) | composer.changedInstance(activity) | composer.changedInstance(essentialPermissions) | composer.changedInstance(context);
            Object resultSlot = composer.rememberedValue();
            if (derivedStateOf || resultSlot == empty) {
                PermissionLambda scope = new PermissionLambda((byte) 4);
                resultSlot = scope;
                scope.first = activity;
                scope.second = essentialPermissions;
                scope.third = context;
                scope.fourth = cameraGranted;
                scope.fifth = contextState;
                scope.sixth = requestState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(resultSlot);
            }
            // The launcher stays registered across recompositions. It is then handed to the
            // request action and to the launched effect of the prompt branch.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(previewSurface, (Function1) resultSlot, composer, 0);
            Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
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
            // The ON_RESUME effect shares cameraGranted with the branch test below. Any value it
            // stores there switches between the prompt and the capture content on the next
            // recomposition.
            LifecycleEffectKt.LifecycleEventEffect(resumeEvent, null, onResume, composer, 6, 2);
            Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
            boolean startChanged = composer.changed(requestState);
            Object startSlot = composer.rememberedValue();
            if (startChanged || startSlot == empty) {
                StateAction startLambda = new StateAction((byte) 25);
                startSlot = startLambda;
                startLambda.state = requestState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(startSlot);
            }
            // The ON_START effect captures only requestState and is rebuilt when that state object
            // changes.
            LifecycleEffectKt.LifecycleEventEffect(startEvent, null, (Function0) startSlot, composer, 6, 2);
            // granted is cameraGranted under another name. Reading its value here subscribes this
            // scope, so a change in permission state recomposes and picks the branch again.
            if (!(Boolean) granted.getValue()) {
                composer.startReplaceGroup(1829548670);
                boolean requested = (Boolean) requestState.getValue();
                // The request action captures activity, spec, context, launcher and requestState,
                // so a reported change in any of them, including specChanged, builds a fresh
                // instance.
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
                // dirty << 3 & 0x380 moves onCapture's slot from bits 4–6 to bits 7–9. That is the
                // slot of ShowSettingsHeader's third argument, so onCapture's changed state
                // carries over.
                ShowSettingsHeader(requested, (Function0) requestActionSlot, onCapture, composer, dirty << 3 & 0x380);
                boolean effectChanged = composer.changed(contextState) | specChanged | composer.changedInstance(launcher);
                Object effectSlot = composer.rememberedValue();
                if (effectChanged || effectSlot == empty) {
                    VideoCaptureContinuation effect = new VideoCaptureContinuation(spec, launcher, contextState, null, (byte) 8);
                    composer.updateRememberedValue(effect);
                    effectSlot = effect;
                }
                // A LaunchedEffect keyed on Unit starts its coroutine once when this branch enters
                // composition and cancels it when the branch leaves. A new continuation remembered
                // later does not restart it while the key stays Unit.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effectSlot, composer, 6);
                composer.endReplaceGroup();
                // This branch closes its own restart group and returns early. The shared
                // endRestartGroup at the end of the method therefore runs only for the granted
                // path and the skipped path.
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    ScreenRestartLambda restart = new ScreenRestartLambda((byte) 3);
                    restart.spec = spec;
                    restart.onCapture = onCapture;
                    restart.onSettings = onSettings;
                    restart.onEvent = onEvent;
                    restart.controller = controller;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restart);
                    return;
                }
                return;
            }
            // The empty replace group gives the granted branch its own group key, so switching
            // between branches does not mix their slots.
            composer.startReplaceGroup(1830133919);
            composer.endReplaceGroup();
            int shifted = dirty << 3;
            // The mask is remapped to CaptureContent's order. dirty >> 12 & 0xe moves controller's
            // slot from bits 13–15 down to bits 1–3, and shifted moves spec, onCapture, onSettings
            // and onEvent each up by one slot.
            CaptureContent(shifted & 0xe000 | (8 | dirty >> 12 & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00), spec, onCapture, onSettings, onEvent, composer, controller);
        } else {
            // When nothing changed, skipToGroupEnd keeps the content emitted last time and
            // performs none of the slot reads above.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // The restart object receives every argument. Compose calls it to rerun this function when
        // the scope is invalidated, for example by a change in a state read above.
        if (endRestartGroup != null) {
            ScreenRestartLambda restart = new ScreenRestartLambda((byte) 0);
            restart.spec = spec;
            restart.onCapture = onCapture;
            restart.onSettings = onSettings;
            restart.onEvent = onEvent;
            restart.controller = controller;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Resolves a CameraViewModel from the nearest ViewModelStoreOwner and composes the content
     * inside a CompositionLocalProvider. defaults & 4 makes onSettings null and defaults & 8 makes
     * onEvent null. Whenever the defaults block runs, the controller argument is replaced by the
     * resolved view model, so a passed controller is kept only when defaults are skipped.
     */
    public static final void ViewModelScreen(LaunchMode spec, Function0 onCapture, Function0 onSettings, Function1 onEvent, CameraViewModel controller, Composer composer, int flags, int defaults) {
        composer.startRestartGroup(633551966);
        // flags & 8 picks how spec is compared: changed (equality) when the bit is clear,
        // changedInstance (reference) when it is set.
        int dirty = (((flags & 8) == 0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 4 : 2) | flags;
        // (flags & 0x30) == 0 means the caller supplied no change state for onCapture, so it is
        // compared here; otherwise the caller's bits are kept.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedInstance(onCapture) ? 32 : 16;
        }
        int settingsDefault = defaults & 4;
        int withSettings;
        if (settingsDefault != 0) {
            // A defaulted argument gets both bits of its slot set (0x180 for onSettings, 0xc00 for
            // onEvent) instead of a comparison, because its value is replaced below anyway.
            withSettings = dirty | 0x180;
        } else {
            withSettings = dirty | (composer.changedInstance(onSettings) ? 256 : 128);
        }
        int eventDefault = defaults & 8;
        // 0x2000 gives controller's slot the unchanged pattern, the same 8192 that an unchanged
        // instance would produce. The controller is never compared because it is always looked up
        // inside.
        int allDirty = (eventDefault != 0 ? withSettings | 0xc00 : withSettings | (composer.changedInstance(onEvent) ? 2048 : 1024)) | 0x2000;
        if (composer.shouldExecute((allDirty & 0x2493) != 9362, allDirty & 1)) {
            composer.startDefaults();
            // flags & 1 set while defaults are still valid means the earlier argument values hold.
            // The defaults block is skipped, and the controller kept is the one the caller passed,
            // usually the one stored by the restart object.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if (settingsDefault != 0) {
                    onSettings = null;
                }
                if (eventDefault != 0) {
                    onEvent = null;
                }
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                // Without a ViewModelStoreOwner in composition there is no store to scope the
                // model to, so the screen fails at once.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Uses the owner's default creation extras when it provides them, and
                // CreationExtras.Empty otherwise.
                CreationExtras hasExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                KClass modelClass = Reflection.getOrCreateKotlinClass(CameraViewModel.class);
                ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelProviderFactory();
                ViewModelProvider provider = new ViewModelProvider(current.getViewModelStore(), factory, hasExtras);
                String className = modelClass.getQualifiedName();
                if (className == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key joins the default-key prefix with the qualified class name, so every
                // lookup of CameraViewModel in the same store returns the same instance. A local
                // or anonymous class has no qualified name and is rejected just above.
                controller = (CameraViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
            }
            composer.endDefaults();
            // Provides LocalLifecycleOwner again with its current value around the content.
            ProvidedValue provided = LocalLifecycleOwnerKt.getLocalLifecycleOwner().provides(composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()));
            ScreenRestartLambda content = new ScreenRestartLambda((byte) 1);
            content.spec = spec;
            content.onCapture = onCapture;
            content.onSettings = onSettings;
            content.onEvent = onEvent;
            content.controller = controller;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one composable lambda for this key and updates it
            // each pass with the new content object, which carries all arguments and the resolved
            // controller.
            CompositionLocalKt.CompositionLocalProvider(provided, (Function2) ComposableLambdaKt.rememberComposableLambda(-68648674, true, content, composer, 54), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps flags and defaults (as bytes) alongside the arguments, so a
            // rerun applies the same defaulting.
            ActionInvoker restart = new ActionInvoker();
            restart.provider = spec;
            restart.firstStep = onCapture;
            restart.secondStep = onSettings;
            restart.handler = onEvent;
            restart.viewModel = controller;
            restart.stage = (byte) flags;
            restart.flags = (byte) defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Runs three effects tied to the current activity: one keyed on lock that captures the view,
     * one keyed on isRecording that captures the activity, and a disposable effect keyed on the
     * activity that holds both. With no activity in composition, only the restart object is
     * registered.
     */
    public static final void ApplyScreenFlags(boolean lock, boolean isRecording, Composer composer, int flags) {
        composer.startRestartGroup(1200181722);
        int dirty = flags | (composer.changed(lock) ? 4 : 2) | (composer.changed(isRecording) ? 32 : 16);
        // 0x13 selects bit 0 and the low bit of the two slots. 18 is the pattern where lock and
        // isRecording are both unchanged.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
            // With no activity, the group is closed and the method returns before any effect
            // starts. A later rerun goes through the restart object registered here.
            if (activity == null) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    ScreenFlagsRestartLambda restart = new ScreenFlagsRestartLambda((byte) 0);
                    restart.lock = lock;
                    restart.recording = isRecording;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restart);
                }
                return;
            }
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Boolean lockKey = lock;
            // (dirty & 0xe) == 4 is lock's changed state. The effect lambda captures the lock
            // value, so it must be rebuilt when lock or the view changes; otherwise the relaunched
            // effect would act on the old value.
            boolean viewChanged = composer.changedInstance(view) | (dirty & 0xe) == 4;
            Object lockSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (viewChanged || lockSlot == empty) {
                lockSlot = new EffectLambda(view, lock, null, (byte) 15);
                composer.updateRememberedValue(lockSlot);
            }
            // Keyed on lock: each change cancels the running coroutine and starts the remembered
            // lambda again.
            EffectsKt.LaunchedEffect(lockKey, (Function2) lockSlot, composer, 0);
            Boolean recordingKey = isRecording;
            boolean activityChanged = composer.changedInstance(activity) | (dirty & 0x70) == 32;
            Object recordingSlot = composer.rememberedValue();
            // Same rule for isRecording, using (dirty & 0x70) == 32 and the activity instance.
            if (activityChanged || recordingSlot == empty) {
                recordingSlot = new EffectLambda(activity, isRecording, null, (byte) 16);
                composer.updateRememberedValue(recordingSlot);
            }
            EffectsKt.LaunchedEffect(recordingKey, (Function2) recordingSlot, composer, 0);
            boolean disposeChanged = composer.changedInstance(activity) | composer.changedInstance(view);
            Object disposeSlot = composer.rememberedValue();
            if (disposeChanged || disposeSlot == empty) {
                ActionLambda2 disposeLambda = new ActionLambda2((byte) 27);
                disposeSlot = disposeLambda;
                disposeLambda.first = activity;
                disposeLambda.second = view;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(disposeSlot);
            }
            // The lambda runs when the effect enters. The disposal it returns runs when the
            // activity instance changes or when this composable leaves composition.
            EffectsKt.DisposableEffect(activity, (Function1) disposeSlot, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        ScreenFlagsRestartLambda restart = new ScreenFlagsRestartLambda((byte) 1);
        restart.lock = lock;
        restart.recording = isRecording;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(restart);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds. It shows H:MM:SS once there is at
     * least one hour, and M:SS otherwise. For example, 3725 gives 1:02:05, 125 gives 2:05 and 59
     * gives 0:59. Minutes are taken modulo 60 so they never repeat the hours, and Locale.ROOT
     * keeps ASCII digits whatever the device locale.
     */
    public static final String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            Object[] objArr = new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
            return String.format(Locale.ROOT, "%d:%02d:%02d", Arrays.copyOf(objArr, 3));
        }
        Object[] objArr = new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)};
        return String.format(Locale.ROOT, "%d:%02d", Arrays.copyOf(objArr, 2));
    }

    /**
     * Maps each of the three flash modes to a string resource id. A null argument throws
     * NullPointerException at the switch, and any other constant throws
     * NoWhenBranchMatchedException.
     */
    public static final int getFlashModeLabelRes(FlashMode flashMode) {
        switch (flashMode) {
            case OFF:
                return 2131427407;
            case AUTO:
                return 2131427406;
            case ON:
                return 2131427408;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same three-way mapping for AutoMode, to a separate set of ids. A mode added here also needs
     * its entry in getAutoModeLabelRes below.
     */
    public static final int getAutoModeAttr(AutoMode mode) {
        switch (mode) {
            case OFF:
                return 2130968628;
            case AUTO:
                return 2130968627;
            case ON:
                return 2130968629;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Label counterpart of getAutoModeAttr. Null and unmatched values fail in the same way.
     */
    public static final int getAutoModeLabelRes(AutoMode mode) {
        switch (mode) {
            case OFF:
                return 2131427595;
            case AUTO:
                return 2131427594;
            case ON:
                return 2131427596;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Opens the item with the first action that some activity can handle.
    public static final void startReview(Context context, CoverEntry coverArtSource) {
        for (String action : (List<String>) CollectionsKt.listOf(new String[]{"android.provider.action.REVIEW",
                "android.intent.action.VIEW"})) {
            try {
                // addFlags(1) is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // activity read the uri. setDataAndType sets both fields together, because setData
                // alone would clear the type.
                context.startActivity(new Intent(action).setDataAndType(coverArtSource.uri, coverArtSource.mimeType).addFlags(1));
            } catch (ActivityNotFoundException unused) {
                continue;
            }
            // Reached only after a successful start, so at most one activity is launched. If
            // neither action has a handler, the loop ends and the method returns without any
            // error.
            break;
        }
    }

    /**
     * Wraps the session and action in a composed modifier. Its factory runs within composition at
     * each place the modifier is used, so each use gets its own remembered state. No inspector
     * info is attached.
     */
    public static final Modifier createCameraFlow(Object cameraSession, Function0 onAction) {
        CameraFlowLambda cameraFlowLambda = new CameraFlowLambda((byte) 14);
        cameraFlowLambda.action = onAction;
        cameraFlowLambda.session = cameraSession;
        VarHandle.storeStoreFence();
        return ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), cameraFlowLambda);
    }

    // Estimates the remaining minutes of video or the remaining photos; null unless the count is below the warning limit.
    public static final QualityLevel computeQualityLevel(PhoneState flowSource, boolean isVideo, Integer videoBitrate, boolean smallExtra, boolean largeExtra, boolean maxSize) {
        // If freeBytesInternal is null, or isLowStorage is true, both estimates are skipped and
        // the method returns null.
        Long available = flowSource.freeBytesInternal;
        if (available != null) {
            long storageBytesAvailable = available;
            if (!flowSource.isLowStorage()) {
                if (isVideo) {
                    // Bytes per second is (bitrate + 256000) / 8, with 50,000,000 bit/s when no
                    // bitrate is given. For example, 4,000,000,000 free bytes / 6,282,000 = 636 s,
                    // and / 60 = 10 minutes. That is below 15, so QualityLevel(10, true) is
                    // returned.
                    int minutes = (int) (storageBytesAvailable / (((videoBitrate != null ? videoBitrate.intValue() : 50000000) + 256000) / 8L) / 60L);
                    Number number = minutes;
                    // At 15 minutes or more the number is dropped, and the method falls through to
                    // the final null.
                    if (minutes >= 15) {
                        number = null;
                    }
                    if (number != null) {
                        return new QualityLevel(number.intValue(), true);
                    }
                } else {
                    // Bytes per photo is 104,857,600 (100 MiB) when maxSize is set, ignoring both
                    // extras. Otherwise it is 5 MiB, plus 3 MiB for smallExtra, plus 25 MiB for
                    // largeExtra. For example, 314,572,800 free bytes with only smallExtra gives /
                    // 8,388,608 = 37 photos. That is below 100, so QualityLevel(37, false) is
                    // returned.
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

    /**
     * At 300,000,000 ns (0.3 s) or more, the time is shown in seconds through timerMax; for
     * example, 4,000,000,000 ns formats 4.0. Shorter times are shown as a reciprocal: 16,666,667
     * ns gives round(1E09 / 16,666,667) = 60, passed to the other string resource.
     */
    public static final String formatExposureTime(long nanos, ValueFormatter timerMax, Resources res) {
        double value = nanos;
        if (nanos >= 300000000L) {
            return res.getString(2131427705, timerMax.format(value / 1E09));
        }
        return res.getString(2131427704, Integer.valueOf(MathKt.roundToInt(1E09 / value)));
    }

    /**
     * Returns SIXTEEN_NINE when the size's aspectRatio() divided by that ratio is within 7% of 1.
     * A quotient of 0.95 qualifies and 0.9 does not. A null size, or any other shape, falls back
     * to FOUR_THREE.
     */
    public static final AspectRatio pickAspectRatio(Size2 pixelSize) {
        if (pixelSize != null) {
            AspectRatio aspectRatio = AspectRatio.SIXTEEN_NINE;
            boolean nativeRatio = Math.abs(pixelSize.aspectRatio() / aspectRatio.ratio() - 1.0) < 0.07;
            if (nativeRatio) {
                return aspectRatio;
            }
        }
        return AspectRatio.FOUR_THREE;
    }

    // Moves the offset below any display cutout that overlaps the given horizontal span.
    public static final float computeCutoutOffset(float verticalOffset, float startX, float endX, Composer composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        ScreenDensity density = new ScreenDensity((Density) composer.consume(CompositionLocalsKt.getLocalDensity()));
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        DisplayCutout displayCutout;
        Iterable boundingRects;
        if (rootWindowInsets != null && (displayCutout = rootWindowInsets.getDisplayCutout()) != null) {
            boundingRects = displayCutout.getBoundingRects();
        } else {
            boundingRects = null;
        }
        // With no insets or no cutout the list is empty, so the result is simply verticalOffset +
        // 6.
        Iterable cutouts = boundingRects == null ? CollectionsKt.emptyList() : boundingRects;
        // The horizontal span is widened by 16 dp on each side before conversion. For example,
        // startX 100 and endX 200 test from 84 to 216 dp. Cutout rects are in pixels, so every
        // comparison below is in pixels.
        float left = density.dpToPx(startX - 16.0F + 0.0F);
        float right = density.dpToPx(endX + 16.0F + 0.0F);
        float top = density.dpToPx(verticalOffset);

        ArrayList overlapping = new ArrayList<>();
        for (Object item : cutouts) {
            Rect bounds = (Rect) item;
            // A rect counts when it overlaps both a 52 dp band starting at top and the widened
            // span. The comparisons are strict, so a rect that only touches an edge is ignored.
            if (bounds.bottom > top && bounds.top < density.dpToPx(52.0F) + top
                    && bounds.right > left && bounds.left < right) {
                overlapping.add(item);
            }
        }

        Integer maxBottom = null;
        // Finds the largest bottom among the overlapping rects; maxBottom stays null when none
        // overlap.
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
        // The chosen bottom is converted back to dp and 6 dp is added. An overlap needs
        // bounds.bottom > top, so a matched cutout pushes the offset below verticalOffset rather
        // than above it.
        return (maxBottom != null ? density.pxToDp(maxBottom.intValue()) : verticalOffset) + 6.0F + 0.0F;
    }

    // 30 is always offered; the other rates only when supported.
    public static final ArrayList filterDelayOptions(Set supportedRates) {
        // Output keeps the candidate order 24, 30, 60. For example, supported {24, 60} gives [24,
        // 30, 60], and an empty set gives [30]. contains receives a boxed Integer, so the set must
        // hold Integer values to match.
        Iterable candidates = CollectionsKt.listOf(new Integer[]{24, 30, 60});
        ArrayList arrayList = new ArrayList<>();
        for (Object candidate : candidates) {
            int rate = ((Number) candidate).intValue();
            if (rate != 30 && !supportedRates.contains(rate)) {
                continue;
            }
            arrayList.add(candidate);
        }
        return arrayList;
    }

    /**
     * Draws the row of manual camera controls and, below it, a value picker for the control named by
     * the current mode.
     *
     * A null mode is accepted: it is tracked as ordinal -1 and shows the row without any picker.
     */
    public static final void drawControls(CameraViewModel viewModel, CameraSpec spec, CaptureSettings settings, ControlMode mode,
            Function1 onCommand, Function0 onSuspendablePatch, Function0 onBack, float lazyListState, Modifier contentPadding,
            Modifier modifier, Composer composer, int changed) {
        // A non-null focusSetting or isoSetting marks that control as manual in the row buttons.
        // When null, the values reported in proState are shown instead.
        Double focusSetting = settings.getFocusDistance();
        Number isoSetting = settings.getIso();
        composer.startRestartGroup(-588731176);
        // Slot layout: viewModel in bits 1–3, spec 4–6, settings 7–9, mode 10–12, onBack 19–21,
        // lazyListState 22–24, contentPadding 25–27 and modifier 28–30. onCommand (13–15) and
        // onSuspendablePatch (16–18) are not compared and keep only what the caller passed in
        // changed. mode is compared by ordinal, with null as -1.
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(spec) ? 32 : 16)
                | (composer.changed(settings) ? 256 : 128)
                | (composer.changed(mode == null ? -1 : mode.ordinal()) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 1048576 : 524288)
                | (composer.changed(lazyListState) ? 8388608 : 4194304)
                | (composer.changed(contentPadding) ? 67108864 : 33554432);
        int dirtyAll = (composer.changed(modifier) ? 536870912 : 268435456) | dirty;
        // 0x12492493 checks bit 0 and the low bit of all ten slots, and 306783378 is the
        // all-unchanged pattern. The body can therefore be skipped only when the caller also
        // marked the two uncompared callbacks unchanged.
        if (composer.shouldExecute((0x12492493 & dirtyAll) != 306783378, dirtyAll & 1)) {
            // collectAsState subscribes this composable to viewModel.proState. Every later
            // state.getValue() read sees the latest ControlValues and recomposes on change.
            State state = FlowStates.collectAsState(viewModel.proState, composer, 0);
            ValueFormatter formatter = ValueFormatters.rememberValueFormatter(composer);
            Resources resources = (Resources) composer.consume(ResourcesLocals.RESOURCES);
            String cameraId = spec.id;
            LongRange shutterRange = spec.shutterRange;
            IntRange isoRange = spec.isoRange;

            // ISO steps supported by this camera
            boolean isoKeyChanged = composer.changed(cameraId);
            Object isoCached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The cache key is cameraId alone: the filtered list is rebuilt when the id changes
            // and reused otherwise.
            if (isoKeyChanged || isoCached == empty) {
                Iterable isoSteps = ScaleTable.isoValues;
                ArrayList isoFiltered = new ArrayList<>();
                isoCached = isoFiltered;
                for (Object step : isoSteps) {
                    int value = ((Number) step).intValue();
                    int lower = isoRange.getFirst();
                    // Both bounds are inclusive. For example, with isoRange 50..3200, the steps 50
                    // through 3200 are kept, while 25 and 6400 upward are dropped.
                    if (value <= isoRange.getLast() && lower <= value) {
                        isoFiltered.add(step);
                    }
                }
                composer.updateRememberedValue(isoCached);
            }
            List isoChoices = (List) isoCached;

            // Shutter steps supported by this camera, capped at 16 s
            boolean shutterKeyChanged = composer.changed(cameraId);
            Object shutterCached = composer.rememberedValue();
            // Same cameraId-only key as the ISO list.
            if (shutterKeyChanged || shutterCached == empty) {
                ArrayList shutterSteps = ScaleTable.SHUTTER_SPEED_NANOS;
                ArrayList shutterFiltered = new ArrayList<>();
                shutterCached = shutterFiltered;
                int size = shutterSteps.size();
                int index = 0;
                while (index < size) {
                    Object step = shutterSteps.get(index);
                    index++;
                    long value = ((Number) step).longValue();
                    // Inclusive range test with the upper end capped at 16,000,000,000 ns. A range
                    // that reaches 30 s still lets nothing above 16 s through.
                    if (value >= shutterRange.getFirst() && value <= Math.min(shutterRange.getLast(), 16000000000L)) {
                        shutterFiltered.add(step);
                    }
                }
                composer.updateRememberedValue(shutterCached);
            }
            List shutterChoices = (List) shutterCached;

            int evSetting = settings.getEvSteps();
            Number shutterSetting = settings.getExposureTime();
            Number isoSource;
            // A manual ISO from settings wins. Otherwise the ISO last reported in proState is
            // used, and null there leaves the row on the auto label.
            if (isoSetting == null) {
                isoSource = ((ControlValues) state.getValue()).iso;
            } else {
                isoSource = isoSetting;
            }
            Integer isoValue;
            if (isoSource != null) {
                int intValue = isoSource.intValue();
                // The source is clamped into isoRange and then snapped by nearest onto isoChoices.
                // The picker below looks this value up in that same list.
                isoValue = (Integer) ScaleTable.nearest(isoChoices, Ranges.clampIso(intValue, isoRange));
            } else {
                isoValue = null;
            }
            Number shutterSource;
            if (shutterSetting == null) {
                shutterSource = ((ControlValues) state.getValue()).shutterNs;
            } else {
                shutterSource = shutterSetting;
            }
            Number shutterValue;
            if (shutterSource != null) {
                long longValue = shutterSource.longValue();
                // Same clamp-then-snap for the shutter time against shutterChoices. A null source
                // leaves shutterValue null and the row on the auto label.
                shutterValue = (Long) ScaleTable.nearest(shutterChoices, Ranges.clampShutter(longValue, shutterRange));
            } else {
                shutterValue = null;
            }
            // True only when both ISO and shutter are set manually. In that case EV becomes a
            // read-only readout and its picker is not drawn.
            boolean bothManual = isoSetting != null && shutterSetting != null;
            String autoLabel = StringResources_androidKt.stringResource(2131427694, composer, 0);
            // Both capabilities are resolved from the camera spec together with the values
            // proState reports: one for white balance and one for focus.
            LensInfo whiteBalanceCapability = Capabilities.resolve(spec, ((ControlValues) state.getValue()).whiteBalanceCapability);
            LensInfo focusCapability = Capabilities.resolve(spec, ((ControlValues) state.getValue()).focusCapability);
            boolean calibrated = focusCapability.enabled;
            double maxDiopter = focusCapability.minFocusDistance;
            // Manual focus is offered only when the spec allows manual sensor control and
            // minFocusDistance is positive. That distance also serves as the largest diopter
            // value.
            boolean focusAvailable = spec.manualSensor && maxDiopter > 0.0;

            // Focus choices in diopters
            boolean focusKeyChanged = composer.changed(cameraId) | composer.changed(focusCapability);
            Object focusCached = composer.rememberedValue();
            // Rebuilt when the camera id or the focus capability changes. Calibrated capabilities
            // use fixed distance stops; others use a linear scale.
            if (focusKeyChanged || focusCached == empty) {
                if (!calibrated) {
                    // 21 evenly spaced values from the maximum down to 0
                    IntProgression steps = IntProgression.Companion.fromClosedRange(20, 0, -1);
                    ArrayList linear = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
                    focusCached = linear;
                    Iterator iterator = steps.iterator();
                    while (true) {
                        IntProgressionIterator stepIterator = (IntProgressionIterator) iterator;
                        if (!stepIterator.hasNext()) {
                            break;
                        }
                        // For example, a maxDiopter of 10 gives 10.0, 9.5, 9.0 and so on down to
                        // 0.5 and 0.0. The last entry is 0 × max / 20, so this list always ends in
                        // 0.0.
                        linear.add(Double.valueOf(stepIterator.nextInt() * maxDiopter / 20.0));
                    }
                } else {
                    Iterable distances = FocusStops.DISTANCES;
                    ArrayList diopters = new ArrayList<>(CollectionUtils.sizeOrDefault(distances, 10));
                    for (Number distance : (Iterable<Number>) distances) {
                        // Each stop becomes 100 divided by the distance; a stop of 50 gives 2.0
                        // and a stop of 10 gives 10.0.
                        diopters.add(Double.valueOf(100.0 / distance.doubleValue()));
                    }
                    ArrayList reachable = new ArrayList<>();
                    int size = diopters.size();
                    int index = 0;
                    while (index < size) {
                        Object diopter = diopters.get(index);
                        index++;
                        // Stops that need more than maxDiopter are dropped. The 1e-06 slack keeps
                        // a stop equal to the maximum despite rounding.
                        if (((Number) diopter).doubleValue() <= maxDiopter + 1e-06) {
                            reachable.add(diopter);
                        }
                    }
                    // 0.0 is appended after the reachable stops, so both branches end with a 0.0
                    // entry, the one the focus picker falls back to.
                    focusCached = ListUtils.plusElement(reachable, 0.0);
                }
                composer.updateRememberedValue(focusCached);
            }
            List focusChoices = (List) focusCached;

            // Index of the focus choice closest to the current focus distance
            Number focusTarget = ((ControlValues) state.getValue()).focusDistance;
            Integer focusIndex;
            if (focusTarget != null) {
                double target = focusTarget.doubleValue();
                // Linear scan over the indices; ties keep the earlier index because only a
                // strictly smaller distance replaces the best. For example, choices [10, 5, 0]
                // with target 6 give distances 4, 1 and 6, so index 1. An empty list gives null.
                IntProgressionIterator indices = (IntProgressionIterator) Lists.indices(focusChoices).iterator();
                Object nearest;
                if (!indices.hasNext()) {
                    nearest = null;
                } else {
                    nearest = indices.next();
                    if (indices.hasNext()) {
                        double bestDistance = Math.abs(((Number) focusChoices.get(((Number) nearest).intValue())).doubleValue() - target);
                        do {
                            Object candidate = indices.next();
                            double distance = Math.abs(((Number) focusChoices.get(((Number) candidate).intValue())).doubleValue()
                                    - target);
                            if (Double.compare(bestDistance, distance) > 0) {
                                bestDistance = distance;
                                nearest = candidate;
                            }
                        } while (indices.hasNext());
                    }
                }
                focusIndex = (Integer) nearest;
            } else {
                focusIndex = null;
            }

            // The focus label function captures capability, formatter and resources and is rebuilt
            // when any instance changes. It formats the row text and also feeds the picker's label
            // function below.
            boolean focusLabelChanged = composer.changedInstance(focusCapability) | composer.changedInstance(formatter)
                    | composer.changedInstance(resources);
            Object focusLabelCached = composer.rememberedValue();
            if (focusLabelChanged || focusLabelCached == empty) {
                ActionLambda3 label = new ActionLambda3((byte) 26);
                focusLabelCached = label;
                label.first = focusCapability;
                label.second = formatter;
                label.third = resources;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(focusLabelCached);
            }
            Function1 focusLabel = (Function1) focusLabelCached;

            List presets;
            // The extended preset list is used when the white balance capability carries
            // colorCalibration, and the standard list otherwise.
            if (whiteBalanceCapability.colorCalibration != null) {
                presets = WhiteBalancePresets.EXTENDED;
            } else {
                presets = WhiteBalancePresets.STANDARD;
            }

            // Preset closest to the current white balance
            Number whiteBalanceTarget = ((ControlValues) state.getValue()).whiteBalance;
            Number whiteBalanceValue;
            if (whiteBalanceTarget != null) {
                int target = whiteBalanceTarget.intValue();
                // Same nearest search over preset values, and ties again keep the earlier entry.
                // For example, presets 3200 and 5600 with a target of 4400 are both 1200 away, so
                // 3200 is chosen.
                Iterator iterator = presets.iterator();
                Object nearest;
                if (!iterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = iterator.next();
                    if (iterator.hasNext()) {
                        int bestDistance = Math.abs(((Number) nearest).intValue() - target);
                        do {
                            Object candidate = iterator.next();
                            int distance = Math.abs(((Number) candidate).intValue() - target);
                            if (bestDistance > distance) {
                                bestDistance = distance;
                                nearest = candidate;
                            }
                        } while (iterator.hasNext());
                    }
                }
                whiteBalanceValue = (Integer) nearest;
            } else {
                whiteBalanceValue = null;
            }
            // Marked manual only when settings hold a white balance and proState reports it
            // locked. With either one alone, the button shows AUTO unless the mode selects it.
            boolean whiteBalanceManual = settings.getWhiteBalance() != null && ((ControlValues) state.getValue()).whiteBalanceLocked;

            boolean evLabelChanged = composer.changedInstance(formatter);
            Object evLabelCached = composer.rememberedValue();
            // The EV label formatter depends only on the formatter instance.
            if (evLabelChanged || evLabelCached == empty) {
                FormatterLambda evFormat = new FormatterLambda((byte) 4);
                evLabelCached = evFormat;
                evFormat.first = formatter;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(evLabelCached);
            }
            Function1 evLabel = (Function1) evLabelCached;

            String isoTitle = StringResources_androidKt.stringResource(2131427478, composer, 0);
            String isoText;
            // Shows the snapped ISO as plain digits, or the auto label when no ISO is known.
            if (isoValue == null || (isoText = String.valueOf(isoValue.intValue())) == null) {
                isoText = autoLabel;
            }
            // Gives SELECTED when the open mode is ISO, otherwise MANUAL when isoSetting is set,
            // otherwise AUTO.
            ButtonState isoButton = selectionStateOf(mode, ControlMode.ISO, isoSetting != null);
            Object isoClickCached = composer.rememberedValue();
            // Built only on the first pass through this slot. After that, the instance and the
            // onCommand it captured then are reused. The byte tag (0 to 4) differs for each
            // control.
            if (isoClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 0);
                isoClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(isoClickCached);
            }
            Function0 isoClick = (Function0) isoClickCached;
            ControlItem isoItem = new ControlItem(isoTitle, isoText, isoButton, null, isoClick);

            String shutterTitle = StringResources_androidKt.stringResource(2131427480, composer, 0);
            // Shutter text goes through formatExposureTime, so 1/60 s appears as the reciprocal
            // 60, and times of 0.3 s or longer appear in seconds.
            String shutterText = shutterValue != null ? formatExposureTime(shutterValue.longValue(), formatter, resources) : autoLabel;
            ButtonState shutterButton = selectionStateOf(mode, ControlMode.SHUTTER, shutterSetting != null);
            Object shutterClickCached = composer.rememberedValue();
            if (shutterClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 1);
                shutterClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(shutterClickCached);
            }
            Function0 shutterClick = (Function0) shutterClickCached;
            ControlItem shutterItem = new ControlItem(shutterTitle, shutterText, shutterButton, null, shutterClick);

            String focusTitle = StringResources_androidKt.stringResource(2131427477, composer, 0);
            Double focusShown;
            String focusText;
            // The auto label is used when focus is unavailable, when there is no manual focus and
            // the capability is not calibrated, when proState has no focus distance, or when the
            // label function returns null. Otherwise the reported distance is formatted.
            if (!focusAvailable || focusSetting == null && !calibrated || (focusShown = ((ControlValues) state.getValue()).focusDistance) == null
                    || (focusText = (String) focusLabel.invoke(focusShown)) == null) {
                focusText = autoLabel;
            }
            // Manual needs both a focus setting and focus availability, so a stored setting on a
            // camera without focus control still shows AUTO or SELECTED.
            ButtonState focusButton = selectionStateOf(mode, ControlMode.FOCUS, focusSetting != null && focusAvailable);
            Function0 focusClick;
            // Without focus availability the item gets a null click handler. Both branches open a
            // replace group so the slot layout stays aligned when availability changes.
            if (focusAvailable) {
                composer.startReplaceGroup(1759152816);
                Object focusClickCached = composer.rememberedValue();
                if (focusClickCached == empty) {
                    ModeCommandLambda command = new ModeCommandLambda((byte) 2);
                    focusClickCached = command;
                    command.first = onCommand;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(focusClickCached);
                }
                focusClick = (Function0) focusClickCached;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1759184869);
                composer.endReplaceGroup();
                focusClick = null;
            }
            ControlItem focusItem = new ControlItem(focusTitle, focusText, focusButton, null, focusClick);

            String whiteBalanceTitle = StringResources_androidKt.stringResource(2131427481, composer, 0);
            String kelvinText;
            if (whiteBalanceValue == null) {
                // The Kelvin string is resolved only when a preset matched; otherwise the row
                // falls back to the auto label.
                composer.startReplaceGroup(1759276536);
                composer.endReplaceGroup();
                kelvinText = null;
            } else {
                composer.startReplaceGroup(1759276537);
                kelvinText = StringResources_androidKt.stringResource(2131427700, new Object[]{whiteBalanceValue.intValue()}, composer, 0);
                composer.endReplaceGroup();
            }
            String whiteBalanceText = kelvinText == null ? autoLabel : kelvinText;
            ButtonState whiteBalanceButton = selectionStateOf(mode, ControlMode.WHITE_BALANCE, whiteBalanceManual);
            String whiteBalanceHint = StringResources_androidKt.stringResource(2131427686, composer, 0);
            Object whiteBalanceClickCached = composer.rememberedValue();
            if (whiteBalanceClickCached == empty) {
                ModeCommandLambda command = new ModeCommandLambda((byte) 3);
                whiteBalanceClickCached = command;
                command.first = onCommand;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(whiteBalanceClickCached);
            }
            Function0 whiteBalanceClick = (Function0) whiteBalanceClickCached;
            // White balance is the only item given a hint string.
            ControlItem whiteBalanceItem = new ControlItem(whiteBalanceTitle, whiteBalanceText, whiteBalanceButton, whiteBalanceHint,
                    whiteBalanceClick);

            ControlItem evItem;
            if (bothManual) {
                // With ISO and shutter both fixed, the exposure value is only shown
                composer.startReplaceGroup(1759516136);
                String evTitle = StringResources_androidKt.stringResource(2131427479, composer, 0);
                Number exposureValue = ((ControlValues) state.getValue()).exposureValue;
                // Without a reported exposure value an en dash is shown. The button is fixed at
                // AUTO and has no click handler.
                String evText = exposureValue != null ? formatter.format(exposureValue.doubleValue()) : "\u2013";
                ButtonState evButton = ButtonState.AUTO;
                evItem = new ControlItem(evTitle, evText, evButton, null, null);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1759775296);
                String evTitle = StringResources_androidKt.stringResource(2131427476, composer, 0);
                String evText = (String) evLabel.invoke(evSetting);
                // EV counts as manual for any non-zero step.
                ButtonState evButton = selectionStateOf(mode, ControlMode.EV, evSetting != 0);
                Object evClickCached = composer.rememberedValue();
                if (evClickCached == empty) {
                    ModeCommandLambda command = new ModeCommandLambda((byte) 4);
                    evClickCached = command;
                    command.first = onCommand;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(evClickCached);
                }
                Function0 evClick = (Function0) evClickCached;
                evItem = new ControlItem(evTitle, evText, evButton, null, evClick);
                composer.endReplaceGroup();
            }
            // Items appear in a fixed order: ISO, shutter, focus, white balance, EV. dirtyAll >>
            // 15 & 0x1ff0 moves the bits of onBack, lazyListState and contentPadding (19–27) down
            // to bits 4–12, controlRow's slots for those three arguments.
            ControlWidgets.controlRow(Lists.listOf(new ControlItem[]{isoItem, shutterItem, focusItem, whiteBalanceItem, evItem}), onBack,
                    lazyListState, contentPadding, composer, dirtyAll >> 15 & 0x1ff0);

            // Picker for the selected control
            if (mode == ControlMode.ISO) {
                composer.startReplaceGroup(1165154437);
                int size = isoChoices.size();
                int selectedIndex;
                if (isoValue != null) {
                    int indexOf = isoChoices.indexOf(isoValue.intValue());
                    Integer found = indexOf;
                    if (indexOf < 0) {
                        found = null;
                    }
                    if (found != null) {
                        selectedIndex = found;
                    } else {
                        // When the ISO is missing or not in the list, the picker starts at the
                        // middle: 10 choices give index 5 and 7 give index 3.
                        selectedIndex = isoChoices.size() / 2;
                    }
                } else {
                    selectedIndex = isoChoices.size() / 2;
                }
                boolean labelChanged = composer.changedInstance(isoChoices);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    ListItemLambda label = new ListItemLambda((byte) 2);
                    labelCached = label;
                    label.first = isoChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Function1 pickerLabel = (Function1) labelCached;
                Object keyCached = composer.rememberedValue();
                if (keyCached == empty) {
                    keyCached = new StaticLambda((byte) 27);
                    composer.updateRememberedValue(keyCached);
                }
                Function1 pickerKey = (Function1) keyCached;
                int viewModelBits = dirtyAll & 0xe;
                // viewModelBits == 4 means viewModel was reported changed. The select lambda
                // captures viewModel and the choice list, so a reported change or a new instance
                // of either rebuilds it.
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(isoChoices);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 3);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = isoChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Function1 onSelect = (Function1) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    DispatchTask3 confirm = new DispatchTask3((byte) 0);
                    confirmCached = confirm;
                    confirm.nextTask = onSuspendablePatch;
                    confirm.viewModel = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                // dirtyAll >> 9 & 0x380000 moves modifier's slot from bits 28–30 to bits 19–21,
                // valuePicker's slot for its modifier argument. The 0xc00 is also ORed into the
                // key-function slot.
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Function0) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000 | 0xc00, 128);
                composer.endReplaceGroup();
            } else if (mode == ControlMode.SHUTTER) {
                composer.startReplaceGroup(1165172234);
                int size = shutterChoices.size();
                int selectedIndex;
                if (shutterValue != null) {
                    // indexOf receives a boxed Long, which matches the Long entries of
                    // shutterChoices. The middle-index fallback is the same as for ISO.
                    int indexOf = shutterChoices.indexOf(shutterValue.longValue());
                    Integer found = indexOf;
                    if (indexOf < 0) {
                        found = null;
                    }
                    if (found != null) {
                        selectedIndex = found;
                    } else {
                        selectedIndex = shutterChoices.size() / 2;
                    }
                } else {
                    selectedIndex = shutterChoices.size() / 2;
                }
                // The shutter label function captures the choices, formatter and resources and is
                // rebuilt when any instance changes.
                boolean labelChanged = composer.changedInstance(shutterChoices) | composer.changedInstance(formatter)
                        | composer.changedInstance(resources);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    ActionLambda3 label = new ActionLambda3((byte) 27);
                    labelCached = label;
                    label.first = shutterChoices;
                    label.second = formatter;
                    label.third = resources;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Function1 pickerLabel = (Function1) labelCached;
                Object keyCached = composer.rememberedValue();
                if (keyCached == empty) {
                    keyCached = new StaticLambda((byte) 27);
                    composer.updateRememberedValue(keyCached);
                }
                Function1 pickerKey = (Function1) keyCached;
                int viewModelBits = dirtyAll & 0xe;
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel))
                        | composer.changedInstance(shutterChoices);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 0);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = shutterChoices;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Function1 onSelect = (Function1) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    DispatchTask3 confirm = new DispatchTask3((byte) 1);
                    confirmCached = confirm;
                    confirm.nextTask = onSuspendablePatch;
                    confirm.viewModel = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Function0) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000 | 0xc00, 128);
                composer.endReplaceGroup();
            } else if (mode == ControlMode.FOCUS) {
                composer.startReplaceGroup(1165192558);
                if (focusAvailable) {
                    composer.startReplaceGroup(1165193023);
                    int size = focusChoices.size();
                    // Without a matched index the picker starts on the last entry, which is the
                    // 0.0 choice in both list forms.
                    int selectedIndex = focusIndex != null ? focusIndex.intValue() : focusChoices.size() - 1;
                    boolean labelChanged = composer.changedInstance(focusChoices) | composer.changedInstance(resources)
                            | composer.changedInstance(focusCapability) | composer.changed(focusLabel);
                    Object labelCached = composer.rememberedValue();
                    if (labelChanged || labelCached == empty) {
                        SwitchLambda label = new SwitchLambda((byte) 9);
                        labelCached = label;
                        label.first = focusChoices;
                        label.second = resources;
                        label.fourth = focusCapability;
                        label.third = focusLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(labelCached);
                    }
                    Function1 pickerLabel = (Function1) labelCached;
                    boolean keyChanged = composer.changedInstance(focusChoices);
                    Object keyCached = composer.rememberedValue();
                    if (keyChanged || keyCached == empty) {
                        ListItemLambda key = new ListItemLambda((byte) 0);
                        keyCached = key;
                        key.first = focusChoices;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(keyCached);
                    }
                    Function1 pickerKey = (Function1) keyCached;
                    int viewModelBits = dirtyAll & 0xe;
                    boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel))
                            | composer.changedInstance(focusChoices);
                    Object selectCached = composer.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        PickerSelectLambda select = new PickerSelectLambda((byte) 1);
                        selectCached = select;
                        select.first = onSuspendablePatch;
                        select.second = viewModel;
                        select.third = focusChoices;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(selectCached);
                    }
                    Function1 onSelect = (Function1) selectCached;
                    boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object confirmCached = composer.rememberedValue();
                    if (confirmChanged || confirmCached == empty) {
                        DispatchTask3 confirm = new DispatchTask3((byte) 2);
                        confirmCached = confirm;
                        confirm.nextTask = onSuspendablePatch;
                        confirm.viewModel = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(confirmCached);
                    }
                    Function0 onConfirm = (Function0) confirmCached;
                    // The extra content under the focus picker captures settings,
                    // onSuspendablePatch and viewModel. It is created on every pass, and
                    // rememberComposableLambda updates the remembered lambda with it.
                    FocusExtraLambda extra = new FocusExtraLambda((byte) 14);
                    extra.first = settings;
                    extra.second = onSuspendablePatch;
                    extra.third = viewModel;
                    VarHandle.storeStoreFence();
                    // Only the focus picker passes extra content and a defaults mask of 0.
                    // 0xc00000 sets bits in its eighth slot, the content argument.
                    ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, onConfirm, modifier,
                            ComposableLambdaKt.rememberComposableLambda(1138294816, true, extra, composer, 54), composer,
                            dirtyAll >> 9 & 0x380000 | 0xc00000, 0);
                    composer.endReplaceGroup();
                } else {
                    // The mode is FOCUS but focus is unavailable, so no picker is drawn under the
                    // row.
                    composer.startReplaceGroup(1762236138);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (mode == ControlMode.WHITE_BALANCE) {
                composer.startReplaceGroup(1165226858);
                int size = presets.size();
                int selectedIndex;
                resolveIndex: {
                    if (whiteBalanceValue != null) {
                        int indexOf = presets.indexOf(whiteBalanceValue.intValue());
                        Integer found = indexOf;
                        if (indexOf < 0) {
                            found = null;
                        }
                        if (found != null) {
                            selectedIndex = found;
                            break resolveIndex;
                        }
                    }
                    // Default to the first preset of at least 5500, else the first one
                    Iterator iterator = presets.iterator();
                    // For example, presets 3000, 4000, 5500 and 6500 start at index 2. If every
                    // preset is below 5500 the loop runs out, position becomes -1, and index 0 is
                    // used.
                    int position = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((Number) iterator.next()).intValue() < 5500) {
                                position++;
                                continue;
                            }
                        } else {
                            position = -1;
                        }
                        selectedIndex = position < 0 ? 0 : position;
                        break;
                    }
                }
                // The white balance label function captures the presets and the capability and is
                // rebuilt when either instance changes.
                boolean labelChanged = composer.changedInstance(presets) | composer.changedInstance(whiteBalanceCapability);
                Object labelCached = composer.rememberedValue();
                if (labelChanged || labelCached == empty) {
                    ActionLambda2 label = new ActionLambda2((byte) 29);
                    labelCached = label;
                    label.first = presets;
                    label.second = whiteBalanceCapability;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(labelCached);
                }
                Function1 pickerLabel = (Function1) labelCached;
                boolean keyChanged = composer.changedInstance(presets);
                Object keyCached = composer.rememberedValue();
                if (keyChanged || keyCached == empty) {
                    ListItemLambda key = new ListItemLambda((byte) 1);
                    keyCached = key;
                    key.first = presets;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(keyCached);
                }
                Function1 pickerKey = (Function1) keyCached;
                int viewModelBits = dirtyAll & 0xe;
                boolean selectChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(presets);
                Object selectCached = composer.rememberedValue();
                if (selectChanged || selectCached == empty) {
                    PickerSelectLambda select = new PickerSelectLambda((byte) 2);
                    selectCached = select;
                    select.first = onSuspendablePatch;
                    select.second = viewModel;
                    select.third = presets;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(selectCached);
                }
                Function1 onSelect = (Function1) selectCached;
                boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                Object confirmCached = composer.rememberedValue();
                if (confirmChanged || confirmCached == empty) {
                    DispatchTask3 confirm = new DispatchTask3((byte) 3);
                    confirmCached = confirm;
                    confirm.nextTask = onSuspendablePatch;
                    confirm.viewModel = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(confirmCached);
                }
                ControlWidgets.valuePicker(size, selectedIndex, pickerLabel, pickerKey, onSelect, (Function0) confirmCached, modifier, null,
                        composer, dirtyAll >> 9 & 0x380000, 128);
                composer.endReplaceGroup();
            } else if (mode == ControlMode.EV) {
                composer.startReplaceGroup(1165251524);
                if (!bothManual) {
                    composer.startReplaceGroup(1165252051);
                    // 13 positions, from -6 to +6
                    int evIndex = evSetting + 6;
                    boolean labelChanged = composer.changed(evLabel);
                    Object labelCached = composer.rememberedValue();
                    if (labelChanged || labelCached == empty) {
                        WrappingLambda label = new WrappingLambda((byte) 5);
                        labelCached = label;
                        label.first = evLabel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(labelCached);
                    }
                    Function1 pickerLabel = (Function1) labelCached;
                    Object keyCached = composer.rememberedValue();
                    if (keyCached == empty) {
                        keyCached = new StaticLambda((byte) 28);
                        composer.updateRememberedValue(keyCached);
                    }
                    Function1 pickerKey = (Function1) keyCached;
                    int viewModelBits = dirtyAll & 0xe;
                    boolean selectChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object selectCached = composer.rememberedValue();
                    if (selectChanged || selectCached == empty) {
                        EvChangeLambda select = new EvChangeLambda((byte) 0);
                        selectCached = select;
                        select.first = onSuspendablePatch;
                        select.second = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(selectCached);
                    }
                    Function1 onSelect = (Function1) selectCached;
                    boolean confirmChanged = viewModelBits == 4 || composer.changedInstance(viewModel);
                    Object confirmCached = composer.rememberedValue();
                    if (confirmChanged || confirmCached == empty) {
                        DispatchTask3 confirm = new DispatchTask3((byte) 4);
                        confirmCached = confirm;
                        confirm.nextTask = onSuspendablePatch;
                        confirm.viewModel = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(confirmCached);
                    }
                    // The fixed size of 13 covers steps -6 to +6 at indices evSetting + 6. For
                    // example, evSetting -2 opens at index 4 and +6 at index 12, so evSetting must
                    // stay within -6..+6 for the index to fall in 0..12.
                    ControlWidgets.valuePicker(13, evIndex, pickerLabel, pickerKey, onSelect, (Function0) confirmCached, modifier, null,
                            composer, dirtyAll >> 9 & 0x380000 | 0xc06, 128);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1763562442);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1165268316);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries all ten arguments so a rerun redraws the row and picker
            // with the same inputs.
            ControlsRestartLambda restart = new ControlsRestartLambda();
            restart.viewModel = viewModel;
            restart.spec = spec;
            restart.settings = settings;
            restart.mode = mode;
            restart.onCommand = onCommand;
            restart.onSuspendablePatch = onSuspendablePatch;
            restart.onBack = onBack;
            restart.lazyListState = lazyListState;
            restart.contentPadding = contentPadding;
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Priority: being the open control beats manual, and manual beats auto. For example, mode
     * SHUTTER with an ISO setting gives ISO MANUAL and shutter SELECTED. A null first matches only
     * a null second.
     */
    public static final ButtonState selectionStateOf(ControlMode first, ControlMode second, boolean manual) {
        if (first == second) {
            return ButtonState.SELECTED;
        }
        if (manual) {
            return ButtonState.MANUAL;
        }
        return ButtonState.AUTO;
    }

    /**
     * Draws a 32 dp surface showing the elapsed time of a CameraMode. A clock (Navigation) created
     * once from SystemClock.elapsedRealtime and a TimerEffect run through EffectRunner drive the
     * time. Elapsed seconds come from startMillis, offsetMillis, and either stopMillis or the
     * clock.
     */
    public static final void showCountdown(CameraMode text, Modifier colors, Composer modifier, int first) {
        modifier.startRestartGroup(-1823684139);
        int dirty = first | (modifier.changed(text) ? 4 : 2) | (modifier.changed(colors) ? 32 : 16);
        if (modifier.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AppColors second = ((LocalTheme) modifier.consume(ThemeLocals.localTheme)).colors;
            Object object = modifier.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            // Created only on the first pass, so the clock's base time survives recompositions.
            if (object == marker) {
                long time = SystemClock.elapsedRealtime();
                object = new Navigation(time);
                modifier.updateRememberedValue(object);
            }
            Navigation layoutStatusBar = (Navigation) object;
            Object object2 = modifier.rememberedValue();
            if (object2 == marker) {
                object2 = new TimerEffect(layoutStatusBar, null, (byte) 1);
                modifier.updateRememberedValue(object2);
            }
            EffectRunner.runEffect((Function2) object2, modifier, text);
            Long stopMillis = text.stopMillis;
            // For example, startMillis 1,000, offsetMillis 500 and a time of 7,800 give (7,800 −
            // 1,000 − 500) / 1000 = 6 s. Long division drops the fraction.
            long seconds = ((stopMillis != null ? stopMillis.longValue() : layoutStatusBar.getElapsedMillis())
                    - text.startMillis
                    - text.offsetMillis) / 1000L;
            // A negative result, from a time earlier than start plus offset, is shown as 0.
            long elapsedSeconds = seconds < 0L ? 0L : seconds;
            // Always visible while running; blinks every half second once stopped
            boolean blinkVisible = text.stopMillis == null || layoutStatusBar.getElapsedMillis() / 500L % 2L == 0L;
            String countdownDesc = StringResources_androidKt.stringResource(2131427370, modifier, 0);
            Shape shape = Corners.DEFAULT;
            long surface = second.surface;
            Modifier circle = Sizing.size(colors, 32.0F);
            // The content lambda receives the colours, the description string, the seconds and the
            // visibility flag.
            CountdownContent lambda2 = new CountdownContent((byte) 2);
            lambda2.text = second;
            lambda2.icon = countdownDesc;
            lambda2.options = elapsedSeconds;
            lambda2.actions = blinkVisible;
            VarHandle.storeStoreFence();
            Surfaces.Surface(circle, shape, surface, 0L, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-501469904, true, lambda2, modifier, 54), modifier, 12_582_912 /* 0xC00000 */, 120);
        } else {
            modifier.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = modifier.endRestartGroup();
        if (endRestartedGroup != null) {
            PromptLambda lambda = new PromptLambda((byte) 24);
            lambda.mode = text;
            lambda.modifier = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(lambda);
        }
    }

    /**
     * Emits a layout node by hand, measured as a box aligned top start, and places a tooltip
     * layout inside it. The tooltip shows icon as its text, and the anchor content receives
     * options, text (an int, as iconId), icon and size.
     */
    public static final void showLabeledItem(int text, String icon, float size, Modifier topPadding, Function0 options, Composer modifier, int actions) {
        modifier.startRestartGroup(782046296);
        int dirty = actions | (modifier.changed(text) ? 4 : 2) | (modifier.changed(icon) ? 32 : 16) | (modifier.changed(size) ? 256 : 128) | (modifier.changed(topPadding) ? 2048 : 1024)
                | (modifier.changedInstance(options) ? 16384 : 8192);
        if (modifier.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            MeasurePolicy currentComponent = Layouts.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(modifier.getCompositeKeyHashCode());
            CompositionLocalMap localMap = modifier.getCurrentCompositionLocalMap();
            Modifier topPadding2 = CameraSupport.composeModifierRemembered(modifier, topPadding);
            modifier.startReusableNode();
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only its properties are written again.
            if (modifier.getInserting()) {
                modifier.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                modifier.useNode();
            }
            // Node properties are written in a fixed order: measure policy, resolved composition
            // locals and key hash, then the modifier after Failures.endNode.
            Failures.set(ComposeUiNode.Companion.getSetMeasurePolicy(), modifier, currentComponent);
            Failures.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), modifier, localMap);
            Integer keyHashValue = keyHash;
            Failures.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), modifier, keyHashValue);
            Failures.endNode(modifier);
            Failures.set(ComposeUiNode.Companion.getSetModifier(), modifier, topPadding2);
            PopupPositionProvider rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, modifier);
            ContentLambda lambda = new ContentLambda((byte) 11);
            lambda.text = icon;
            VarHandle.storeStoreFence();
            ComposableLambda lambda2 = ComposableLambdaKt.rememberComposableLambda(917167997, true, lambda, modifier, 54);
            TooltipState rememberDrawOptions = Tooltips.rememberDrawOptions(modifier);
            BoxContentLambda lambda3 = new BoxContentLambda((byte) 1);
            lambda3.action = options;
            lambda3.iconId = text;
            lambda3.label = icon;
            lambda3.size = size;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdaKt.rememberComposableLambda(-1177424491, true, lambda3, modifier, 54), modifier, 100663344 /* 0x6000030 */, 248);
            // Closes the node opened by startReusableNode. Every composable here that opens a node
            // closes it before its group ends.
            modifier.endNode();
        } else {
            modifier.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = modifier.endRestartGroup();
        if (endRestartedGroup != null) {
            DeferredComposable lambda4 = new DeferredComposable((byte) 1);
            lambda4.count = text;
            lambda4.label = icon;
            lambda4.size = size;
            lambda4.modifier = topPadding;
            lambda4.state = options;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(lambda4);
        }
    }

    /**
     * Binds a callback holding the current activity and the text function through EffectRunner,
     * then draws screenFlash.
     */
    public static final void bindActivityHandler(Function1 text, Composer section, int item) {
        section.startRestartGroup(-1150908840);
        int dirty = item | (section.changedInstance(text) ? 4 : 2);
        if (section.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Activity activity = (Activity) section.consume(LocalActivityKt.getLocalActivity());
            // (dirty & 0xe) == 4 is text's changed state. The callback captures both activity and
            // text, so a change in either rebuilds it.
            boolean invalid = section.changedInstance(activity) | (dirty & 0xe) == 4;
            Object countSource = section.rememberedValue();
            if (invalid || countSource == Composer.Companion.getEmpty()) {
                ActionLambda2 lambda = new ActionLambda2((byte) 28);
                countSource = lambda;
                lambda.first = activity;
                lambda.second = text;
                VarHandle.storeStoreFence();
                section.updateRememberedValue(countSource);
            }
            EffectRunner.bindCallback(activity, (Function1) countSource, section);
            ControlContents.screenFlash(section, 0);
        } else {
            section.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = section.endRestartGroup();
        if (endRestartedGroup != null) {
            UpdateLambda updateLambda = new UpdateLambda((byte) 8);
            updateLambda.callback = text;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(updateLambda);
        }
    }

    /**
     * Draws text inside a 32 dp surface on the theme background. The restart object holds only the
     * text.
     */
    public static final void showTitleText(String text, Composer path, int actions) {
        path.startRestartGroup(339886035);
        int dirty = actions | (path.changed(text) ? 4 : 2);
        if (path.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AppColors second = ((LocalTheme) path.consume(ThemeLocals.localTheme)).colors;
            Shape shape = Corners.DEFAULT;
            long backgroundStroked = second.background;
            Modifier circle = Sizing.size(Modifier.Companion, 32.0F);
            ContentRow lambda = new ContentRow((byte) 28);
            lambda.text = text;
            VarHandle.storeStoreFence();
            Surfaces.Surface(circle, shape, backgroundStroked, 0L, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(1754017326, true, lambda, path, 54), path, 12_582_918, 120);
        } else {
            path.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = path.endRestartGroup();
        if (endRestartedGroup != null) {
            ContentRow lambda2 = new ContentRow((byte) 29);
            lambda2.text = text;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(lambda2);
        }
    }

    /**
     * Draws a full-size surface with 24 dp rounded corners in surfaceVariant. The content receives
     * the colours, the activity (the parameter named modifier), the action flag and the context.
     */
    public static final void showActivityBanner(Activity modifier, boolean action, Modifier colors, Composer enabled, int second) {
        enabled.startRestartGroup(-329903437);
        int dirty = second | (enabled.changedInstance(modifier) ? 4 : 2) | (enabled.changed(action) ? 32 : 16) | (enabled.changed(colors) ? 256 : 128);
        if (enabled.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Context activity = (Context) enabled.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            AppColors second2 = ((LocalTheme) enabled.consume(ThemeLocals.localTheme)).colors;
            Shape shape = Corners.rounded(24.0F);
            long background28 = second2.surfaceVariant;
            Modifier circle = colors.then(Sizing.FILL);
            ScreenContentLambda lambda = new ScreenContentLambda((byte) 2);
            lambda.text = second2;
            lambda.first = modifier;
            lambda.flag = action;
            lambda.holder = activity;
            VarHandle.storeStoreFence();
            Surfaces.Surface(circle, shape, background28, 0L, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(301305912, true, lambda, enabled, 54), enabled, 12_582_912 /* 0xC00000 */, 120);
        } else {
            enabled.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = enabled.endRestartGroup();
        if (endRestartedGroup != null) {
            ActivityBannerLambda lambda2 = new ActivityBannerLambda((byte) 1);
            lambda2.text = modifier;
            lambda2.file = action;
            lambda2.container = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(lambda2);
        }
    }

    /**
     * Draws a 32 dp surface with 8 dp rounded corners that is clickable only when a click handler
     * is present. Its content receives size, text and icon.
     */
    public static final void showLabeledButton(int text, String icon, Function0 size, Function0 topPadding, Composer options, int actions, int defaultMask) {
        options.startRestartGroup(1143396783);
        int dirty = (options.changed(text) ? 4 : 2) | actions | (options.changed(icon) ? 32 : 16);
        // (actions & 0x180) == 0 means the caller supplied no change state for size, so it is
        // compared here.
        if ((actions & 0x180) == 0) {
            dirty |= options.changedInstance(size) ? 256 : 128;
        }
        // Bit 8 of the defaults mask: the click handler was left out
        int onClickDefault = defaultMask & 8;
        int dirty2;
        Function0 value;
        if (onClickDefault != 0) {
            dirty2 = dirty | 0xc00;
            value = topPadding;
        } else {
            value = topPadding;
            dirty2 = dirty | (options.changedInstance(topPadding) ? 2048 : 1024);
        }
        if (options.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            if (onClickDefault != 0) {
                // The default is applied only inside the executed branch. value becomes null,
                // which leaves the clickable modifier out below.
                value = null;
            }
            AppColors second = ((LocalTheme) options.consume(ThemeLocals.localTheme)).colors;
            Shape rounded = Corners.rounded(8.0F);
            long container = second.container;
            long content = second.content;
            Modifier base = Modifier.Companion;
            // A null value leaves the surface as a plain Modifier with no click handling.
            Modifier circle = Sizing.size(base, 32.0F).then(value != null ? ControlPanel.clickableSurface(base, false, null, Interactions.of(0), value, 11) : base);
            LabeledButtonLambda lambda = new LabeledButtonLambda((byte) 6);
            lambda.action = size;
            lambda.iconId = text;
            lambda.label = icon;
            VarHandle.storeStoreFence();
            Surfaces.Surface(circle, rounded, container, content, 0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-863567308, true, lambda, options, 54), options, 12_582_912 /* 0xC00000 */, 112);
        } else {
            options.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = options.endRestartGroup();
        if (endRestartedGroup != null) {
            LabeledButtonUpdate labeledButtonUpdate = new LabeledButtonUpdate();
            labeledButtonUpdate.iconId = text;
            labeledButtonUpdate.label = icon;
            labeledButtonUpdate.action = size;
            labeledButtonUpdate.onClick = value;
            // The changed flags and defaults mask are kept in the restart object so a rerun
            // applies the same default.
            labeledButtonUpdate.changedFlags = (short) actions;
            labeledButtonUpdate.defaultFlags = (byte) defaultMask;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(labeledButtonUpdate);
        }
    }

    /**
     * Draws a tooltip-anchored switch button with an int state starting at 0. The colours are
     * derived from state × 180, so 0 gives 0.0 and 1 gives 180.0. The button content receives
     * icon, the state, the label string and label (a float, as amount).
     */
    public static final void showSwitchRow(float label, Function0 icon, Modifier topOffset, Composer options, int size) {
        options.startRestartGroup(1846044309);
        int dirty = size | (options.changed(label) ? 4 : 2) | (options.changedInstance(icon) ? 32 : 16) | (options.changed(topOffset) ? 256 : 128);
        if (options.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object rememberedValue = options.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                // Created once, so the switch position survives recompositions of this row.
                rememberedValue = SnapshotIntStateKt.mutableIntStateOf(0);
                options.updateRememberedValue(rememberedValue);
            }
            MutableIntState switchState4 = (MutableIntState) rememberedValue;
            // Reading switchState4 here subscribes this scope, so each change recomputes the
            // colours.
            State thumbColor = Switches.rememberSwitchColors(switchState4.getValue() * 180.0F, ((LocalTheme) options.consume(ThemeLocals.localTheme)).palette.current(), "switch", options);
            String label2 = StringResources_androidKt.stringResource(2131427690, options, 0);
            MeasurePolicy currentComponent = Layouts.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(options.getCompositeKeyHashCode());
            CompositionLocalMap localMap = options.getCurrentCompositionLocalMap();
            Modifier topPadding = CameraSupport.composeModifierRemembered(options, topOffset);
            options.startReusableNode();
            if (options.getInserting()) {
                options.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                options.useNode();
            }
            Failures.set(ComposeUiNode.Companion.getSetMeasurePolicy(), options, currentComponent);
            Failures.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), options, localMap);
            Integer keyHashValue = keyHash;
            Failures.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), options, keyHashValue);
            Failures.endNode(options);
            Failures.set(ComposeUiNode.Companion.getSetModifier(), options, topPadding);
            PopupPositionProvider rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, options);
            ContentLambda lambda = new ContentLambda((byte) 9);
            lambda.text = label2;
            VarHandle.storeStoreFence();
            ComposableLambda lambda2 = ComposableLambdaKt.rememberComposableLambda(-1394034950, true, lambda, options, 54);
            TooltipState rememberDrawOptions = Tooltips.rememberDrawOptions(options);
            SwitchButtonLambda lambda3 = new SwitchButtonLambda((byte) 1);
            lambda3.payload = icon;
            lambda3.state = switchState4;
            lambda3.label = label2;
            lambda3.amount = label;
            lambda3.handler = thumbColor;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdaKt.rememberComposableLambda(1915513618, true, lambda3, options, 54), options, 100663344 /* 0x6000030 */, 248);
            options.endNode();
        } else {
            options.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = options.endRestartGroup();
        if (endRestartedGroup != null) {
            SwitchRowLambda lambda4 = new SwitchRowLambda((byte) 2);
            lambda4.text = label;
            lambda4.file = icon;
            lambda4.container = topOffset;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(lambda4);
        }
    }

    /**
     * Builds a box holding a tooltip-wrapped control and up to two decorations. A rotated
     * image-count badge sits at the bottom end when the entry has more than one image. When size()
     * returns a positive count, a top-end circle with a progress or plain indicator appears, plus
     * a count badge at the top start.
     */
    public static final void showBadgeRow(CoverEntry entry, float actions, Function0 size, Float items, Modifier modifier, Function1 colors, Composer icon, int flags) {
        icon.startRestartGroup(153906613);
        int dirty = flags | (icon.changedInstance(entry) ? 4 : 2) | (icon.changed(actions) ? 32 : 16) | (icon.changedInstance(size) ? 256 : 128) | (icon.changed(items) ? 2048 : 1024)
                | (icon.changed(modifier) ? 16384 : 8192) | (icon.changedInstance(colors) ? 131072 : 65536);
        // 0x12493 covers bit 0 and the low bit of six slots; 74898 is the pattern where all six
        // report unchanged.
        if (icon.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            ProvidableCompositionLocal themeKey = ThemeLocals.localTheme;
            AppColors appColors = ((LocalTheme) icon.consume(themeKey)).colors;
            String str3 = StringResources_androidKt.stringResource(2131427681, icon, 0);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy currentComponent = Layouts.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(icon.getCompositeKeyHashCode());
            CompositionLocalMap localMap = icon.getCurrentCompositionLocalMap();
            Modifier topPadding = CameraSupport.composeModifierRemembered(icon, modifier);
            icon.startReusableNode();
            boolean inserting = icon.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                icon.createNode(constructor);
            } else {
                icon.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Failures.set(setMeasurePolicy, icon, currentComponent);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Failures.set(setLocals, icon, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Failures.set(setKeyHash, icon, keyHashValue);
            Failures.endNode(icon);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Failures.set(setModifier, icon, topPadding);
            PopupPositionProvider rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, icon);
            ContentLambda lambda = new ContentLambda((byte) 10);
            lambda.text = str3;
            VarHandle.storeStoreFence();
            ComposableLambda lambda2 = ComposableLambdaKt.rememberComposableLambda(1886475290, true, lambda, icon, 54);
            TooltipState rememberDrawOptions = Tooltips.rememberDrawOptions(icon);
            SwitchButtonLambda lambda3 = new SwitchButtonLambda((byte) 0);
            lambda3.payload = appColors;
            lambda3.state = entry;
            lambda3.handler = colors;
            lambda3.label = str3;
            lambda3.amount = actions;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdaKt.rememberComposableLambda(1337579570, true, lambda3, icon, 54), icon, 100663344 /* 0x6000030 */, 248);
            int count;
            // A null entry counts as zero images, so no image-count badge is drawn.
            if (entry != null) {
                count = entry.imageCount;
            } else {
                count = 0;
            }
            Modifier base = Modifier.Companion;
            BoxScope scope = BoxScopeInstance.INSTANCE;
            // Only counts above 1 get a badge; a single image shows none.
            if (count > 1) {
                icon.startReplaceGroup(-1503330209);
                // The badge is offset 8 by 6 dp from the bottom-end corner, padded, backed by the
                // container colour and rotated by actions.
                Modifier background = SerializerUtils.rotate(Paddings.padding(SettingsItem.background(Offsets.offset(scope.align(base, Alignment.Companion.getBottomEnd()), 8.0F, 6.0F), appColors.container, Corners.DEFAULT), 5.0F, 1.0F), actions);
                Alignment.Horizontal centerHorizontal = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy align = Alignments.align(Objects2.spacedBy(2.0F), centerHorizontal, icon, 54);
                int keyHash1 = Long.hashCode(icon.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = icon.getCurrentCompositionLocalMap();
                Modifier topPadding2 = CameraSupport.composeModifierRemembered(icon, background);
                icon.startReusableNode();
                if (icon.getInserting()) {
                    icon.createNode(constructor);
                } else {
                    icon.useNode();
                }
                Failures.set(setMeasurePolicy, icon, align);
                Failures.set(setLocals, icon, localMap1);
                KeyHashes.updateKeyHash(keyHash1, icon, setKeyHash, icon);
                Failures.set(setModifier, icon, topPadding2);
                Painter painter = CameraSupport.loadVectorPainter(2130968583, icon, 0);
                long content49 = appColors.content;
                IconFactory.icon(painter, null, Sizing.padded(base, 12.0F), content49, icon, 440, 0);
                Texts.basicText(String.valueOf(count), null, appColors.content, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((LocalTheme) icon.consume(themeKey)).typography.body,
                        icon, 0, 0, 131066);
                icon.endNode();
                icon.endReplaceGroup();
            } else {
                icon.startReplaceGroup(-1502716781);
                icon.endReplaceGroup();
            }
            // size is invoked on every executed pass. Zero or a negative value hides both the
            // circle and the count badge.
            int intValue = ((Number) size.invoke()).intValue();
            if (intValue > 0) {
                icon.startReplaceGroup(-1502505516);
                Modifier circle = SettingsItem.background(Sizing.padded(Offsets.offset(scope.align(base, Alignment.Companion.getTopEnd()), 8.0F, -8.0F), 26.0F), appColors.surface, Corners.DEFAULT);
                MeasurePolicy currentComponent2 = Layouts.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int keyHash2 = Long.hashCode(icon.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = icon.getCurrentCompositionLocalMap();
                Modifier topPadding3 = CameraSupport.composeModifierRemembered(icon, circle);
                icon.startReusableNode();
                if (icon.getInserting()) {
                    icon.createNode(constructor);
                } else {
                    icon.useNode();
                }
                Failures.set(setMeasurePolicy, icon, currentComponent2);
                Failures.set(setLocals, icon, localMap2);
                KeyHashes.updateKeyHash(keyHash2, icon, setKeyHash, icon);
                Failures.set(setModifier, icon, topPadding3);
                if (items != null) {
                    icon.startReplaceGroup(332926059);
                    // items' slot is bits 10–12, and 2048 is its changed pattern, so the progress
                    // lambda is rebuilt when items changes.
                    boolean itemsChanged = (dirty & 0x1c00) == 2048;
                    Object rememberedValue4 = icon.rememberedValue();
                    if (itemsChanged || rememberedValue4 == Composer.Companion.getEmpty()) {
                        BadgeRunnable progress = new BadgeRunnable((byte) 2);
                        rememberedValue4 = progress;
                        progress.value = items;
                        VarHandle.storeStoreFence();
                        icon.updateRememberedValue(rememberedValue4);
                    }
                    IconFactory.tinted((Function0) rememberedValue4, Sizing.padded(base, 20.0F), 0L, 0L, null, null, 0.0F, null, 0.0F, 0.0F, icon, 48, 1020);
                    icon.endReplaceGroup();
                } else {
                    icon.startReplaceGroup(332929429);
                    IconFactory.plain(Sizing.padded(base, 20.0F), 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, icon, 6, 510);
                    icon.endReplaceGroup();
                }
                icon.endNode();
                // The count badge sits 6 dp up and left of the top-start corner and shows
                // intValue.
                Modifier corner = Offsets.offset(scope.align(base, topStart), -6.0F, -6.0F);
                long accent = appColors.accent;
                long onAccent = appColors.onAccent;
                BadgeCount badgeCount = new BadgeCount();
                badgeCount.count = intValue;
                VarHandle.storeStoreFence();
                SettingsItem.badge(corner, accent, onAccent, ComposableLambdaKt.rememberComposableLambda(304297488, true, badgeCount, icon, 54), icon, 3072, 0);
                icon.endReplaceGroup();
            } else {
                icon.startReplaceGroup(-1501860685);
                icon.endReplaceGroup();
            }
            // Closes the outer box node opened before the tooltip layout.
            icon.endNode();
        } else {
            icon.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartedGroup = icon.endRestartGroup();
        if (endRestartedGroup != null) {
            CoverBadgeState entry2 = new CoverBadgeState();
            entry2.text = entry;
            entry2.file = actions;
            entry2.container = size;
            entry2.progress = items;
            entry2.modifier = modifier;
            entry2.callback = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.updateScope(entry2);
        }
    }
}
