package unnamed;

/**
 * Remaining capacity warning from CameraControls.computeQualityLevel: count is minutes of video
 * when video is true, otherwise photos.
 */
public final class QualityLevel {
    public final int count;
    public final boolean video;

    public QualityLevel(int count, boolean video) {
        this.count = count;
        this.video = video;
    }
}
