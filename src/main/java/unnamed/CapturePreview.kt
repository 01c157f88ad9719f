package unnamed

import android.graphics.Bitmap

/** The photo under review for the calling app: the captured frame, whether it is mirrored, and its decoded preview. */
class CapturePreview(
    @JvmField val frame: CapturedPhoto,
    @JvmField val mirrored: Boolean,
    @JvmField val bitmap: Bitmap,
) : RecordingState, SavedResult
