package unnamed

import android.location.Location
import kotlinx.coroutines.withTimeoutOrNull

class LocationFetchJob(
	private val locationProvider: LocationProvider,
	private val viewModel: CameraViewModel,
	private val highAccuracy: Boolean,
	private val state: ViewState,
	private val location: Location?,
	private val logger: LaunchJob<Any?>,
	private val requestTime: Long,
) {
	suspend fun invokeSuspend() {
		try {
			val photo = locationProvider.job.await() as CapturedPhoto?
			if (photo != null) {
				val contentContext = viewModel.repository
				val uri =
					contentContext.saveCameraJpeg(
						photo.bytes,
						photo.timestamp,
						photo.info,
						highAccuracy && state.settings.highAccuracy,
						null,
					)
				viewModel.saveListener.onSaved()
				// Tag the saved image with a fresh fix when none was supplied
				if (uri != null && state.settings.tagLocation && location == null) {
					// Waits at most 5 s for a fix; on timeout the image stays untagged.
					val fix = withTimeoutOrNull(5000L) { viewModel.awaitLocation() }
					if (fix != null) {
						viewModel.repository.writeLocation(uri, fix).getOrThrow()
					}
				}
			}
		} finally {
			// Runs even when saving or tagging throws, so counts and busy state still settle.
			logger.complete(null)
			updateViewState()
			delay500()
			if (viewModel.viewState.value.pendingCount == 0 && !viewModel.viewState.value.isBusy) {
				viewModel.host.busyState.set(null)
			}
		}
	}

	private fun updateViewState() {
		val flow = viewModel.viewState
		while (true) {
			val value = flow.value
			val current = value
			val decremented = current.pendingCount - 1
			// Clamped so extra completions never drive the count below zero.
			val remaining = if (decremented < 0) 0 else decremented
			if (flow.compareAndSet(
					value,
					current.copy(
						activeCapture = if (viewModel.latestRequestTime == requestTime) {
							null
						} else {
							current.activeCapture
						},
						pendingCount = remaining,
					),
				)
			) {
				break
			}
		}
	}

	private suspend fun delay500() {
		kotlinx.coroutines.delay(500L)
	}
}
