package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect of CameraControls.ApplyScreenFlags (tag 27): when the screen leaves, the screen
 * may turn off again and the window returns to the default colour mode.
 */
public final class ScreenFlagsDisposeLambda implements Function1 {
    public final byte tag;
    public Activity activity;
    public View view;

    public ScreenFlagsDisposeLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope) {
        final Activity activity = this.activity;
        final View view = this.view;
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                view.setKeepScreenOn(false);
                activity.getWindow().setColorMode(ActivityInfo.COLOR_MODE_DEFAULT);
            }
        };
    }
}
