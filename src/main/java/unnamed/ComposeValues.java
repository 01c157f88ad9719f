package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

/** Hand-on for WindowInsetsHolder.current() as the Java composables call it. */
public final class ComposeValues {
    private ComposeValues() {
    }

    /** WindowInsetsHolder.current(): the window insets of the current view. */
    public static WindowInsetsHolder currentInsets(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }

    /** value.sp as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
