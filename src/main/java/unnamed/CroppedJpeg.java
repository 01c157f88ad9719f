package unnamed;

/**
 * JPEG bytes re-encoded by ExifWriter.cropBitmap, with the pixel size they hold.
 */
public final class CroppedJpeg {
    public byte[] data;
    public Size2 size;
}
