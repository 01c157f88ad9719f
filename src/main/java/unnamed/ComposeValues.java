package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

/** Hand-on for WindowInsetsHolder.current() as the Java composables call it. */
public final class ComposeValues {
    private ComposeValues() {
    }

    /** WindowInsetsHolder.current(): the window insets of the current view. */
    public static WindowInsetsHolder currentInsets(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
