package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes a camera shown over the lock screen when the screen turns off (SCREEN_OFF), so that it is
 * not left open for the next person to wake the device. kind tells the owning activity's receivers apart.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final byte kind;

    public ScreenOffReceiver(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.finish();
    }
}
