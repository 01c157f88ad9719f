package unnamed;

/**
 * The user's capture parameters the engine applies to its requests. A new CameraParams() holds
 * the defaults: first zoom stop, and flash strength, ISO and exposure left to the camera.
 */
public final class CameraParams {
    public final int zoomIndex;
    public final Integer flashStrength;
    public final Double iso;
    public final Integer exposureIndex;

    public CameraParams() {
        this(0, null, null, null);
    }

    public CameraParams(int zoomIndex, Integer flashStrength, Double iso, Integer exposureIndex) {
        this.zoomIndex = zoomIndex;
        this.flashStrength = flashStrength;
        this.iso = iso;
        this.exposureIndex = exposureIndex;
    }
}
