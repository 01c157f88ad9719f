package unnamed

/**
 * A captured JPEG with its capture time in ms and the size it is to be centre-cropped to, if any;
 * a save still to run with it (RAW), whether it answers a capture request, and its image while held.
 */
class CapturedPhoto(
    @JvmField val data: ByteArray,
    @JvmField val timestamp: Long,
    @JvmField val size: Size2?,
    @JvmField val pendingSave: Any? = null,
    @JvmField val isAffirmation: Boolean = false,
    @JvmField val image: android.media.Image? = null,
) {
    /**
     * A night frame (NightPhotoCapture): its JPEG bytes, format, crop, capture id (the time it was asked
     * for, which names the photo), sensor time, pending save and JPEG orientation.
     */
    constructor(data: ByteArray, format: Int, size: Size2?, captureId: Long, timestamp: Long, pendingSave: Any?, orientation: Int) :
        this(data, captureId, size, pendingSave)
}
