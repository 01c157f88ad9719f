package unnamed

/**
 * Video stream choices of a session: stabilization, frame rate, whether HDR is recorded, and the
 * HDR video setting.
 */
data class StreamConfig(
    val stabilization: Boolean,
    val frameRate: Int,
    val hdr: Boolean,
    val hdrVideo: Boolean,
)
