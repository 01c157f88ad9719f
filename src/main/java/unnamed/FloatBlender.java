/*
 * Declares one operation that takes two floats and returns a long.
 */
package unnamed;

public interface FloatBlender {
    long mix(float y, float x);
}
