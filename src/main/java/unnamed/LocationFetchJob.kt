/*
 * Waits for a captured photo, saves it as a JPEG through the gallery repository, refreshes the
 * gallery and starts motion-clip work in the app scope. If geotagging is on and no location was
 * supplied, it waits briefly for a fix to tag the saved file. The finally block always runs: it
 * completes the deferred, decrements the pending count, waits 500 ms, then clears captureJob once
 * nothing is pending or busy.
 */
package unnamed

import android.location.Location
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CompletableDeferred

class LocationFetchJob(
	private val locationProvider: LocationProvider,
	private val viewModel: CameraViewModel,
	private val highAccuracy: Boolean,
	private val state: CameraUiState,
	private val location: Location?,
	private val logger: CompletableDeferred<Any?>,
	private val requestTime: Long,
) {
	suspend fun invokeSuspend() {
		try {
			val photo = locationProvider.job.await() as CapturedPhoto?
			if (photo != null) {
				val contentContext = viewModel.app.galleryRepository
				val uri =
					contentContext.saveCameraJpeg(
						photo.data,
						photo.timestamp,
						photo.size,
						highAccuracy && state.settings.mirror,
						null,
					)
				viewModel.refreshGallery()
				if (uri != null) viewModel.app.appScope.launch { viewModel.addMotionClip(uri) }
				// Tag the saved image with a fresh fix when none was supplied
				if (uri != null && state.settings.geotagging && location == null) {
					// Gives up after 5000 ms; a null result means the image stays untagged.
					val fix = withTimeoutOrNull(5000L) { viewModel.awaitLocation() }
					if (fix != null) {
						viewModel.app.galleryRepository.writeGeoTag(uri, fix).getOrThrow()
					}
				}
			}
		} finally {
			// Runs even when the await or save throws, so anything awaiting this deferred is not
			// left suspended.
			logger.complete(null)
			updateViewState()
			delay500()
			// Checked after the delay, so captures started in the meantime keep captureJob set.
			if (viewModel._uiState.value.pendingCaptures == 0 && !viewModel.isCaptureBusy(viewModel._uiState.value)) {
				viewModel.captureJob = null
			}
		}
	}

	private fun updateViewState() {
		val flow = viewModel._uiState
		// Compare-and-set loop: if another update replaces the state between the read and the
		// write, the loop rereads and retries.
		while (true) {
			val value = flow.value
			val current = value
			val decremented = current.pendingCaptures - 1
			// Clamps at zero: a count of 0 becomes -1 and then 0.
			val remaining = if (decremented < 0) 0 else decremented
			if (flow.compareAndSet(
					value,
					current.copy(
						activeOperation = if (viewModel.latestRequestTime == requestTime) {
							null
						} else {
							current.activeOperation
						},
						pendingCaptures = remaining,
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
