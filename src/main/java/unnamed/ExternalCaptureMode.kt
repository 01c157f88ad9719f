package unnamed

import android.net.Uri

/**
 * A capture asked for by another app (IMAGE_CAPTURE, IMAGE_CAPTURE_SECURE or VIDEO_CAPTURE), as
 * CaptureActivity reads it from the intent: video or photo, the caller's output uri and label, the
 * secure (lock-screen) action, the video's duration (ms) and size (bytes) limits, and lowQuality,
 * which holds the caller's videoQuality 0 (such a launch records a fixed 30 fps stream).
 */
class ExternalCaptureMode : LaunchMode {
    @JvmField var video = false
    @JvmField var outputUri: Uri? = null
    @JvmField var callerLabel: String? = null
    @JvmField var secure = false
    @JvmField var durationLimit: Long? = null
    @JvmField var sizeLimit: Long? = null
    @JvmField var lowQuality = false
}
