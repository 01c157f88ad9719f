package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class op2 {
    public fh0 strategy;
    public zb accelerationVector;
    public zb velocityVector;
    public zb positionVector;
    public float maxSpeed;

    /**
     * On the first call velocityVector is created from template. Each component i is then
     * overwritten with strategy.m(input component i, timestamp). The loop length comes from
     * velocityVector, so input needs at least that many components. The same vector is returned
     * and reused on later calls.
     */
    public final zb updateVelocity(long timestamp, zb template, zb input) {
        zb velocityVector = this.velocityVector;
        if (velocityVector == null) {
            velocityVector = template.c();
            this.velocityVector = velocityVector;
        }

        int size = velocityVector.b();
        int i = 0;
        while (i < size) {
            zb v = this.velocityVector;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }

            v.e(this.strategy.m(input.a(i), timestamp), i);
            ++i;
        }

        zb speed = this.velocityVector;
        if (speed == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return speed;
    }

}
