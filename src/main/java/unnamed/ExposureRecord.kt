package unnamed

/** The exposure a preview frame was taken with, and whether auto-exposure had converged. */
data class ExposureRecord(val exposure: ExposureSetting, val converged: Boolean)
