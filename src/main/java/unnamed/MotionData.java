package unnamed;

/** The clip of a motion photo (MediaWriteTask case 2): its MP4 bytes and the photo's presentation time in it (µs). */
public final class MotionData {
    public byte[] data;
    public long timestamp;
}
