package unnamed

/** A captured JPEG with its capture time in ms and the size it is to be centre-cropped to, if any. */
class CapturedPhoto(
    @JvmField val data: ByteArray,
    @JvmField val timestamp: Long,
    @JvmField val size: Size2?
)
