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

import sh.hnet.camera.CameraApplication;

/**
 * Each instance builds one component, chosen by kind. The application field must be set before
 * get(), because every branch reads it. Each call creates a new object.
 */
public final class DependencyProvider implements tl0 {
    public CameraApplication application;
    public final byte kind;

    public DependencyProvider(byte kind) {
        this.kind = kind;
    }

    // Builds the application-wide component selected by kind.
    @Override
    public final Object get() {
        byte kind = this.kind;
        Long noTime = null;
        CameraApplication application = this.application;
        // Kinds 0 to 4 each select a component. Any other value falls through to default and
        // builds a BackupLoader.
        switch (kind) {
            case 0: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                CameraSettingsRepository settingsRepo = new CameraSettingsRepository();
                settingsRepo.context = application;
                qh0 flow = ((EffectProvider) SettingsStore.getSettingsStore(application).effects).getScope();
                ServiceHolder holder = new ServiceHolder((byte) 4);
                holder.flow = flow;
                holder.owner = settingsRepo;
                // The fence orders the holder's field writes before the holder is stored, so a
                // thread that reads settingsRepo.settingsStore sees flow and owner already set.
                VarHandle.storeStoreFence();
                settingsRepo.settingsStore = holder;
                VarHandle.storeStoreFence();
                return settingsRepo;
            }
            case 1: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                CameraEngine cameraEngine = new CameraEngine();
                cameraEngine.addOutputTargets = application.getApplicationContext();
                CameraManager cameraManager = cameraEngine.cameraManager = application.getSystemService(CameraManager.class);
                cameraEngine.applyCommonParams = application.getSystemService(DevicePolicyManager.class);
                cameraEngine.audioManager = application.getSystemService(AudioManager.class);
                HandlerThread thread = new HandlerThread("camera");
                // The thread must be started first; HandlerThread.getLooper() returns null for a
                // thread that is not alive.
                thread.start();
                Looper looper = thread.getLooper();
                Handler handler = cameraEngine.awaitSettle = new Handler(looper);
                CameraAvailabilityCallback availabilityCallback = new CameraAvailabilityCallback((byte) 0);
                availabilityCallback.engine = cameraEngine;
                VarHandle.storeStoreFence();
                cameraEngine.invalidateRequest = availabilityCallback;
                int priority = HandlerDispatchers.priority;
                CameraHandlerExecutor executor = cameraEngine.getCharacteristics = new CameraHandlerExecutor(handler, "camera", false);
                CameraScope scope = cameraEngine.cameraScope = BaseRecord.createScope(CameraSupport.foldContextElement(SerializerUtils.createContext(), executor));
                cameraEngine.computeCropRegionRatio = StateFlows.create(new RequestState(false, null, null, null, 0));
                ResultHolder cancelState = cameraEngine.cancelPhoto = StateFlows.create(new EngineState(null, null, null, null, false, false, false, false, 65535));
                cameraEngine.events = new FrameQueue(cancelState);
                cameraEngine.cameraParams = new ReaderSettings();
                cameraEngine.currentVersion = -1;
                cameraEngine.captureTimeout = 10000L;
                cameraEngine.focusSettled = StateFlows.create(Boolean.FALSE);
                cameraEngine.aeStateFlow = StateFlows.create(null);
                CameraStateCallback2 stateCallback = new CameraStateCallback2(cameraEngine);
                cameraEngine.isNearPoint = new LinkedHashSet<>();
                ResultHolder exposureHolder = cameraEngine.exposureState = StateFlows.create(null);
                cameraEngine.stateSink = new FrameQueue(exposureHolder);
                cameraEngine.cropRectFor = new TimeWindowList();
                cameraEngine.characteristicsCache = new LinkedHashMap<>();
                cameraEngine.inFlightCaptures = new AtomicInteger(0);
                // This is a second looper thread, separate from "camera". Its handler is stored in
                // uiHandler.
                HandlerThread thread1 = new HandlerThread("camera-analysis");
                thread1.start();
                Looper looper1 = thread1.getLooper();
                cameraEngine.uiHandler = new Handler(looper1);
                cameraEngine.captureCallback = new CaptureCallback(cameraEngine);
                cameraEngine.sessionCallback = new CaptureCallbackBridge(cameraEngine);
                cameraEngine.pendingFrames = new AtomicInteger(0);
                ResultHolder errorHolder = cameraEngine.errorFlow = StateFlows.create(null);
                cameraEngine.sharedFlow = new FrameQueue(errorHolder);
                // Registration comes after every engine field is assigned, so a callback delivered
                // straight away finds them set.
                cameraManager.registerAvailabilityCallback(availabilityCallback, stateCallback);
                // Startup work is launched on the engine's own scope, which runs on the "camera"
                // handler executor.
                dm.G(scope, null, null, new StartupBlock(cameraEngine, null, (byte) 7), 3);
                VarHandle.storeStoreFence();
                return cameraEngine;
            }
            case 2: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                ContentContext contentContext = new ContentContext();
                contentContext.context = application;
                ResultHolder coverHolder = contentContext.coverState = StateFlows.create(null);
                contentContext.defaultScope = new FrameQueue(coverHolder);
                ResultHolder recentHolder = contentContext.recentEntriesState = StateFlows.create(Defaults2.DEFAULT);
                contentContext.ioScope = new FrameQueue(recentHolder);
                contentContext.loadJob = new ld1();
                VarHandle.storeStoreFence();
                return contentContext;
            }
            case 3: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                PhotoDecoder photoDecoder = new PhotoDecoder();
                photoDecoder.context = application;
                photoDecoder.contentResolver = application.getContentResolver();
                File cacheDir = application.getCacheDir();
                photoDecoder.cacheFile = new File(cacheDir, "capture");
                VarHandle.storeStoreFence();
                return photoDecoder;
            }
            case 4: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                // This relies on application.settings holding a ContentContext; any other value
                // throws ClassCastException.
                ContentContext value = (ContentContext) application.settings.getValue();
                CameraScope scope = application.scope;
                // These getClass() calls throw NullPointerException if the settings value or the
                // scope is null, before anything is built.
                value.getClass();
                scope.getClass();
                BurstQueue burstQueue = new BurstQueue();
                burstQueue.service = value;
                burstQueue.store = scope;
                burstQueue.lock = new TimeWindowList();
                burstQueue.countsByKey = new HashMap<>();
                burstQueue.dispatcher = CameraSupport.createChannel(-1, null, null, 6);
                ResultHolder ticker = burstQueue.ticker = StateFlows.create(0);
                burstQueue.scope = new FrameQueue(ticker);
                File noBackupFilesDir = application.getNoBackupFilesDir();
                // Burst files go under the no-backup directory, so Android auto backup leaves them
                // out.
                burstQueue.directory = new File(noBackupFilesDir, "burst");
                Schedulers dispatcher = l70.a;
                dm.G(scope, v40.f, null, new BurstLaunchBlock(burstQueue, null, (byte) 1), 2);
                VarHandle.storeStoreFence();
                return burstQueue;
            }
            default: {
                int defaultIndex = CameraApplication.DEFAULT_INDEX;
                Object locationPermissions = BackupLoader.LOCATION_PERMISSIONS;
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = application.getSharedPreferences("stamps", 0);
                sharedPreferences.getClass();
                BackupLoader backupLoader = new BackupLoader();
                backupLoader.application = application;
                backupLoader.prefs = sharedPreferences;
                backupLoader.resolver = application.getContentResolver();
                // A missing key reads as 0.
                long lastBackup = sharedPreferences.getLong("last_backup", 0L);
                Long lastBackupValue = lastBackup;
                // Only a positive timestamp becomes the initial state. For example, 5000 stays
                // 5000, while 0 or a negative value gives null.
                ResultHolder backupState = backupLoader.backupRepository = StateFlows.create(lastBackup > 0 ? lastBackupValue : noTime);
                backupLoader.fileStore = new FrameQueue(backupState);
                VarHandle.storeStoreFence();
                return backupLoader;
            }
        }
    }
}
