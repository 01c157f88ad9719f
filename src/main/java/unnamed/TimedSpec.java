/*
 * Finite animation spec defined by a delay and a duration in milliseconds; its total time counts
 * both.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public interface TimedSpec extends VectorizedFiniteAnimationSpec {
    int getDelayMillis();

    int getDurationMillis();

    @Override
    default long getDurationNanos(AnimationVector from, AnimationVector to, AnimationVector initialVelocity) {
        int delayMillis = getDelayMillis();
        // The millisecond sum is added as int, then widened: 300 plus 50 gives 350,000,000 ns.
        return (getDurationMillis() + delayMillis) * 1000000L;
    }
}
