/*
 * Turns blur-behind on or off in window layout params according to the radius.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowBlurHelper {

    public static final WindowBlurHelper instance = new WindowBlurHelper();

    public final void applyBlur(WindowManager.LayoutParams layoutParams, int radius) {
        // A positive radius sets flag bit 4, while zero or a negative radius clears it (-5 is ~4).
        // The radius is applied either way.
        if (radius > 0) {
            layoutParams.flags |= 4;
        } else {
            layoutParams.flags &= -5;
        }
        layoutParams.setBlurBehindRadius(radius);
    }
}
