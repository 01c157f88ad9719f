/*
 * Describes a video format by size, frame rate, and HDR and HEVC flags, and estimates a bitrate
 * from the size, fps and hevc values.
 */
package unnamed;

public final class VideoFormat {
    public Size2 size;
    public int fps;
    public boolean hdr;
    public boolean hevc;

    public final int estimateBitrate() {
        // A pixel count of at least 3840x2160 takes the higher base rate
        long area = size.area();
        int base;
        // The test is on area, so 4096x2160 or a rotated 2160x3840 also takes the higher rate,
        // while 2560x1440 does not.
        if (area >= (3840L * 2160L)) {
            base = 50_000_000;
        } else {
            base = 16_000_000;
        }

        // Scale by FPS
        int fpsBitrate = (int) (((long) base * fps) / 30);

        // Formats without HEVC get 7/5 of the rate
        if (hevc) {
            return fpsBitrate;
        } else {
            // Example: 3840x2160 at 60 fps without HEVC gives 100,000,000, then 140,000,000 after
            // the 7/5 step.
            return (int) (((long) fpsBitrate * 7) / 5);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof VideoFormat)) {
            return false;
        } else {
            VideoFormat other = (VideoFormat) o;
            if (!size.equals(other.size)) {
                return false;
            } else if (fps != other.fps) {
                return false;
            } else if (hdr != other.hdr) {
                return false;
            } else if (hevc != other.hevc) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = size.hashCode() * 31;
        result = ((result + fps) * 31 + Boolean.hashCode(hdr)) * 31;
        return Boolean.hashCode(hevc) + result;
    }

    @Override
    public final String toString() {
        return "VideoFormat(size=" + size + ", fps=" + fps + ", hdr=" + hdr + ", hevc=" + hevc + ")";
    }
}
