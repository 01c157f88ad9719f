package unnamed

import android.hardware.camera2.CameraCaptureSession

/**
 * Summary of the latest preview result (engine.captureResult): the physical camera that produced
 * it, the session it came from, the exposure it was taken with, the lens's focus distance
 * (diopters), and the red and blue colour gains, whose ratio tells the light's colour temperature
 * (ChartValueComputer).
 */
data class CaptureSnapshot(
    @JvmField val physicalId: String?,
    @JvmField val session: CameraCaptureSession?,
    @JvmField val exposure: ExposureSetting?,
    @JvmField val fallbackDiopters: Double? = null,
    @JvmField val ratioNumerator: Number? = null,
    @JvmField val ratioDenominator: Number? = null,
)
