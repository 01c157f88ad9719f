package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a QR code's item once the device is unlocked (ActivityTask), by kind: 4 a link, 3 a contact
 * (IntentLauncher modes 0 and 1), any other kind a Wi-Fi network, through the system's Wi-Fi panel.
 * The dialog is gone by then, so a missing app is not reported.
 */
public final class ActivityAction implements Function0 {
    public final byte kind;
    public Context context;
    public LabeledItem options;

    public ActivityAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 4 || this.kind == 3) {
            IntentLauncher launcher = new IntentLauncher(this.kind == 4 ? (byte) 0 : (byte) 1);
            launcher.context = this.context;
            launcher.data = this.options;
            launcher.onSuccess = () -> Unit.INSTANCE;
            launcher.onFailure = () -> Unit.INSTANCE;
            launcher.invoke();
        } else {
            this.context.startActivity(new Intent(Settings.Panel.ACTION_WIFI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
