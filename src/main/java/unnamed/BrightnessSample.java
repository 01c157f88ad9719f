package unnamed;

/** Centre-weighted linear luminance (0..1) of one analysed frame, read with the HDR curve when hdr. */
public final class BrightnessSample {
    public double brightness;
    public boolean hdr;
    /** Sensor timestamp of the frame, in nanoseconds. */
    public long timestamp;
}
