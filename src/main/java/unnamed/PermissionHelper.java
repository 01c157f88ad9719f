package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import kotlin.jvm.functions.Function0;

/**
 * Starts a permission request. On a secure (lock screen) launch the device is unlocked first, since
 * the system permission dialog cannot be answered over the keyguard; the request runs once the
 * keyguard is dismissed.
 */
public abstract class PermissionHelper {
    public static final void requestPermissions(Activity activity, boolean secure, final Function0 request) {
        KeyguardManager keyguard = activity != null ? activity.getSystemService(KeyguardManager.class) : null;
        if (!secure || keyguard == null || !keyguard.isKeyguardLocked()) {
            request.invoke();
            return;
        }
        keyguard.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissSucceeded() {
                request.invoke();
            }
        });
    }
}
