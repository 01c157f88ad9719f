/*
 * Lets Java code pad a modifier by window insets through the foundation layout function.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

/** Hand-on for the window-insets padding modifier. */
public final class InsetsModifiers {
    /**
     * Holds only a static method and is never instantiated.
     */
    private InsetsModifiers() {
    }

    /** modifier.windowInsetsPadding(insets). */
    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
