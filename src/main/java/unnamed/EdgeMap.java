package unnamed;

import android.graphics.Bitmap;

/** Focus-peaking edges of one frame: an ALPHA_8 bitmap, with the frame's rotation, mirroring and aspect ratio. */
public final class EdgeMap {
    public Bitmap bitmap;
    public int rotation;
    public boolean mirrored;
    public double aspectRatio;
}
