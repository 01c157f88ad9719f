package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * SecureCameraActivity's content: the camera screen for a launch over the lock screen
 * (StillImageMode), with no settings action.
 */
public final class SecureContent implements Function2 {
    public final byte kind;
    public Activity activity;

    public SecureContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        Composer composer = (Composer) arg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CameraControls.ViewModelScreen(StillImageMode.INSTANCE, null, null, null, null, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
