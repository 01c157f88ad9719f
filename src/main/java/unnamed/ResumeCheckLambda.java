package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ON_RESUME of PermissionGate (tag 2): reads the camera permission again, so a grant made in App
 * info shows the camera screen when the user comes back.
 */
public final class ResumeCheckLambda implements Function0 {
    public final byte tag;
    public Context context;
    public MutableState grantedState;

    public ResumeCheckLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.grantedState.setValue(ContextCompat.checkSelfPermission(this.context, "android.permission.CAMERA") == 0);
        return Unit.INSTANCE;
    }
}
