package unnamed

/**
 * A capture waiting for the calling app's Done (the view model's pendingCapture): a photo under
 * review (CapturePreview) or a recorded file (CacheFileHolder).
 */
sealed interface SavedResult
