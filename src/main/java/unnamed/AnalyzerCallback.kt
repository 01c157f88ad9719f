package unnamed

/** Tells the view model that a frame was analysed. */
class AnalyzerCallback(val viewModel: CameraViewModel) {
    fun onFrame(sample: MeteringSample) {
        viewModel.lastFrameTimestamp = sample.timestamp
        viewModel.frameCounter.count++
    }
}
