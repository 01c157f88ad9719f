package unnamed;

/**
 * Polar offsets for overlays.
 */
public final class PolarMath {
    /**
     * The packed offset (x float bits high, y float bits low) at distance from the origin along
     * angle, in degrees: angle 0 points right and 90 down.
     */
    public static long offsetAt(double angle, float distance) {
        double radians = Math.toRadians(angle);
        float x = (float) (Math.cos(radians) * distance);
        float y = (float) (Math.sin(radians) * distance);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }
}
