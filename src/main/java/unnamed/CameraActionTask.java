/*
 * Runs one camera view-model operation per actionId when invoked, mostly by forwarding to a single
 * method of target. Cases 9 and 12 update the ui state flow directly with compare-and-set retry
 * loops, and case 12 also puts a new pendingRebind action in front of the previous one. Case 14
 * and the default case launch coroutines. The one-argument constructor leaves target unset, so
 * target must be assigned before invoke, since every case reads through it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

/**
 * actionId selects the controller operation a() runs. Case 15 returns an aspect ratio; every other
 * case returns Unit.INSTANCE.
 */
public final class CameraActionTask implements Function0 {
    public CameraViewModel target;
    public final byte actionId;

    public CameraActionTask(byte actionId) {
        this.actionId = actionId;
    }

    public CameraActionTask(CameraViewModel controller, byte actionId) {
        this.actionId = actionId;
        this.target = controller;
    }

    @Override
    public final Object invoke() {
        byte b = this.actionId;
        CameraViewModel cameraController = this.target;
        switch (b) {
            case 0:
                cameraController.refreshSession();
                return Unit.INSTANCE;
            case 1:
                cameraController.deleteCapturedFile();
                return Unit.INSTANCE;
            case 2:
                // Back first cancels a running countdown; the recording starts or stops only when
                // nothing was cancelled.
                if (!cameraController.cancelCountdown()) {
                    cameraController.toggleRecording();
                }
                return Unit.INSTANCE;
            case 3:
                cameraController.toggleAudio();
                return Unit.INSTANCE;
            case 4:
                cameraController.refreshSession();
                return Unit.INSTANCE;
            case 5:
                cameraController.setHdrEnabled(true);
                return Unit.INSTANCE;
            case 6:
                cameraController.setHdrEnabled(false);
                return Unit.INSTANCE;
            case 7:
                cameraController.cancelPendingCapture();
                return Unit.INSTANCE;
            case 8:
                cameraController.updateAnalysisMode();
                return Unit.INSTANCE;
            case 9: {
                cameraController.app.started = true;
                MutableStateFlow stateFlow = cameraController._uiState;
                Object value;
                // Re-reads the current state on each attempt and retries until compareAndSet
                // succeeds, so an update made by another thread between the read and the write is
                // not lost.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), CameraUiState.copy((CameraUiState) value, 0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 3145727))) {
                }
                return Unit.INSTANCE;
            }
            case 10:
                cameraController.setCaptureMode(CaptureMode.NIGHT);
                return Unit.INSTANCE;
            case 11:
                cameraController.captureSnapshot(false);
                return Unit.INSTANCE;
            case 12: {
                MutableStateFlow stateFlow = cameraController._uiState;
                CameraEngine repository = cameraController.controller;
                // Switching needs at least two cameras and no recording, busy capture, long
                // exposure or pending capture; otherwise the case does nothing.
                if (repository.cameras().size() >= 2 && !cameraController.isRecording() && !cameraController.isCaptureBusy((CameraUiState) stateFlow.getValue()) && !cameraController.longExposureActive && cameraController.pendingCapture.getValue() == null) {
                    // A running countdown is cancelled before the switch, and whether one was
                    // running does not matter here.
                    cameraController.cancelCountdown();
                    // Wraps around the camera list: index 2 of 3 cameras gives (2 + 1) % 3 = 0.
                    int nextIndex = (((CameraUiState) stateFlow.getValue()).cameraIndex + 1) % repository.cameras().size();
                    // Fall back to photo mode when the next camera cannot keep the current mode.
                    CaptureMode nextMode = ((CameraUiState) stateFlow.getValue()).mode == CaptureMode.NIGHT && ((CameraSpec) repository.cameras().get(nextIndex)).night == null ? CaptureMode.PHOTO
                            : ((CameraUiState) stateFlow.getValue()).mode == CaptureMode.PRO && !((CameraSpec) repository.cameras().get(nextIndex)).manualSensor ? CaptureMode.PHOTO
                            : ((CameraUiState) stateFlow.getValue()).mode;
                    // The current camera is released before the state is changed to point at the
                    // new index.
                    cameraController.releaseCamera();
                    Object current;
                    CameraUiState state;
                    do {
                        current = stateFlow.getValue();
                        state = (CameraUiState) current;
                    } while (!stateFlow.compareAndSet(current, CameraUiState.copy(state, nextIndex, nextMode, 1.0, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, null, 0, state.nightHintVisible && ((CameraSpec) repository.cameras().get(nextIndex)).night != null, null, 3145344)));
                    // The new rebind action keeps the previous one as nextTask, so earlier pending
                    // work is chained rather than dropped; the fence orders its field stores
                    // before it is published in pendingRebind.
                    Function0 previousAction = cameraController.pendingRebind;
                    DispatchTask3 action = new DispatchTask3((byte) 6);
                    action.nextTask = previousAction;
                    action.viewModel = cameraController;
                    VarHandle.storeStoreFence();
                    cameraController.pendingRebind = action;
                    // With the state and the rebind action in place, the analyzer is reset, the
                    // session is rebound and the capture state is reset, in that order.
                    cameraController.frameAnalyzer.reset();
                    cameraController.rebindSession(true);
                    cameraController.resetCaptureState();
                }
                return Unit.INSTANCE;
            }
            case 13:
                cameraController.commitPending();
                return Unit.INSTANCE;
            case 14: {
                CameraEngine repository = cameraController.controller;
                // Runs on the engine's cameraScope rather than on the view model's scope.
                BuildersKt.launch(repository.cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateUpdateLambda(repository, null, (byte) 3));
                return Unit.INSTANCE;
            }
            case 15: {
                SessionConfig captureConfig = (SessionConfig) cameraController.sessionConfig.getValue();
                Size2 previewSize = captureConfig != null ? CameraEngine.previewSize(captureConfig) : null;
                // With no session config or no preview size, 4/3 is returned.
                return previewSize != null ? previewSize.aspectRatio() : 1.3333333333333333d;
            }
            default: {
                // Any earlier gallery job is cancelled first, so galleryJob only ever refers to
                // the newest launch.
                Job captureJob = cameraController.galleryJob;
                if (captureJob != null) {
                    captureJob.cancel(null);
                }
                cameraController.galleryJob = BuildersKt.launch(ViewModelKt.getViewModelScope(cameraController), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelLauncher(cameraController, null, (byte) 0));
                return Unit.INSTANCE;
            }
        }
    }
}
