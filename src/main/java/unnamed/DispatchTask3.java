/*
 * Performs one of seven actions on a camera view model, chosen by a kind byte fixed at
 * construction. Each branch first runs nextTask, except that kinds 5 and above skip it when it is
 * null. The branch then clears ISO, exposure time or white balance, launches a coroutine in the
 * view model's scope, or reapplies torch, zoom and exposure compensation on the controller.
 * nextTask and viewModel are assigned after construction and must be set before invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.os.SystemClock;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchTask3 implements Function0 {
    public final byte kind;
    public Function0 nextTask;
    public CameraViewModel viewModel;

    public DispatchTask3(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.nextTask;
        switch (b) {
            case 0:
                CameraViewModel cameraViewModel3 = this.viewModel;
                // Kinds 0 to 4 call nextTask without a null check, so it must be set for them.
                action.invoke();
                cameraViewModel3.setIso(null);
                return unit;
            case 1:
                CameraViewModel cameraViewModel4 = this.viewModel;
                action.invoke();
                cameraViewModel4.setExposureTime(null);
                return unit;
            case 2:
                CameraViewModel cameraViewModel5 = this.viewModel;
                action.invoke();
                cameraViewModel5.getClass();
                // Launches ViewModelTask kind 13 without waiting for it, then sets the
                // focus-peaking deadline 2000 ms past the current uptime clock.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTask(cameraViewModel5, null, null, (byte) 13));
                cameraViewModel5.setFocusPeakingUntil(SystemClock.uptimeMillis() + 2000L);
                return unit;
            case 3:
                CameraViewModel cameraViewModel6 = this.viewModel;
                action.invoke();
                cameraViewModel6.getClass();
                cameraViewModel6.setWhiteBalance(null);
                return unit;
            case 4:
                CameraViewModel cameraViewModel7 = this.viewModel;
                action.invoke();
                cameraViewModel7.getClass();
                // Launches a ValueSetter with value 0 and kind 0 in the view model's scope, and
                // returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ValueSetter(cameraViewModel7, 0, null, (byte) 0));
                return unit;
            case 5:
                CameraViewModel cameraViewModel8 = this.viewModel;
                // Kind 5 and the default tolerate a null nextTask.
                if (action != null) {
                    action.invoke();
                }
                CameraEngine cameraEngine = cameraViewModel8.controller;
                cameraEngine.setTorch(false);
                // Turns the torch off, reapplies zoom from the current UI state, and sets exposure
                // compensation to the index for 0.
                cameraEngine.setZoomRatio(((CameraUiState) cameraViewModel8._uiState.getValue()).zoomRatio);
                cameraEngine.setExposureCompensation(cameraViewModel8.exposureCompensationIndex(0));
                return unit;
            default:
                CameraViewModel cameraViewModel9 = this.viewModel;
                if (action != null) {
                    action.invoke();
                }
                CameraEngine cameraEngine2 = cameraViewModel9.controller;
                cameraEngine2.setTorch(false);
                cameraEngine2.setZoomRatio(((CameraUiState) cameraViewModel9._uiState.getValue()).zoomRatio);
                cameraEngine2.setExposureCompensation(cameraViewModel9.exposureCompensationIndex(0));
                // The default branch differs from kind 5 only in this final call.
                cameraViewModel9.applyRequestState();
                return unit;
        }
    }
}
