package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.ui.text.TextStyle;

/**
 * The app theme handed down through ThemeLocals.localTheme: colours, text styles and the motion
 * spec of small UI animations (palette.current()).
 */
public final class LocalTheme {
    public final AppColors colors;
    public final Typography typography;
    public final Motion palette;

    public LocalTheme(AppColors colors, Typography typography, Motion palette) {
        this.colors = colors;
        this.typography = typography;
        this.palette = palette;
    }

    /** Text styles; body is the regular UI text. */
    public static final class Typography {
        public final TextStyle body;

        public Typography(TextStyle body) {
            this.body = body;
        }
    }

    /** Animation spec of the theme's small UI transitions (for example a rotating switch icon). */
    public static final class Motion {
        public final int durationMillis;

        public Motion(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public final AnimationSpec current() {
            return AnimationSpecKt.tween(this.durationMillis, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
        }
    }
}
