/*
 * When invoked, checks RECORD_AUDIO through ContextCompat and stores true in audioGranted only
 * when the result is 0 (PERMISSION_GRANTED); any other result stores false.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** On ON_RESUME: re-reads the RECORD_AUDIO grant (it may have changed in the system settings). */
public final class PermissionRefresh implements Function0 {
    public final Context context;
    public final MutableState audioGranted;

    public PermissionRefresh(Context context, MutableState audioGranted) {
        this.context = context;
        this.audioGranted = audioGranted;
    }

    @Override
    public final Object invoke() {
        // Overwrites the state unconditionally, so a grant revoked in settings turns it false
        // again.
        this.audioGranted.setValue(ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0);
        return Unit.INSTANCE;
    }
}
