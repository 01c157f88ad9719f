package unnamed

/**
 * Manual white balance for a colour temperature: red and blue gains relative to green, and the
 * colour-correction transform (camera RGB to sRGB).
 */
data class WhiteBalanceGains(
    val temperature: Double,
    val redGain: Double,
    val blueGain: Double,
    val transform: ColorTransform,
)
