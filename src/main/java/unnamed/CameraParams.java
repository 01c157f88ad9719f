package unnamed;

/**
 * The user's capture parameters the engine applies to its requests. A new CameraParams() holds
 * the defaults: zoom 1.0, no exposure compensation, no metering point, torch off, flash off, and
 * exposure, focus and white balance left to the camera. copy's mask keeps field i of params when
 * bit i is set (declaration order) and takes the argument when it is clear.
 */
public final class CameraParams {
    public final double zoomRatio;
    /** Exposure compensation in the camera's steps. */
    public final int zoomIndex;
    /** Metering point (focus and exposure region), or null for the whole frame. */
    public final Object focusTarget;
    public final boolean meteringLocked;
    public final boolean torch;
    public final FlashMode flashMode;
    public final Integer flashStrength;
    /** Manual ISO and exposure time, or null for auto exposure. */
    public final Object exposure;
    /** Manual focus distance in diopters, or null for autofocus. */
    public final Double iso;
    /** Manual white balance gains, or null. */
    public final Object exposureSetting;
    /** CONTROL_AWB_MODE to use when no gains are given, or null for auto. */
    public final Integer exposureIndex;

    public CameraParams() {
        this(1.0, 0, null, false, false, FlashMode.OFF, null, null, null, null, null);
    }

    public CameraParams(double zoomRatio, int zoomIndex, Object focusTarget, boolean meteringLocked, boolean torch, FlashMode flashMode, Integer flashStrength, Object exposure, Double iso, Object exposureSetting, Integer exposureIndex) {
        this.zoomRatio = zoomRatio;
        this.zoomIndex = zoomIndex;
        this.focusTarget = focusTarget;
        this.meteringLocked = meteringLocked;
        this.torch = torch;
        this.flashMode = flashMode;
        this.flashStrength = flashStrength;
        this.exposure = exposure;
        this.iso = iso;
        this.exposureSetting = exposureSetting;
        this.exposureIndex = exposureIndex;
    }

    public static CameraParams copy(CameraParams params, double zoomRatio, int zoomIndex, Object focusTarget, boolean meteringLocked, boolean torch, FlashMode flashMode, Integer flashStrength, Object exposure, Double iso, Object exposureSetting, Integer exposureIndex, int mask) {
        return new CameraParams(
                (mask & 1) != 0 ? params.zoomRatio : zoomRatio,
                (mask & 2) != 0 ? params.zoomIndex : zoomIndex,
                (mask & 4) != 0 ? params.focusTarget : focusTarget,
                (mask & 8) != 0 ? params.meteringLocked : meteringLocked,
                (mask & 16) != 0 ? params.torch : torch,
                (mask & 32) != 0 ? params.flashMode : flashMode,
                (mask & 64) != 0 ? params.flashStrength : flashStrength,
                (mask & 128) != 0 ? params.exposure : exposure,
                (mask & 256) != 0 ? params.iso : iso,
                (mask & 512) != 0 ? params.exposureSetting : exposureSetting,
                (mask & 1024) != 0 ? params.exposureIndex : exposureIndex);
    }
}
