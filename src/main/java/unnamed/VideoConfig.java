package unnamed;

/** What a recording's video encoder is set up with: frame size, frame rate, HEVC and HDR (HEVC Main10, HLG). */
public final class VideoConfig {
    public final Size2 size;
    public final int fps;
    public final boolean hevc;
    public final boolean hdr;

    public VideoConfig(Size2 size, int fps, boolean hevc, boolean hdr) {
        this.size = size;
        this.fps = fps;
        this.hevc = hevc;
        this.hdr = hdr;
    }

    /** 16 Mbps, or 50 Mbps from 4K up, scaled by fps / 30, and 1.4 times that for H.264. */
    public int estimateBitrate() {
        double bitrate = (size.area() >= 3840L * 2160 ? 50_000_000.0 : 16_000_000.0) * fps / 30.0;
        return (int) (hevc ? bitrate : bitrate * 1.4);
    }
}
