package unnamed;

import java.util.Objects;

/**
 * The values the camera currently uses in PRO mode, shown by CameraControls.drawControls when no
 * manual value is set: ISO, exposure time, the exposure value shown while ISO and shutter are both
 * manual, focus distance (diopters), white balance (kelvin, estimated when not held) and the
 * physical lens ids whose capabilities apply to white balance and focus (see Capabilities).
 */
public final class ControlValues {
    public final Integer iso;
    public final Long shutterNs;
    public final Double exposureValue;
    public final Double focusDistance;
    public final Integer whiteBalance;
    public final boolean whiteBalanceLocked;
    public final String whiteBalanceCapability;
    public final String focusCapability;

    public ControlValues(Integer iso, Long shutterNs, Double exposureValue, Double focusDistance, Integer whiteBalance,
            boolean whiteBalanceLocked, String whiteBalanceCapability, String focusCapability) {
        this.iso = iso;
        this.shutterNs = shutterNs;
        this.exposureValue = exposureValue;
        this.focusDistance = focusDistance;
        this.whiteBalance = whiteBalance;
        this.whiteBalanceLocked = whiteBalanceLocked;
        this.whiteBalanceCapability = whiteBalanceCapability;
        this.focusCapability = focusCapability;
    }

    /** Nothing known yet: all values absent, white balance not held. */
    public ControlValues() {
        this(null, null, null);
    }

    /** The exposure part only (ISO and exposure time in use); the lens part is filled in later. */
    public ControlValues(Integer iso, Long shutterNs) {
        this(iso, shutterNs, null);
    }

    /** The exposure part with the metered EV difference of a fully manual exposure. */
    public ControlValues(Integer iso, Long shutterNs, Double exposureValue) {
        this(iso, shutterNs, exposureValue, null, null, false, null, null);
    }

    /** exposureValue, under the name the view model's metering reads. */
    public Double getEvDelta() {
        return exposureValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControlValues)) {
            return false;
        }
        ControlValues other = (ControlValues) obj;
        return Objects.equals(iso, other.iso) && Objects.equals(shutterNs, other.shutterNs)
                && Objects.equals(exposureValue, other.exposureValue) && Objects.equals(focusDistance, other.focusDistance)
                && Objects.equals(whiteBalance, other.whiteBalance) && whiteBalanceLocked == other.whiteBalanceLocked
                && Objects.equals(whiteBalanceCapability, other.whiteBalanceCapability)
                && Objects.equals(focusCapability, other.focusCapability);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iso, shutterNs, exposureValue, focusDistance, whiteBalance, whiteBalanceLocked, whiteBalanceCapability,
                focusCapability);
    }

    @Override
    public String toString() {
        return "ControlValues(iso=" + iso + ", shutterNs=" + shutterNs + ", exposureValue=" + exposureValue + ", focusDistance="
                + focusDistance + ", whiteBalance=" + whiteBalance + ", whiteBalanceLocked=" + whiteBalanceLocked
                + ", whiteBalanceCapability=" + whiteBalanceCapability + ", focusCapability=" + focusCapability + ")";
    }
}
