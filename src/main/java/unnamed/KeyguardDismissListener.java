/*
 * Adapts a Kotlin no-argument function to a KeyguardManager dismiss callback and runs it only when
 * the keyguard reports a successful dismissal. No other outcome is overridden here.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.KeyguardManager;

public final class KeyguardDismissListener extends KeyguardManager.KeyguardDismissCallback {
    public final Function0 callback;

    public KeyguardDismissListener(Function0 action) {
        this.callback = action;
    }

    @Override
    public final void onDismissSucceeded() {
        this.callback.invoke();
    }
}
