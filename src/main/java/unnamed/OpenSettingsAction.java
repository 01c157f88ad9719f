package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSettingsAction implements Function0 {
    public ActivityResultLauncher navigator;
    public int requestCode;
    public Context context;
    public Destination destination;
    public MutableState grantedPermissions;

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.requestCode;
        Context context2 = this.context;
        ActivityResultLauncher actionList = this.navigator;
        Destination destination2 = this.destination;
        // A request code found in the granted list opens this app's system details screen; any
        // other code asks for the destination's route through the launcher.
        if (((List) this.grantedPermissions.getValue()).contains(Integer.valueOf(i))) {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
            // from a context that is not an activity.
            context2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context2.getPackageName(), null)).addFlags(268435456));
        } else {
            actionList.launch(destination2.route);
        }
        return Unit.INSTANCE;
    }
}
