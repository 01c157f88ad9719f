package unnamed

/** Centre-weighted luminance (0..1) of one analysed preview frame. */
data class MeteringSample(val timestamp: Long, val luminance: Double, val isLowLight: Boolean)
