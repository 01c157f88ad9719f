package unnamed;

/** One TIFF entry found by ExifCropWriter: its field type and the file offset of its values. */
public final class TiffEntry2 {
    public int type;
    public long offset;
}
