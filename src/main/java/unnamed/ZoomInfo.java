package unnamed;

import java.util.List;

/**
 * Zoom plan of a camera (CameraSpec.zoom): its zoom ratio range (CONTROL_ZOOM_RATIO_RANGE), the
 * largest digital zoom it supports, and its stops in ascending ratio.
 */
public final class ZoomInfo {
    public final double minZoom;
    public final double maxZoom;
    public final double maxSupportedZoom;
    public final List<ZoomStop> stops;

    public ZoomInfo(double minZoom, double maxZoom, double maxSupportedZoom, List<ZoomStop> stops) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.maxSupportedZoom = maxSupportedZoom;
        this.stops = stops;
    }

    /** The stop at ratio 1.0, or null. */
    public final ZoomStop mainStop() {
        for (ZoomStop stop : stops) {
            if (Math.abs(stop.ratio - 1.0) < 1.0e-6) {
                return stop;
            }
        }
        return null;
    }

    /** The physical camera of the last stop not above zoom, or null. */
    public final String physicalIdFor(double zoom) {
        String id = null;
        for (ZoomStop stop : stops) {
            if (stop.ratio <= zoom + 1.0e-6) {
                id = stop.physicalId;
            }
        }
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomInfo)) return false;
        ZoomInfo that = (ZoomInfo) other;
        return minZoom == that.minZoom && maxZoom == that.maxZoom && maxSupportedZoom == that.maxSupportedZoom && stops.equals(that.stops);
    }

    @Override
    public int hashCode() {
        return ((Double.hashCode(minZoom) * 31 + Double.hashCode(maxZoom)) * 31 + Double.hashCode(maxSupportedZoom)) * 31 + stops.hashCode();
    }

    @Override
    public String toString() {
        return "ZoomInfo(minZoom=" + minZoom + ", maxZoom=" + maxZoom + ", maxSupportedZoom=" + maxSupportedZoom + ", stops=" + stops + ")";
    }
}
