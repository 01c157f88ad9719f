package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Hand-on for animateFloatAsState as the Java composables call it. */
public final class ValueAnimations {
    private ValueAnimations() {
    }

    /**
     * animateFloatAsState(targetValue, animationSpec, label = label); visibilityThreshold and
     * finishedListener keep their defaults (default mask 0x14).
     */
    public static State<Float> animate(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.0F, label, null, composer, 0, 0x14);
    }
}
