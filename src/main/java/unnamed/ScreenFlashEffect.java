package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectScope;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;

/**
 * DisposableEffect of CameraControls.bindActivityHandler (kind 28), the front camera's screen
 * flash: turns the window to full brightness and reports true to callback; disposing restores the
 * previous brightness and reports false (ResultBundle kind 5).
 */
public final class ScreenFlashEffect implements Function1 {
    public final byte kind;
    public Activity activity;
    public Function1 callback;

    public ScreenFlashEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
                Activity activity2 = this.activity;
                Function1 callback2 = this.callback;
                ((DisposableEffectScope) p).getClass();
                // A null activity gives no window. The brightness is then left alone, but the
                // callback still receives true.
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                // Remembers the previous brightness so it can be restored later.
                Object obj6 = null;
                if (window2 != null) {
                    WindowManager.LayoutParams layoutParams = window2.getAttributes();
                    if (layoutParams != null) {
                        obj6 = Float.valueOf(layoutParams.screenBrightness);
                    }
                }
                if (window2 != null) {
                    WindowManager.LayoutParams layoutParams2 = window2.getAttributes();
                    // 1.0f is full brightness in the window's layout params.
                    layoutParams2.screenBrightness = 1.0f;
                    window2.setAttributes(layoutParams2);
                }
                Boolean bool = Boolean.TRUE;
                callback2.invoke(bool);
                // The previous brightness goes in third, or null when there was no window.
                ResultBundle resultBundle3 = new ResultBundle((byte) 5);
                resultBundle3.first = callback2;
                resultBundle3.second = window2;
                resultBundle3.third = obj6;
                VarHandle.storeStoreFence();
                return resultBundle3;
    }
}
