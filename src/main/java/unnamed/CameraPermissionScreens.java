/*
 * Compose screens for a settings dropdown row and three settings dialogs, plus helpers for
 * location permission and camera state. Each dialog casts the application context to
 * CameraApplication, remembers a coroutine scope, and calls collectCameraState for the current
 * settings snapshot and camera list. It hands those, with the repository, to a content lambda
 * shown by SettingsItem.dialog. Every composable follows the restart-group pattern: compute change
 * flags, run or skip the body, then register a restart object carrying the same arguments.
 * Remembered values are matched by position, so the order of remember and changed calls in each
 * method must stay fixed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sh.hnet.camera.CameraApplication;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuItemColors;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.Lifecycle;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

public abstract class CameraPermissionScreens {

    /**
     * Checked by hasLocationPermission; holding either permission counts as having location
     * permission.
     */
    public static final List LOCATION_PERMISSIONS = CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});

    /**
     * Dropdown row for a list of options. Description and decoration are optional: bits 0x40 and
     * 0x80 of defaults mark them omitted, and omitted ones are replaced with null.
     */
    public static final void OptionDropdown(ColumnScope state, String label, List options, Object selected, Function3 itemContent, Function1 onSelected, String description, Function3 decoration, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-250629684);
        // Bit flags record which parameters changed since the last composition.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 here, and 0x1000 for selected below, makes the check use changedInstance
            // instead of changed for that argument.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(options) : composer.changedInstance(options)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(itemContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSelected) ? 131072 : 65536;
        }
        int descriptionDefault = defaults & 0x40;
        String descriptionValue;
        // An omitted description sets both bits of its slot, so the skip test below treats it as
        // unchanged.
        if (descriptionDefault != 0) {
            dirty |= 0x180000;
            descriptionValue = description;
        } else if ((0x180000 & changed) == 0) {
            descriptionValue = description;
            dirty |= composer.changed(description) ? 1048576 : 524288;
        } else {
            descriptionValue = description;
        }
        int decorationDefault = defaults & 0x80;
        Function3 decorationValue;
        if (decorationDefault != 0) {
            dirty |= 0xc00000;
            decorationValue = decoration;
        } else if ((0xc00000 & changed) == 0) {
            decorationValue = decoration;
            dirty |= composer.changedInstance(decoration) ? 8388608 : 4194304;
        } else {
            decorationValue = decoration;
        }
        // The mask 0x492493 picks the low bit of every two-bit slot plus force bit 0. The body is
        // skipped only when all eight slots read unchanged (total 0x492492) and recomposition is
        // not forced.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            if (descriptionDefault != 0) {
                descriptionValue = null;
            }
            if (decorationDefault != 0) {
                decorationValue = null;
            }
            // Uses the default menu item colors. The content object is remembered under a fixed
            // key and drawn inside dropdownRow, and dirty & 0xe forwards the scope argument's own
            // change slot.
            MenuItemColors style = MenuDefaults.INSTANCE.itemColors(composer, 6);
            DropdownContent content = new DropdownContent();
            content.label = label;
            content.description = descriptionValue;
            content.options = options;
            content.itemContent = itemContent;
            content.selected = selected;
            content.decoration = decorationValue;
            content.onSelected = onSelected;
            VarHandle.storeStoreFence();
            UiKit.dropdownRow(state, style, ComposeBase.rememberLambda(1255144524, content, composer), composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup yields a scope only when this group can be recomposed alone. The restart
        // object stores the original changed and defaults values, so the next call re-applies the
        // same omissions.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            DropdownRestart restart = new DropdownRestart();
            restart.state = state;
            restart.label = label;
            restart.options = options;
            restart.selected = selected;
            restart.itemContent = itemContent;
            restart.onSelected = onSelected;
            restart.description = descriptionValue;
            restart.decoration = decorationValue;
            restart.changed = changed;
            restart.defaults = (short) defaults;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Shows a settings dialog whose title comes from a string resource. Its content captures the
     * settings snapshot, scope, repository and camera list. onDismiss is the only parameter, so
     * one change-bit pair decides skipping.
     */
    public static final void CameraErrorDialog(Function0 onDismiss, Composer composer, int i) {
        onDismiss.getClass();
        composer.startRestartGroup(196647380);
        // Gives 4 if onDismiss is a different instance and 2 if it is the same, merged with the
        // caller's flags.
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context applicationContext = ((Context) composer.consume(AndroidLocals.localContext)).getApplicationContext();
            applicationContext.getClass();
            // The cast requires the application class to be CameraApplication; any other
            // application class throws ClassCastException.
            CameraApplication cameraApplication = (CameraApplication) applicationContext;
            // Created on the first composition at this position; later compositions reuse the same
            // scope.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            ValuePair pair = collectCameraState(composer);
            SettingsSnapshot settings = (SettingsSnapshot) pair.first;
            List cameras = (List) pair.second;
            CameraSettingsRepository repository = cameraApplication.getRepository();
            String title = Failures.getString(2131427661, composer);
            ComposableLambda3 content = new ComposableLambda3((byte) 3);
            content.capture1 = settings;
            content.capture2 = coroutineScope;
            content.capture3 = repository;
            content.capture4 = cameras;
            VarHandle.storeStoreFence();
            // (dirty << 3) & 112 moves onDismiss's flags into the dialog's second-argument slot;
            // for example, dirty 4 becomes 32.
            SettingsItem.dialog(title, onDismiss, null, false, ComposeBase.rememberLambda(1811786784, content, composer), composer, (dirty << 3) & 112 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart re-invokes this dialog with the same onDismiss; each dialog passes a
            // different byte.
            DialogRestart dialogRestart = new DialogRestart((byte) 5);
            dialogRestart.action = onDismiss;
            VarHandle.storeStoreFence();
            restartScope.updateScope(dialogRestart);
        }
    }

    /**
     * Settings dialog that also tracks location permission and holds a launcher for requesting it.
     */
    public static final void CameraSettingsDialog(Function0 onDismiss, Composer composer, int i) {
        onDismiss.getClass();
        composer.startRestartGroup(1674051423);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | i;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            CameraApplication cameraApplication = (CameraApplication) applicationContext;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            ValuePair pair = collectCameraState(composer);
            SettingsSnapshot settings = (SettingsSnapshot) pair.first;
            List cameras = (List) pair.second;
            CameraSettingsRepository repository = cameraApplication.getRepository();
            // Permission state is seeded once from hasLocationPermission. It is then shared by the
            // effect callback, the permission result handler and the dialog content.
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = StateFactory.stateOf(hasLocationPermission(context));
                composer.updateRememberedValue(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedRequest = composer.rememberedValue();
            // The callback is rebuilt whenever a different context instance arrives, so it always
            // holds the current context.
            if (contextChanged || rememberedRequest == empty) {
                OnRequest onRequest = new OnRequest((byte) 2);
                rememberedRequest = onRequest;
                onRequest.context = context;
                onRequest.permissionState = mutableState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedRequest);
            }
            Function1 callback = (Function1) rememberedRequest;
            // Keyed on Unit, the effect starts once when this dialog enters composition and is
            // disposed when it leaves. Because the key never changes, a rebuilt callback is not
            // re-run while the dialog stays composed.
            EffectsKt.DisposableEffect(Unit.INSTANCE, null, callback, composer, 6);
            Activity activity = (Activity) composer.consume(ActivityLocals.localActivity);
            ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
            // Uses the non-short-circuit | so every changedInstance call runs on each composition,
            // keeping the composer's recorded slots aligned.
            boolean inputsChanged = composer.changedInstance(activity) | composer.changedInstance(context) | composer.changedInstance(coroutineScope) | composer.changedInstance(repository);
            Object rememberedDispatcher = composer.rememberedValue();
            if (inputsChanged || rememberedDispatcher == empty) {
                ActionDispatcher actionDispatcher = new ActionDispatcher((byte) 2);
                rememberedDispatcher = actionDispatcher;
                actionDispatcher.activity = activity;
                actionDispatcher.payload = context;
                actionDispatcher.context = coroutineScope;
                actionDispatcher.stateHolder = mutableState;
                actionDispatcher.state = repository;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDispatcher);
            }
            // Launcher for a multiple-permission request. Its result goes to the dispatcher
            // remembered above, which holds the activity, context, scope, permission state and
            // repository.
            ManagedActivityResultLauncher actionList = EffectRunner.rememberLauncher(contract, (Function1) rememberedDispatcher, composer);
            String title = Failures.getString(2131427666, composer);
            // Besides the settings, scope, repository and cameras, the content also captures the
            // launcher and the permission state.
            SettingsDialogBlock settingsDialogBlock = new SettingsDialogBlock((byte) 0);
            settingsDialogBlock.settings = settings;
            settingsDialogBlock.scope = coroutineScope;
            settingsDialogBlock.repository = repository;
            settingsDialogBlock.cameras = cameras;
            settingsDialogBlock.launcher = actionList;
            settingsDialogBlock.permissionState = mutableState;
            VarHandle.storeStoreFence();
            SettingsItem.dialog(title, onDismiss, null, false, ComposeBase.rememberLambda(2122658987, settingsDialogBlock, composer), composer, (dirty << 3) & 112 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            DialogRestart dialogRestart = new DialogRestart((byte) 3);
            dialogRestart.action = onDismiss;
            VarHandle.storeStoreFence();
            restartScope.updateScope(dialogRestart);
        }
    }

    /**
     * Returns true as soon as any listed permission returns 0 (PackageManager.PERMISSION_GRANTED);
     * an empty list gives false.
     */
    public static final boolean hasLocationPermission(Context context) {
        List list = LOCATION_PERMISSIONS;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (context.checkSelfPermission((String) it.next()) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Settings dialog whose content receives capability flags derived from the camera list, plus a
     * remembered feature flag.
     */
    public static final void LocationSettingsDialog(Function0 onDismiss, Composer composer, int i) {
        onDismiss.getClass();
        composer.startRestartGroup(-829961283);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | i;
        boolean secondCheck = false;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context applicationContext = ((Context) composer.consume(AndroidLocals.localContext)).getApplicationContext();
            applicationContext.getClass();
            CameraApplication cameraApplication = (CameraApplication) applicationContext;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope coroutineScope = (CoroutineScope) remembered;
            ValuePair pair = collectCameraState(composer);
            SettingsSnapshot settings = (SettingsSnapshot) pair.first;
            List list = (List) pair.second;
            CameraSettingsRepository repository = cameraApplication.getRepository();
            boolean firstCheck;
            // firstCheck is true if any camera's video set contains MathUtils.videoCapability, and
            // also true when the camera list is empty.
            if (!list.isEmpty()) {
                firstCheck = false;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((CameraSpec) it.next()).video.contains(MathUtils.videoCapability)) {
                        firstCheck = true;
                        break;
                    }
                }
            } else {
                firstCheck = true;
            }
            // Gathers every camera's fixedFps values, removes duplicates through toSet, then
            // filters them with CameraControls.filterDelayOptions; for example, lists [a, b] and
            // [a] give {a, b} before filtering.
            ArrayList collected = new ArrayList<>();
            Iterator optionsIterator = list.iterator();
            while (optionsIterator.hasNext()) {
                CollectionsKt.addAll(collected, (Iterable) ((CameraSpec) optionsIterator.next()).fixedFps);
            }
            ArrayList listFilterDelayOptions = CameraControls.filterDelayOptions(CollectionsKt.toSet(collected));
            // secondCheck is true if any camera reports hlg, and also true when the camera list is
            // empty.
            if (!list.isEmpty()) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    if (((CameraSpec) it2.next()).hlg) {
                        secondCheck = true;
                        break;
                    }
                }
            } else {
                secondCheck = true;
            }
            Object rememberedFlag = composer.rememberedValue();
            // The flag is read once and remembered, so later changes do not reach this dialog
            // while it stays composed.
            if (rememberedFlag == empty) {
                rememberedFlag = FeatureFlags.isEnabled();
                composer.updateRememberedValue(rememberedFlag);
            }
            boolean flagValue = (Boolean) rememberedFlag;
            String title = Failures.getString(2131427668, composer);
            LocationSettingsRecomposer locationSettingsRecomposer = new LocationSettingsRecomposer();
            locationSettingsRecomposer.firstCheck = firstCheck;
            locationSettingsRecomposer.settings = settings;
            locationSettingsRecomposer.scope = coroutineScope;
            locationSettingsRecomposer.repository = repository;
            locationSettingsRecomposer.options = listFilterDelayOptions;
            locationSettingsRecomposer.secondCheck = secondCheck;
            locationSettingsRecomposer.flag = flagValue;
            VarHandle.storeStoreFence();
            SettingsItem.dialog(title, onDismiss, null, false, ComposeBase.rememberLambda(-538395407, locationSettingsRecomposer, composer), composer, (dirty << 3) & 112 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            DialogRestart dialogRestart = new DialogRestart((byte) 4);
            dialogRestart.action = onDismiss;
            VarHandle.storeStoreFence();
            restartScope.updateScope(dialogRestart);
        }
    }

    /**
     * Returns the settings snapshot collected from the repository's flow under the current
     * lifecycle, paired with the camera list. Until the flow emits, a new default snapshot is
     * used. It calls remember internally, so it must run at the same position in each composition.
     */
    public static final ValuePair collectCameraState(Composer composer) {
        Context applicationContext = ((Context) composer.consume(AndroidLocals.localContext)).getApplicationContext();
        applicationContext.getClass();
        CameraApplication cameraApplication = (CameraApplication) applicationContext;
        Flow settingsFlow = cameraApplication.getRepository().settingsStore;
        SettingsSnapshot initialSettings = new SettingsSnapshot();
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LifecycleLocals.localOwner);
        Lifecycle.State destroyed = Lifecycle.State.DESTROYED;
        State collectedState = CameraSupport.collectWithLifecycle(settingsFlow, initialSettings, lifecycleOwner.getLifecycle(), composer, 0);
        Object remembered = composer.rememberedValue();
        // Cameras are queried from the engine once per call site and reused afterwards; the list
        // is not refreshed while that slot stays.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = cameraApplication.getCameraEngine().cameras();
            composer.updateRememberedValue(remembered);
        }
        List cameras = (List) remembered;
        SettingsSnapshot value = (SettingsSnapshot) collectedState.getValue();
        return new ValuePair(value, cameras);
    }
}
