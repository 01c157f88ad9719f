package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Device features the settings pages read once. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** True when the device has a video/hevc encoder; the Video page offers HEVC only then. */
    public static Boolean isEnabled() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase("video/hevc")) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }
}
