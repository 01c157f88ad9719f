package unnamed;

import android.content.Context;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;

/**
 * Initial value of PermissionGate's saveable "asked" state (tag 3): true when the camera
 * permission is already held, so no request is started for it.
 */
public final class ContextStateLambda implements Function0 {
    public final byte tag;
    public Context context;

    public ContextStateLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableState(ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0);
    }
}
