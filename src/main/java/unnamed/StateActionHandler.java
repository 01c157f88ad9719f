/*
 * Routes UI callbacks to a CameraViewModel according to tag. Most tags either call a setter on the
 * view model directly or launch a coroutine task in its viewModelScope with the argument; the
 * default tag treats the argument as an error and posts work to the main executor. Tag 8 runs a
 * start-up sequence: it registers a media observer, starts device monitoring once, rebinds the
 * camera session, pushes the stored UI state to the camera controller, starts sensors and
 * location, and returns a ResultTask bound to the view model instead of Unit.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.MediaStore;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateActionHandler implements Function1 {
    public final byte tag;

    /**
     * Every branch dereferences this, so it must be set before invoke when the one-argument
     * constructor is used.
     */
    public CameraViewModel viewModel;

    public StateActionHandler(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object arg) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        boolean flashOn = true;
        CameraViewModel viewModel = this.viewModel;
        switch (tag) {
            case 0: {
                viewModel.setResolution((SamplingMode) arg);
                return unit;
            }
            case 1: {
                AspectRatio it = (AspectRatio) arg;
                viewModel.getClass();
                // Launched in viewModelScope, so the task is cancelled when the view model is
                // cleared; tags 2, 3, 5, 6 and 7 do the same with their own task kinds.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, it, null, (byte) 10));
                return unit;
            }
            case 2: {
                GridType it = (GridType) arg;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, it, null, (byte) 11));
                return unit;
            }
            case 3: {
                // A null Boolean would fail while unboxing here, before anything is launched.
                boolean enabled = (Boolean) arg;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatePollContinuation(viewModel, enabled, null, (byte) 1));
                return unit;
            }
            case 4: {
                // Tags 0, 4 and 9 call the setter synchronously on the calling thread.
                viewModel.setHdrEnabled((Boolean) arg);
                return unit;
            }
            case 5: {
                int intValue = (Integer) arg;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValueSetter(viewModel, intValue, null, (byte) 1));
                return unit;
            }
            case 6: {
                MotionPhotoMode it = (MotionPhotoMode) arg;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(viewModel, it, null, (byte) 12));
                return unit;
            }
            case 7: {
                boolean enabled = (Boolean) arg;
                viewModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatePollContinuation(viewModel, enabled, null, (byte) 3));
                return unit;
            }
            case 8: {
                viewModel.isPreviewActive = true;
                CoverImageStore coverImageStore = viewModel.app.getGalleryRepository();
                // The observer callback is a CameraActionTask bound to the view model, and the
                // Handler on the main looper makes change notifications arrive on the main thread.
                CameraActionTask cameraActionTask = new CameraActionTask((byte) 16);
                cameraActionTask.target = viewModel;
                VarHandle.storeStoreFence();
                coverImageStore.getClass();
                Handler handler = new Handler(Looper.getMainLooper());
                CoverObserver coverObserver = new CoverObserver(cameraActionTask, handler, (byte) 0);
                // Watches the external MediaStore files URI with notifyForDescendants true, so
                // changes to any item under it are reported.
                coverImageStore.getResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, coverObserver);
                ObserverRecord observerRecord = new ObserverRecord((byte) 23);
                observerRecord.store = coverImageStore;
                observerRecord.observer = coverObserver;
                VarHandle.storeStoreFence();
                // The record keeps the store and observer together in cameraSession.
                viewModel.cameraSession = observerRecord;
                DeviceMonitor thermalMonitor = viewModel.deviceMonitor;
                AudioManager audioManager = thermalMonitor.audioManager;
                Executor executor = thermalMonitor.mainExecutor;
                PowerManager powerManager = thermalMonitor.powerManager;
                // The started flag makes the listener registration, battery receiver and monitor
                // launch happen only once, however often tag 8 runs.
                if (!thermalMonitor.started) {
                    thermalMonitor.started = true;
                    powerManager.addThermalStatusListener(executor, thermalMonitor.thermalListener);
                    audioManager.addOnModeChangedListener(executor, thermalMonitor.refresher);
                    MutableStateFlow resultHolder = thermalMonitor._state;
                    Object value;
                    PhoneState stateFlow;
                    int currentThermalStatus;
                    boolean inCall;
                    int mode;
                    // Retries until compareAndSet succeeds, rereading the thermal status and audio
                    // mode each time so a concurrent update to the state is not overwritten.
                    do {
                        value = resultHolder.getValue();
                        stateFlow = (PhoneState) value;
                        currentThermalStatus = powerManager.getCurrentThermalStatus();
                        mode = audioManager.getMode();
                        // Call and communication audio modes
                        if (mode == 2 || mode == 3 || mode == 5 || mode == 6) {
                            inCall = true;
                        } else {
                            inCall = false;
                        }
                    } while (!resultHolder.compareAndSet(value, PhoneState.copy(stateFlow, currentThermalStatus, null, false, inCall, null, 22)));
                    // The sticky battery broadcast carries the current battery state
                    Intent batteryIntent = ReceiverCompat.register(thermalMonitor.application, thermalMonitor.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    // A null result just skips the immediate update.
                    if (batteryIntent != null) {
                        thermalMonitor.onBatteryChanged(batteryIntent);
                    }
                    CoroutineScope coroutineScope = thermalMonitor.scope;
                    // The monitor runs on the Default dispatcher and its Job is kept in
                    // monitorJob.
                    thermalMonitor.monitorJob = BuildersKt.launch(coroutineScope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new MonitorTask(thermalMonitor, null, (byte) 24));
                }
                viewModel.rebindSession(true);
                LaunchMode modifier = viewModel.pendingLaunchMode;
                // A pending launch mode is applied only once the controller reports at least one
                // camera; launchModeApplied is cleared first.
                if (modifier != null && !viewModel.controller.cameras().isEmpty()) {
                    viewModel.launchModeApplied = false;
                    viewModel.setLaunchMode(modifier);
                }
                viewModel.controller.frameConsumer = viewModel.analyzeFrame;
                MutableStateFlow viewStateFlow = viewModel._uiState;
                Object current;
                // Same compareAndSet retry as above, on the UI state flow.
                do {
                    current = viewStateFlow.getValue();
                } while (!viewStateFlow.compareAndSet(current, CameraUiState.copy((CameraUiState) current, 0, null, 0.0d, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 4194255)));
                // Zoom, torch, request state and exposure are then pushed from the UI state to the
                // controller.
                viewModel.controller.setZoomRatio(((CameraUiState) viewModel._uiState.getValue()).zoomRatio);
                CameraEngine flashEngine = viewModel.controller;
                // The torch stays off when it is disabled in the UI state or the camera is
                // unavailable; otherwise flashOn keeps its initial true.
                if (!((CameraUiState) viewModel._uiState.getValue()).torchEnabled || viewModel.isCameraUnavailable()) {
                    flashOn = false;
                }
                flashEngine.setTorch(flashOn);
                viewModel.applyRequestState();
                CameraEngine zoomEngine = viewModel.controller;
                zoomEngine.setExposureCompensation(viewModel.exposureCompensationIndex(((CameraUiState) viewModel._uiState.getValue()).exposureOffset));
                CameraEngine cameraEngine = viewModel.controller;
                cameraEngine.getClass();
                // The set is shared, so the view model is added under the set's own lock.
                synchronized (cameraEngine.isNearPoint) {
                    cameraEngine.isNearPoint.add(viewModel);
                }
                // The engine's task runs in the engine's own cameraScope, not in viewModelScope.
                BuildersKt.launch(cameraEngine.cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateLambda(cameraEngine, null, (byte) 4));
                viewModel.resetCaptureState();
                // Gravity sensor at UI rate
                Sensor sensor = viewModel.sensorManager.getDefaultSensor(9);
                if (sensor != null) {
                    // Registration is skipped on devices without that sensor.
                    viewModel.sensorManager.registerListener(viewModel.orientationListener, sensor, 2);
                }
                viewModel.rotationListener.enable();
                viewModel.startLocationUpdates();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelLauncher(viewModel, null, (byte) 13));
                ResultTask resultTask = new ResultTask((byte) 2);
                resultTask.viewModel = viewModel;
                VarHandle.storeStoreFence();
                // The caller gets a ResultTask bound to the view model, not Unit.
                return resultTask;
            }
            case 9: {
                viewModel.setCaptureMode((CaptureMode) arg);
                return unit;
            }
            default: {
                // The Throwable is only cast; MainTask receives just the view model and runs on
                // the app's main executor.
                Throwable error = (Throwable) arg;
                Executor mainExecutor = viewModel.app.getMainExecutor();
                MainTask mainTask = new MainTask((byte) 16);
                mainTask.viewModel = viewModel;
                VarHandle.storeStoreFence();
                mainExecutor.execute(mainTask);
                return unit;
            }
        }
    }

    /**
     * Binds the view model at construction; the one-argument constructor leaves it null.
     */
    public StateActionHandler(CameraViewModel viewModel, byte tag) {
        this.tag = tag;
        this.viewModel = viewModel;
    }
}
