package unnamed

/** After a mode change: the torch is off and exposure compensation back at the mode's default. */
class ClearCallback(previous: PendingCallback?, val viewModel: CameraViewModel) : PendingCallback(previous) {
    override fun run() {
        super.run()
        viewModel.controller.setTorch(false)
        viewModel.controller.setExposureCompensation(viewModel.exposureCompensationIndex(0))
    }
}
