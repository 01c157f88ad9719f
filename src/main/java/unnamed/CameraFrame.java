package unnamed;

import android.media.Image;

/**
 * One frame of the analysis stream: the YUV image, whether it is HDR (10-bit, luma read from the
 * high byte), and its rotation to the screen in degrees and mirroring (front camera).
 */
public final class CameraFrame {
    public final Image image;
    public final boolean hdr;
    public final int rotation;
    public final boolean mirrored;

    public CameraFrame(Image image, boolean hdr, int rotation, boolean mirrored) {
        this.image = image;
        this.hdr = hdr;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
