package unnamed

import android.hardware.camera2.CameraCaptureSession

/**
 * Summary of the latest preview result (engine.captureResult): the physical camera that produced
 * it, the session it came from, and the exposure it was taken with.
 */
data class CaptureSnapshot(
    @JvmField val physicalId: String?,
    @JvmField val session: CameraCaptureSession?,
    @JvmField val exposure: ExposureSetting?,
)
