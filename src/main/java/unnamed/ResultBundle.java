package unnamed;

import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.functions.Function1;

/**
 * Disposal of an effect, chosen by kind. Kind 5 ends the screen flash of ActionLambda2 kind 28: the
 * window (second) gets back its previous brightness (third, if there was one) and the callback
 * (first) receives false. Kind 6 ends ActionLambda2 kind 27: the status bars (type 1) show again
 * through the window's insets controller (first).
 */
public final class ResultBundle implements DisposableEffectResult {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public ResultBundle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        if (this.kind == 6) {
            ((WindowInsetsControllerCompat) this.first).show(1);
            return;
        }
        Window window = (Window) this.second;
        Float brightness = (Float) this.third;
        if (window != null && brightness != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.screenBrightness = brightness;
            window.setAttributes(params);
        }
        ((Function1) this.first).invoke(Boolean.FALSE);
    }
}
