/*
 * Keeps the arguments of one CameraScreens.CaptureContent call so it can be run again with a new
 * composer; the flags given to invoke are only null-checked, never used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Replays CaptureContent with the same arguments and the original changed flags (plus 1). */
public final class CaptureContentRestarter implements Function2 {
    public final CameraViewModel viewModel;
    public final LaunchMode request;
    public final Function0 onAction;
    public final Function0 onSecondary;
    public final Function1 onCameraReady;
    public final int changed;

    public CaptureContentRestarter(CameraViewModel viewModel, LaunchMode request, Function0 onAction, Function0 onSecondary, Function1 onCameraReady, int changed) {
        this.viewModel = viewModel;
        this.request = request;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.onCameraReady = onCameraReady;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Integer) changedObj).getClass();
        // Bit 1 is the force bit that composables hand to shouldExecute, so the replay runs the
        // body instead of skipping; the call takes the flags first and the view model last, unlike
        // the constructor.
        CameraScreens.CaptureContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.request, this.onAction, this.onSecondary, this.onCameraReady, (Composer) composer, this.viewModel);
        return Unit.INSTANCE;
    }
}
