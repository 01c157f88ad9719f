/*
 * Runs a capture countdown. Each step publishes the remaining count into the shared UI state,
 * ticks during the last three steps, then waits one second or blinks the torch. Afterwards it
 * clears the count and restores the torch from the UI flag. It performs any deferred rebind, then
 * starts the capture for the current mode unless the camera is switching.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun CountdownContinuation(count: Int, camera: CameraViewModel, immediate: Boolean): Any? {
    val state = camera._uiState
    var remaining = count
    while (remaining > 0) {
        // Publish the remaining seconds
        while (true) {
            // Retries compareAndSet until no other writer changed the state between the read and
            // the write, so concurrent updates are not lost.
            val current = state.value
            if (state.compareAndSet(current, (current as CameraUiState).copy(countdownValue = remaining))) {
                break
            }
        }

        // Plays a tone if a generator exists, and always emits a tick; for example, a count of 5
        // ticks at 3, 2 and 1.
        if (remaining <= 3) {
            camera.toneGenerator?.startTone(24, 80)
            camera.tickEvents.tryEmit(Unit)
        }

        // When immediate is set, blinkTorch runs instead of the one-second delay, so pacing
        // depends on it.
        if (immediate) {
            camera.blinkTorch(remaining)
        } else {
            delay(1000L)
        }

        remaining--
    }

    camera.countdownJob = null

    while (true) {
        val current = state.value
        if (state.compareAndSet(current, (current as CameraUiState).copy(countdownValue = null))) {
            break
        }
    }

    camera.controller.setTorch((state.value as CameraUiState).torchEnabled && !camera.isCameraUnavailable())

    if (camera.rebindDeferred) {
        camera.rebindSession(false)
    }

    if (!camera.cameraState.value.isSwitching) {
        val mode = (state.value as CameraUiState).mode
        when (mode) {
            CaptureMode.VIDEO -> camera.toggleRecording()
            CaptureMode.NIGHT -> camera.captureNightShot()
            CaptureMode.PHOTO, CaptureMode.PRO -> camera.captureSnapshot(true)
        }
    }

    return Unit
}
