package unnamed

/** Availability of the capture options on this device, and whether they are on. */
data class CaptureOptions(val isSupported: Boolean = false, val isActive: Boolean = false)
