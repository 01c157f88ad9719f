package unnamed;

/** One marker segment of a JPEG (MotionPhotoTools.insertXmp): its offset, length with the marker, and marker. */
public final class Segment {
    public int offset;
    public int length;
    public int marker;
}
