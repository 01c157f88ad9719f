package unnamed

import android.net.Uri

/**
 * A capture asked for by another app (IMAGE_CAPTURE or VIDEO_CAPTURE). lowQuality is the caller's
 * videoQuality 0; such a launch records a fixed 30 fps stream. uri is the caller's output, if any.
 */
data class ExternalCaptureMode(val isVideo: Boolean, val lowQuality: Boolean, val uri: Uri? = null) : LaunchMode
