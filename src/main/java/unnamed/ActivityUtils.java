package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;

import kotlin.jvm.functions.Function0;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Runs action once the device is unlocked: at once when it is not locked; else, with dismiss, after
     * the user has dismissed the keyguard that the activity asks to go away.
     */
    public static void runAfterUnlock(Activity activity, boolean dismiss, Function0 action) {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        if (!keyguard.isKeyguardLocked()) {
            action.invoke();
        } else if (dismiss) {
            keyguard.requestDismissKeyguard(activity, new KeyguardDismissListener(action));
        }
    }
}
