/*
 * Lets Compose re-run the pro control row composable on its own. The ten fields hold the arguments
 * of the last call, and each invoke passes them back to drawControls in declared order, together
 * with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.drawControls with the captured arguments.
 */
public final class ControlsRestartLambda implements Function2 {
    public CameraViewModel viewModel;
    public CameraSpec spec;
    public CaptureSettings settings;
    public ControlMode mode;
    public Function1 onCommand;
    public Function0 onSuspendablePatch;
    public Function0 onBack;
    public float lazyListState;
    public Modifier contentPadding;
    public Modifier modifier;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is unused: updateChangedFlags(1) passes bit 1, the force bit,
        // so drawControls recomposes rather than skipping.
        CameraControls.drawControls(this.viewModel, this.spec, this.settings, this.mode, this.onCommand, this.onSuspendablePatch, this.onBack,
                this.lazyListState, this.contentPadding, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
