package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;

/**
 * The saveable "microphone permission already asked" flag: starts true when RECORD_AUDIO is
 * already granted, so video mode asks only when it is missing.
 */
public final class PermissionStateFactory implements Function0 {
    public final Context context;

    public PermissionStateFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0);
    }
}
