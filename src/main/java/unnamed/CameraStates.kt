package unnamed

/** Reads on the camera screen state. */
object CameraStates {
    /** The camera is busy while a night capture or a long exposure is running. */
    @JvmStatic
    fun isBusy(state: CameraUiState): Boolean = state.nightCaptureActive || state.longExposure != null
}
