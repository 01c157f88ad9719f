package unnamed

/**
 * Sends the state's zoom to the engine after the rebind (also ResetCallback and ZoomCallback2),
 * once the callback given as previous has run; with resetExposure the compensation goes back to
 * the mode's default as well.
 */
class ZoomCallback(private val previous: Function0<*>?, val viewModel: CameraViewModel, val resetExposure: Boolean) :
    Function0<Any?> {
    override fun invoke(): Any? {
        previous?.invoke()
        viewModel.controller.setZoomRatio(viewModel._uiState.value.zoomRatio)
        if (resetExposure) {
            viewModel.controller.setExposureCompensation(viewModel.exposureCompensationIndex(0))
        }
        return Unit
    }
}
