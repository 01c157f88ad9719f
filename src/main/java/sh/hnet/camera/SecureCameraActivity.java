/*
 * Camera screen for use over the lock screen. onCreate shows the window above the keyguard, turns
 * the screen on and registers a SCREEN_OFF receiver before setting the Compose content, and
 * onDestroy unregisters that receiver.
 */
package sh.hnet.camera;

import android.content.IntentFilter;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.BaseActivity;
import unnamed.ContentHost;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ReceiverCompat;
import unnamed.ScreenOffReceiver;
import unnamed.SecureContent;

public final class SecureCameraActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public final ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver(this, (byte) 2);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        ReceiverCompat.register(this, this.screenOffReceiver, intentFilter);
        SecureContent secureContent = new SecureContent((byte) 0);
        secureContent.activity = this;
        VarHandle.storeStoreFence();
        ContentHost.setContent(this, new ComposableLambdaImpl(1694974077, true, secureContent));
    }

    @Override
    public final void onDestroy() {
        // The receiver is registered unconditionally in onCreate, so it is always unregistered
        // here, with no flag like CaptureActivity's.
        unregisterReceiver(this.screenOffReceiver);
        super.onDestroy();
    }
}
