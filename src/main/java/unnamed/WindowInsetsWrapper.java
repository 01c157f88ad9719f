/*
 * Builds insets either from platform WindowInsets or from another wrapper, passing both to
 * InsetsBase along with the builder.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends InsetsBase {
    public WindowInsetsWrapper(InsetsBuilder insetsBuilder, WindowInsets windowInsets) {
        super(insetsBuilder, windowInsets);
    }

    public WindowInsetsWrapper(InsetsBuilder insetsBuilder, WindowInsetsWrapper windowInsetsWrapper) {
        super(insetsBuilder, windowInsetsWrapper);
    }
}
