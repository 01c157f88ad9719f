/*
 * Click callback that may play haptic feedback and then starts a capture on the camera view model.
 * Feedback is gated on three conditions read at click time, and the feedback constant depends on
 * whether a pressed target is set. The capture call runs whether or not feedback played.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HapticClickAction implements Function0
{

    public final boolean hapticEnabled;
    public final boolean suppressed;
    public final CaptureMode pressedTarget;
    public final HapticHelper viewHolder;
    public final CameraViewModel onComplete;
    public final MutableState state;

    public HapticClickAction(boolean hapticEnabled, boolean suppressed, CaptureMode pressedTarget, HapticHelper viewHolder, CameraViewModel onComplete, MutableState state) {
        super();
        this.hapticEnabled = hapticEnabled;
        this.suppressed = suppressed;
        this.pressedTarget = pressedTarget;
        this.viewHolder = viewHolder;
        this.onComplete = onComplete;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The UI state is read from the MutableState on each invoke, so the pending-capture count
        // is current at click time; any capture still pending skips the feedback.
        if (this.hapticEnabled && !this.suppressed && ((CameraUiState)this.state.getValue()).pendingCaptures == 0) {
            if (this.pressedTarget != null) {
                this.viewHolder.view.performHapticFeedback(16);
            }
            else {
                this.viewHolder.view.performHapticFeedback(0);
            }
        }
        // Runs after the feedback branch on every path, including when haptics are disabled or
        // suppressed.
        this.onComplete.startCapture();
        return Unit.INSTANCE;
    }
}
