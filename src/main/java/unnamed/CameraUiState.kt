package unnamed

/**
 * State of the camera screen, held by the view model's _uiState (also called ViewState and
 * CameraState). Writers copy it in compare-and-set loops.
 */
data class CameraUiState(
    @JvmField val cameraIndex: Int,
    @JvmField val mode: CaptureMode,
    @JvmField val zoomRatio: Double,
    /** Exposure offset of a tap-to-meter point, in compensation steps. */
    @JvmField val exposureOffset: Int,
    @JvmField val meteringPoint: NormalizedPoint?,
    @JvmField val meteringLocked: Boolean,
    @JvmField val torchEnabled: Boolean,
    @JvmField val flashMode: FlashMode,
    @JvmField val flashStrength: Int?,
    /** Self-timer length; 0 is off. */
    @JvmField val timerSeconds: Int,
    /** Seconds left of a running self-timer countdown, or null. */
    @JvmField val countdownValue: Int?,
    @JvmField val qrScanEnabled: Boolean,
    /** Quick captures still being saved. */
    @JvmField val pendingCaptures: Int,
    /** Display rotation in degrees. */
    @JvmField val rotation: Int,
    @JvmField val nightCaptureActive: Boolean,
    @JvmField val nightFailed: Boolean,
    /** Timer of a running long exposure, or null. */
    @JvmField val longExposure: Any?,
    @JvmField val nightResult: Any?,
    /** The capture that is still being taken (a night shot: its progress, 0 to 1), or null. */
    @JvmField val activeOperation: Any?,
    /** Progress of a running night shot in percent. */
    @JvmField val nightProgress: Int,
    /** Whether switching to NIGHT is suggested in low light. */
    @JvmField val nightHintVisible: Boolean,
    @JvmField val settings: CaptureSettings,
    /** Photos taken with the enhancement step. */
    @JvmField val enhanceCount: Int = 0,
    /** Whether a capture asks for the screen flash (PhotoCaptureJob); the camera screen shows it meanwhile. */
    @JvmField val handlerRequested: Boolean = false,
) {
    /** Whether the flash is kept off for this state's captures. */
    @JvmField val flashSuppressed: Boolean = false
    @JvmField val importRequest: Any? = null
    @JvmField val lastEvent: CameraEvent? = null
    @JvmField val cornerRadius: Float = 0f
    companion object {
        /**
         * Copies state for Java callers; bit i of mask set keeps state's own value of field i
         * (declaration order), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: CameraUiState, cameraIndex: Int, mode: CaptureMode?, zoomRatio: Double, exposureOffset: Int, meteringPoint: NormalizedPoint?, meteringLocked: Boolean, torchEnabled: Boolean, flashMode: FlashMode?, flashStrength: Int?, timerSeconds: Int, countdownValue: Int?, qrScanEnabled: Boolean, pendingCaptures: Int, rotation: Int, nightCaptureActive: Boolean, nightFailed: Boolean, longExposure: Any?, nightResult: Any?, activeOperation: Any?, nightProgress: Int, nightHintVisible: Boolean, settings: CaptureSettings?, mask: Int,
        ): CameraUiState =
            CameraUiState(
                if (mask and 1 != 0) state.cameraIndex else cameraIndex,
                if (mask and 2 != 0) state.mode else mode!!,
                if (mask and 4 != 0) state.zoomRatio else zoomRatio,
                if (mask and 8 != 0) state.exposureOffset else exposureOffset,
                if (mask and 16 != 0) state.meteringPoint else meteringPoint,
                if (mask and 32 != 0) state.meteringLocked else meteringLocked,
                if (mask and 64 != 0) state.torchEnabled else torchEnabled,
                if (mask and 128 != 0) state.flashMode else flashMode!!,
                if (mask and 256 != 0) state.flashStrength else flashStrength,
                if (mask and 512 != 0) state.timerSeconds else timerSeconds,
                if (mask and 1024 != 0) state.countdownValue else countdownValue,
                if (mask and 2048 != 0) state.qrScanEnabled else qrScanEnabled,
                if (mask and 4096 != 0) state.pendingCaptures else pendingCaptures,
                if (mask and 8192 != 0) state.rotation else rotation,
                if (mask and 16384 != 0) state.nightCaptureActive else nightCaptureActive,
                if (mask and 32768 != 0) state.nightFailed else nightFailed,
                if (mask and 65536 != 0) state.longExposure else longExposure,
                if (mask and 131072 != 0) state.nightResult else nightResult,
                if (mask and 262144 != 0) state.activeOperation else activeOperation,
                if (mask and 524288 != 0) state.nightProgress else nightProgress,
                if (mask and 1048576 != 0) state.nightHintVisible else nightHintVisible,
                if (mask and 2097152 != 0) state.settings else settings!!,
                enhanceCount = state.enhanceCount,
                handlerRequested = state.handlerRequested,
            )
    }
}
