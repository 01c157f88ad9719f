package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Single callback class that switches on kind. For each kind, first and second hold the captured
 * values and p is the call argument. Every new object below is published only after a store-store
 * fence, so its fields are written before it is handed out.
 */
public final class ActionLambda2 implements Function1 {
    public final byte kind;
    public Object first;
    public Object second;

    @Override // unnamed.Callback
    public final Object invoke(Object p) {
        switch (this.kind) {
            // Kinds 0 to 26 live in ActionLambda2Bodies.
            // The DisposableEffect of CameraControls.ApplyScreenFlags: the status bars hide while the
            // camera screen shows; ResultBundle kind 6 shows them again.
            case 27:
                Activity activity = (Activity) this.first;
                View view = (View) this.second;
                ((DisposableEffectScope) p).getClass();
                // The result holds the controller, window and view.
                Window window = activity.getWindow();
                WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(window, view);
                // Type 1 is the status bars.
                windowController.hide(1);
                ResultBundle resultBundle2 = new ResultBundle((byte) 6);
                resultBundle2.first = windowController;
                resultBundle2.second = window;
                resultBundle2.third = view;
                VarHandle.storeStoreFence();
                return resultBundle2;
            // The DisposableEffect of CameraControls.bindActivityHandler, the front camera's screen flash:
            // the window at full brightness, true to the callback; ResultBundle kind 5 restores both.
            case 28:
                Activity activity2 = (Activity) this.first;
                Function1 callback2 = (Function1) this.second;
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
            // Labels of the white balance picker (kind 29) over the kelvin presets in first.
            default:
                List list = (List) this.first;
                LensInfo displayOptions = (LensInfo) this.second;
                // p indexes the list.
                Object obj7 = list.get((Integer) p);
                int iIntValue = ((Number) obj7).intValue();
                // Null when the value is outside CameraControls.LargeSizeSteps while a colour calibration exists.
                // Otherwise the value is returned as a string. For example, 7 outside the set with
                // a calibration present gives null.
                Integer num = (Integer) (!CameraControls.LargeSizeSteps.contains(Integer.valueOf(iIntValue)) && displayOptions.colorCalibration != null ? null : obj7);
                if (num != null) {
                    return String.valueOf(num.intValue());
                }
                return null;
        }
    }

    public ActionLambda2(byte b) {
        this.kind = b;
    }
}
