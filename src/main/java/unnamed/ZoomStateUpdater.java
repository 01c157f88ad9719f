/*
 * Collects zoom values given in hundredths and writes them as floats into the view model's UI
 * state. Each emission reads, copies and compare-and-sets the state flow in a loop until the swap
 * succeeds, so concurrent changes to other fields are not overwritten.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZoomStateUpdater implements FlowCollector {
    public CameraViewModel viewModel;
    public AtomicBoolean cancelled;
    public long lastVersion;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CameraUiState viewState;
        // A non-integer Number is truncated first, and the result is divided by 100, so an
        // emission of 150 becomes 1.5f.
        float a = ((Number) value).intValue() / 100.0f;
        CameraViewModel cameraViewModel = this.viewModel;
        MutableStateFlow holder = cameraViewModel._uiState;
        AtomicBoolean atomicBoolean = this.cancelled;
        long j = this.lastVersion;
        Object value2;
        CameraUiState state;
        // The state is re-read on every retry, so the choice below is always made against the
        // latest value.
        do {
            value2 = holder.getValue();
            // The cancelled flag picks which copy argument receives the zoom: the earlier slot
            // when it is set, and the following slot otherwise. The version check against
            // lastVersion applies only in the second case.
            viewState = (CameraUiState) value2;
            // A stale zoom version keeps the current state unchanged
            state = atomicBoolean.get()
                    ? CameraUiState.copy(viewState, 0, null, 0.0d, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, new Float(a), null, 0, false, null, 4063231)
                    : cameraViewModel.getNightCaptureCounter() == j
                    ? CameraUiState.copy(viewState, 0, null, 0.0d, 0, null, false, false, null, null, 0, null, false, 0, 0, false, false, null, null, new Float(a), 0, false, null, 3932159)
                    : viewState;
        } while (!holder.compareAndSet(value2, state));
        return Unit.INSTANCE;
    }
}
