package unnamed

/**
 * Sends the state's zoom to the engine after the rebind (also ResetCallback and ZoomCallback2);
 * with resetExposure the compensation goes back to the mode's default as well.
 */
class ZoomCallback(previous: PendingCallback?, val viewModel: CameraViewModel, val resetExposure: Boolean) :
    PendingCallback(previous) {
    override fun run() {
        super.run()
        viewModel.controller.setZoomRatio(viewModel._uiState.value.zoomRatio)
        if (resetExposure) {
            viewModel.controller.setExposureCompensation(viewModel.exposureCompensationIndex(0))
        }
    }
}
