package unnamed

/**
 * What PRO mode shows: the ISO and exposure time in use (set or auto-solved), the metered EV
 * difference of a fully manual exposure, and the focus and white balance request that was sent.
 */
data class ProExposureState(
    val iso: Int? = null,
    val exposureTime: Long? = null,
    val evDelta: Double? = null,
    val look: ProLook? = null,
    /** True while manual focus is held back during a lens switch. */
    val lensHold: Boolean = false,
    /** Minimum focus distance in diopters of the lens that focuses; 0 when it cannot focus. */
    val minFocusDistance: Double = 0.0,
)
