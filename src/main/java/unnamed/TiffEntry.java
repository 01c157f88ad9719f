package unnamed;

/** One entry of a TIFF IFD as MotionPhotoWriter kind 0 writes it: tag, field type, value count and value bytes. */
public final class TiffEntry {
    public int tag;
    public int type;
    public int count;
    public byte[] data;

    public TiffEntry(int tag, int type, int count, byte[] data) {
        this.tag = tag;
        this.type = type;
        this.count = count;
        this.data = data;
    }
}
