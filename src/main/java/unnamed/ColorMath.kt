package unnamed

import kotlin.math.abs

/** Colour-temperature math for manual white balance from the sensor's DNG colour calibration. */
object ColorMath {
    /** XYZ (D65) to linear sRGB. */
    val referenceMatrix = ColorTransform(
        doubleArrayOf(
            3.1338561, -1.6168667, -0.4906146,
            -0.9787684, 1.9161415, 0.033454,
            0.0719453, -0.2289914, 1.4052427,
        ),
    )

    /**
     * Weight of the first calibration at this temperature, linear in inverse temperature and
     * clamped to 0..1. Calibration temperatures within 1 K give 1.
     */
    fun interpolationWeight(temperature: Double, calibration: ColorCalibration): Double {
        if (abs(calibration.temperature1 - calibration.temperature2) < 1.0) {
            return 1.0
        }
        val t2 = calibration.temperature2
        return ((1.0 / temperature - 1.0 / t2) / (1.0 / calibration.temperature1 - 1.0 / t2)).coerceIn(0.0, 1.0)
    }

    /**
     * The camera's neutral for a black body at temperature (Y = 1), through colorMatrix
     * (XYZ to camera). Null when a component is not strictly positive.
     */
    fun neutralPoint(
        temperature: Double,
        calibration: ColorCalibration,
        weight: Double,
        colorMatrix: ColorTransform,
    ): DoubleArray? {
        // The coefficients are split at 2222 K and 4000 K; temperatures are pinned to 1667..25000 K.
        val t = temperature.coerceIn(1667.0, 25000.0)
        val t2 = t * t
        val t3 = t2 * t
        val x = if (t <= 4000.0) {
            -2.661239E8 / t3 - 234358.9 / t2 + 877.6956 / t + 0.17991
        } else {
            -3.0258469E9 / t3 + 2.1070379E6 / t2 + 222.6347 / t + 0.24039
        }
        val y = if (t <= 2222.0) {
            -1.1063814 * x * x * x - 1.3481102 * x * x + 2.18555832 * x - 0.20219683
        } else if (t <= 4000.0) {
            -0.9549476 * x * x * x - 1.37418593 * x * x + 2.09137015 * x - 0.16748867
        } else {
            3.081758 * x * x * x - 5.8733867 * x * x + 3.75112997 * x - 0.37001483
        }
        val neutral = colorMatrix.transform(doubleArrayOf(x / y, 1.0, (1.0 - x - y) / y))
        return if (neutral.all { it > 0.0 }) neutral else null
    }
}
