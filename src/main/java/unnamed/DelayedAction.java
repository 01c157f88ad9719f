package unnamed;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

/**
 * The delayed work that RandomDelayFrameCallback posts. Kind 0 writes the app's baseline profile
 * (ProfileInstaller.writeProfile) on a background thread, as the profile installer does after start-up.
 */
public final class DelayedAction implements Runnable {
    public Context context;
    public final byte kind;

    public DelayedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = this.context;
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}
