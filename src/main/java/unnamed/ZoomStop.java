package unnamed;

import java.util.Objects;

/**
 * One zoom stop of a camera: the zoom ratio at which physicalId (null for the camera itself)
 * takes over.
 */
public final class ZoomStop {
    public final double ratio;
    public final String physicalId;

    public ZoomStop(double ratio, String physicalId) {
        this.ratio = ratio;
        this.physicalId = physicalId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ZoomStop && ratio == ((ZoomStop) other).ratio
                && Objects.equals(physicalId, ((ZoomStop) other).physicalId);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(ratio) * 31 + Objects.hashCode(physicalId);
    }

    @Override
    public String toString() {
        return "ZoomStop(ratio=" + ratio + ", physicalId=" + physicalId + ")";
    }
}
