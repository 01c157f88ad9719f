package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs CameraControls.PermissionGate with the captured arguments. Tags 0 and 3 restart it after a
 * recomposition; tag 1 is the content ViewModelScreen hands to its CompositionLocalProvider.
 */
public final class ScreenRestartLambda implements Function2 {
    public final byte tag;
    public LaunchMode spec;
    public Function0 onCapture;
    public Function0 onSettings;
    public Function1 onEvent;
    public CameraViewModel controller;

    public ScreenRestartLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        if (this.tag == 1) {
            // Content: skipped when the provider recomposes without changes.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                CameraControls.PermissionGate(0, this.spec, this.onCapture, this.onSettings, this.onEvent, composer, this.controller);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        CameraControls.PermissionGate(RecomposeScopeImplKt.updateChangedFlags(1), this.spec, this.onCapture, this.onSettings, this.onEvent, composer, this.controller);
        return Unit.INSTANCE;
    }
}
