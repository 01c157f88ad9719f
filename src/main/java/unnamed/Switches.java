package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Hand-on for the animated switch-icon rotation as the Java composables call it. */
public final class Switches {
    private Switches() {
    }

    /** animateFloatAsState(targetValue, animationSpec, label = label); see {@link ValueAnimations#animate}. */
    public static State<Float> rememberSwitchColors(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer) {
        return ValueAnimations.animate(targetValue, animationSpec, label, composer);
    }
}
