package unnamed;

/** One entry of a TIFF IFD as MotionPhotoWriter kind 0 writes it: tag, field type, value count and value bytes. */
public final class TiffEntry {
    public int tag;
    public int type;
    public int count;
    public byte[] data;
}
