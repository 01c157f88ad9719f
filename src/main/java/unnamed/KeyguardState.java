package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

/** Whether the device is locked, for the screens that show over the lock screen. */
public final class KeyguardState {
    public final KeyguardManager keyguardManager;

    public KeyguardState(Context context) {
        this.keyguardManager = context.getSystemService(KeyguardManager.class);
    }

    public final boolean isLocked() {
        return keyguardManager.isKeyguardLocked();
    }
}
