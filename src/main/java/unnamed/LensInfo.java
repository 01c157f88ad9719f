package unnamed;

/**
 * Focus data of one lens of a camera. enabled is set when the lens can focus manually
 * (minFocusDistance, in diopters, above 0).
 */
public final class LensInfo {
    public final double minFocusDistance;
    public final boolean enabled;
    /**
     * The sensor's colour calibration for manual white balance, or null when it is not known
     * (then PRO white balance falls back to the nearest AWB mode).
     */
    public ColorCalibration colorCalibration;

    public LensInfo(double minFocusDistance) {
        this.minFocusDistance = minFocusDistance;
        this.enabled = minFocusDistance > 0.0;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof LensInfo && minFocusDistance == ((LensInfo) other).minFocusDistance;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(minFocusDistance);
    }

    @Override
    public String toString() {
        return "LensInfo(minFocusDistance=" + minFocusDistance + ")";
    }
}
