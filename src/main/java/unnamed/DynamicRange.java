package unnamed;

/**
 * Dynamic range of the video stream: standard, or HLG (10-bit HDR video).
 */
public enum DynamicRange {
    SDR,
    HLG
}
