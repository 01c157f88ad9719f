package unnamed;

/**
 * Suspending action that receives a value and a velocity.
 */
public interface FloatSuspendAction {
    Object invoke(b12 value, float velocity, d10 continuation);
}
