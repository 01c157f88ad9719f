package unnamed

suspend fun CountdownContinuation(count: Int, camera: CameraController, immediate: Boolean): Any? {
    val state = camera.uiState
    var remaining = count
    while (remaining > 0) {
        // Publish the remaining seconds
        while (true) {
            val current = state.value
            if (state.h(current, (current as ViewState).copy(countdown = remaining))) {
                break
            }
        }

        // The tone and tick fire only on the last three counts: 3, 2 and 1.
        if (remaining <= 3) {
            camera.toneGenerator?.startTone(24, 80)
            camera.tickEvents.q(Unit)
        }

        // With immediate set, the 1000 ms delay is skipped; otherwise a count of 5 spends about 5
        // s in delays.
        if (immediate) {
            camera.announceCountdown(remaining)
        } else {
            rk.E(1000L)
        }

        remaining--
    }

    camera.countdownJob = null

    while (true) {
        val current = state.value
        if (state.h(current, (current as ViewState).copy(countdown = null))) {
            break
        }
    }

    camera.repository.setActive((state.value as ViewState).enabled && !camera.isCameraUnavailable())

    if (camera.previewRestartPending) {
        camera.restartPreview(false)
    }

    // Capture starts only when not blocked; a count of 0 or less skips the loop and arrives here
    // directly.
    if (!(camera.cameraStateHolder.controller.state.value as FlowSource).isBlocked()) {
        val mode = (state.value as ViewState).captureMode
        when (mode) {
            CaptureMode.VIDEO -> camera.startRecording()
            CaptureMode.NIGHT -> camera.captureNight()
            CaptureMode.PHOTO, CaptureMode.PRO -> camera.capturePhoto(true)
        }
    }

    return Unit
}
