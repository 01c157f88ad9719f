package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts one settings page on its own: kind 3 the General page (CameraSettingsDialog), kind 4 the
 * Video page (LocationSettingsDialog), any other kind the Photo page (CameraErrorDialog).
 */
public final class DialogRestart implements Function2 {
    public final byte kind;
    public Function0 action;

    public DialogRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.kind) {
            case 3:
                CameraPermissionScreens.CameraSettingsDialog(this.action, (Composer) composer, flags);
                break;
            case 4:
                CameraPermissionScreens.LocationSettingsDialog(this.action, (Composer) composer, flags);
                break;
            default:
                CameraPermissionScreens.CameraErrorDialog(this.action, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
