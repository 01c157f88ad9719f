package unnamed

/**
 * Metering calibration for one light level: the target luminance, adapted slowly while exposure
 * is automatic, and the last smoothed exposure product of the auto-solved parameter.
 */
class ExposureCalibration(var target: Double) {
    var smoothed: Double? = null
}
