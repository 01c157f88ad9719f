package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.FloatDecayAnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class FloatDecayVectors {
    public FloatDecayAnimationSpec strategy;
    public AnimationVector accelerationVector;
    public AnimationVector velocityVector;
    public AnimationVector positionVector;
    public float maxSpeed;

    /**
     * On the first call velocityVector is created from template. Each component i is then
     * overwritten with strategy.getVelocityFromNanos(timestamp, template and input component i). The loop length comes from
     * velocityVector, so input needs at least that many components. The same vector is returned
     * and reused on later calls.
     */
    public final AnimationVector updateVelocity(long timestamp, AnimationVector template, AnimationVector input) {
        AnimationVector velocityVector = this.velocityVector;
        if (velocityVector == null) {
            velocityVector = template.newVector$animation_core();
            this.velocityVector = velocityVector;
        }

        int size = velocityVector.getSize$animation_core();
        int i = 0;
        while (i < size) {
            AnimationVector v = this.velocityVector;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }

            v.set$animation_core(i, this.strategy.getVelocityFromNanos(timestamp, template.get$animation_core(i), input.get$animation_core(i)));
            ++i;
        }

        AnimationVector speed = this.velocityVector;
        if (speed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return speed;
    }

}
