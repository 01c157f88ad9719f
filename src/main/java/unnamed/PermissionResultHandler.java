package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.core.app.ActivityCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the RECORD_AUDIO request: stores the grant; a denial the system will not ask again
 * for (no rationale) sets the pending permission action, which offers the app settings.
 */
public final class PermissionResultHandler implements Function1 {
    public final Activity activity;
    public final String[] permissions;
    public final Context context;
    public final MutableState audioGranted;
    public final MutableState pendingPermissionAction;

    public PermissionResultHandler(Activity activity, String[] permissions, Context context, MutableState audioGranted, MutableState pendingPermissionAction) {
        this.activity = activity;
        this.permissions = permissions;
        this.context = context;
        this.audioGranted = audioGranted;
        this.pendingPermissionAction = pendingPermissionAction;
    }

    @Override
    public final Object invoke(Object granted) {
        boolean ok = (Boolean) granted;
        this.audioGranted.setValue(ok);
        if (!ok && this.activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissions[0])) {
            this.pendingPermissionAction.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
