/*
 * Builds one application-wide component per call, chosen by kind, and returns it. Each branch
 * wires the new object from the application's context, system services and directories, creates
 * its StateFlows with read-only asStateFlow views, and, for the camera engine and burst queue,
 * starts background work before returning. A store-store fence precedes every return, so the
 * object's field writes are ordered before the returned reference is stored elsewhere. Case 4
 * reads application.settings, so the provider that sets that value must have run first.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import sh.hnet.camera.CameraApplication;

public final class DependencyProvider implements Function0 {
    /**
     * Must be set before invoke is called; every branch dereferences it, so a null value throws
     * NullPointerException.
     */
    public CameraApplication application;
    /**
     * Selects the branch in invoke: 0 through 4 pick a specific component, and any other value
     * builds the backup loader.
     */
    public final byte kind;

    public DependencyProvider(byte kind) {
        this.kind = kind;
    }

    // Builds the application-wide component selected by kind.
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Initial state value for the default branch when no backup time is stored.
        Long noTime = null;
        CameraApplication application = this.application;
        switch (kind) {
            case 0: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                CameraSettingsRepository settingsRepo = new CameraSettingsRepository();
                settingsRepo.context = application;
                Flow flow = SettingsStore.getSettingsStore(application).getData();
                // The repository's flow is derived from the settings store's data flow, so it
                // emits whenever the stored settings change.
                Flow holder = settingsRepo.settingsFlow(flow);
                // The fence orders the repository's field writes before the flow is stored, so a
                // thread that reads settingsRepo.settingsStore sees context already set.
                VarHandle.storeStoreFence();
                settingsRepo.settingsStore = holder;
                VarHandle.storeStoreFence();
                return settingsRepo;
            }
            case 1: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                CameraEngine cameraEngine = new CameraEngine();
                cameraEngine.context = application.getApplicationContext();
                // The camera manager is kept in a local as well, because the availability callback
                // is registered on it near the end of this branch.
                CameraManager cameraManager = cameraEngine.cameraManager = application.getSystemService(CameraManager.class);
                cameraEngine.devicePolicyManager = application.getSystemService(DevicePolicyManager.class);
                cameraEngine.audioManager = application.getSystemService(AudioManager.class);
                // The "camera" looper thread backs the handler, the coroutine dispatcher and the
                // scope, so the engine's coroutines and handler callbacks all run on this one
                // thread.
                HandlerThread thread = new HandlerThread("camera");
                thread.start();
                Looper looper = thread.getLooper();
                Handler handler = cameraEngine.handler = new Handler(looper);
                CameraAvailabilityCallback availabilityCallback = new CameraAvailabilityCallback((byte) 0);
                availabilityCallback.engine = cameraEngine;
                VarHandle.storeStoreFence();
                cameraEngine.availabilityCallback = availabilityCallback;
                HandlerDispatcher executor = cameraEngine.dispatcher = HandlerDispatcherKt.from(handler, "camera");
                // A SupervisorJob lets one failing child coroutine fail without cancelling the
                // others in the camera scope.
                CoroutineScope scope = cameraEngine.cameraScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(executor));
                cameraEngine.requestState = StateFlowKt.MutableStateFlow(new RequestState(false));
                MutableStateFlow cancelState = cameraEngine.engineState = StateFlowKt.MutableStateFlow(new EngineState());
                // cameraState is the read-only view of engineState; writes go through engineState
                // only.
                cameraEngine.cameraState = FlowKt.asStateFlow(cancelState);
                cameraEngine.cameraParams = new CameraParams();
                // currentVersion starts at -1, and captureTimeout is set to 10000.
                cameraEngine.currentVersion = -1;
                cameraEngine.captureTimeout = 10000L;
                cameraEngine.focusSettled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                cameraEngine.aeStateFlow = StateFlowKt.MutableStateFlow(null);
                CameraStateCallback2 stateCallback = new CameraStateCallback2(cameraEngine);
                cameraEngine.isNearPoint = new LinkedHashSet<>();
                MutableStateFlow exposureHolder = cameraEngine.exposureState = StateFlowKt.MutableStateFlow(null);
                cameraEngine.stateSink = FlowKt.asStateFlow(exposureHolder);
                cameraEngine.mutex = MutexKt.Mutex(false);
                cameraEngine.characteristicsCache = new LinkedHashMap<>();
                // Both counters, here and pendingFrames below, start at zero and are atomic
                // because different threads update them.
                cameraEngine.inFlightCaptures = new AtomicInteger(0);
                // This is a second looper thread, separate from "camera". Its handler is stored in
                // analysisHandler.
                HandlerThread thread1 = new HandlerThread("camera-analysis");
                thread1.start();
                Looper looper1 = thread1.getLooper();
                cameraEngine.analysisHandler = new Handler(looper1);
                cameraEngine.captureCallback = new CaptureCallback(cameraEngine);
                cameraEngine.sessionCallback = new CaptureCallbackBridge(cameraEngine);
                cameraEngine.pendingFrames = new AtomicInteger(0);
                MutableStateFlow errorHolder = cameraEngine.errorFlow = StateFlowKt.MutableStateFlow(null);
                cameraEngine.sharedFlow = FlowKt.asStateFlow(errorHolder);
                // Registration comes after every field of the engine is assigned, so a callback
                // that fires at once does not meet unset fields.
                cameraManager.registerAvailabilityCallback(stateCallback, availabilityCallback);
                // The startup block is launched on the camera scope, so it runs on the "camera"
                // thread once that looper handles it, not inline in this call.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupBlock(cameraEngine, null, (byte) 7));
                VarHandle.storeStoreFence();
                return cameraEngine;
            }
            case 2: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                CoverImageStore contentContext = new CoverImageStore();
                contentContext.context = application;
                // The cover starts as null and the recent entries as an empty list until something
                // loads them; cover and recentEntries are the read-only views.
                MutableStateFlow coverHolder = contentContext.coverState = StateFlowKt.MutableStateFlow(null);
                contentContext.cover = FlowKt.asStateFlow(coverHolder);
                MutableStateFlow recentHolder = contentContext.recentEntriesState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
                contentContext.recentEntries = FlowKt.asStateFlow(recentHolder);
                contentContext.loadJob = MutexKt.Mutex(false);
                VarHandle.storeStoreFence();
                return contentContext;
            }
            case 3: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                PhotoDecoder photoDecoder = new PhotoDecoder();
                photoDecoder.context = application;
                photoDecoder.contentResolver = application.getContentResolver();
                File cacheDir = application.getCacheDir();
                // Captures are cached in a file named "capture" inside the app's cache directory.
                photoDecoder.cacheFile = new File(cacheDir, "capture");
                VarHandle.storeStoreFence();
                return photoDecoder;
            }
            case 4: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                // This relies on application.settings holding a CoverImageStore; any other value
                // throws ClassCastException.
                CoverImageStore value = (CoverImageStore) application.settings.getValue();
                kotlinx.coroutines.CoroutineScope scope = application.scope;
                // These getClass calls act as null checks: a null settings value or scope throws
                // NullPointerException before the queue is built.
                value.getClass();
                scope.getClass();
                BurstQueue burstQueue = new BurstQueue();
                burstQueue.mediaSaver = value;
                burstQueue.burstScope = scope;
                burstQueue.queue = new kotlin.collections.ArrayDeque<>();
                burstQueue.states = new HashMap<>();
                // Capacity -1 is Channel.CONFLATED, so signals sent before the receiver reads
                // collapse into the latest one instead of piling up.
                burstQueue.signal = kotlinx.coroutines.channels.ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
                // pendingCount starts at 0; progress exposes it read-only.
                kotlinx.coroutines.flow.MutableStateFlow ticker = burstQueue.pendingCount = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
                burstQueue.progress = kotlinx.coroutines.flow.FlowKt.asStateFlow(ticker);
                File noBackupFilesDir = application.getNoBackupFilesDir();
                // Burst files live in a "burst" folder under the no-backup files directory.
                burstQueue.burstDir = new File(noBackupFilesDir, "burst");
                kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
                // The launch block runs on the IO dispatcher inside the application scope, so it
                // keeps running after invoke returns.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BurstLaunchBlock(burstQueue));
                VarHandle.storeStoreFence();
                return burstQueue;
            }
            default: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                Object locationPermissions = BackupLoader.LOCATION_PERMISSIONS;
                // Mode 0 is Context.MODE_PRIVATE; the preferences file is named "stamps".
                SharedPreferences sharedPreferences = application.getSharedPreferences("stamps", 0);
                sharedPreferences.getClass();
                BackupLoader backupLoader = new BackupLoader();
                backupLoader.application = application;
                backupLoader.preferences = sharedPreferences;
                backupLoader.resolver = application.getContentResolver();
                // A missing key reads as 0. Any value at or below 0 gives a null initial state;
                // for example a stored 5 gives Long 5, while 0 gives null.
                long lastBackup = sharedPreferences.getLong("last_backup", 0L);
                Long lastBackupValue = lastBackup;
                MutableStateFlow backupState = backupLoader.settingsStore = StateFlowKt.MutableStateFlow(lastBackup > 0 ? lastBackupValue : noTime);
                backupLoader.state = FlowKt.asStateFlow(backupState);
                VarHandle.storeStoreFence();
                return backupLoader;
            }
        }
    }
}
