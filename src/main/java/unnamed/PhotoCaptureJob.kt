/*
 * Runs one photo capture while holding the view model's capture lock: it waits on the optional
 * startup gate, brings the torch up for flash shots, takes the picture on the camera's dispatcher,
 * then clears capture state whatever the outcome. A null frame ends the job. Otherwise the frame
 * takes one of three routes: a pending save is launched on the app scope, a normal session
 * launches processing after deciding on flash and enhancement, and external capture mode decodes a
 * preview bitmap into the pending-capture state.
 */
package unnamed

import android.location.Location
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Takes one photo under the controller's capture lock, then hands the
 * result on for saving, processing or preview.
 */
internal class PhotoCaptureJob(
    private val viewModel: CameraViewModel,
    private val startupGate: Semaphore?,
    private val useFlash: Boolean,
    private val location: Location?,
    private val applySettings: () -> Unit,
    private val abandon: AtomicBoolean,
    private val silent: Boolean,
    private val isFront: Boolean,
    private val cameraState: CameraUiState,
    private val forceAf: Boolean,
    private val heldLatch: AtomicBoolean
) {
    suspend fun invoke(scope: CoroutineScope) {
        val host = viewModel
        host.captureLock.withLock {
            // When a gate is given, the capture waits for a permit while already holding the lock.
            startupGate?.acquire()
            if (useFlash) {
                // Turn the torch on and give it time to come up before the shot.
                host._uiState.update { it.copy(handlerRequested = true) }
                // The wait for the torch is capped at one second, and the 300 ms pause runs even
                // if that wait timed out.
                withTimeoutOrNull(1_000L) { host.awaitTorchOn() }
                delay(300L)
            }
            val frame = try {
                // The inner catch reapplies settings only when the capture throws, and then
                // rethrows; the outer finally runs on success, on null and on failure.
                try {
                    val camera = host.controller
                    val orientation = host.deviceRotation
                    val onShutter = host.onShutter(heldLatch, cameraState, abandon)
                    withContext(camera.dispatcher) {
                        camera.takePicture(orientation, location, useFlash, onShutter)
                    }.also { captured ->
                        if (captured == null && heldLatch.get()) host._captureFailures.tryEmit(Unit)
                        if (captured != null && captured.isAffirmation) host._captureFeedback.tryEmit(Unit)
                    }
                } catch (t: Throwable) {
                    applySettings()
                    throw t
                }
            } finally {
                // This is set on every outcome, so the shutter callback sees the capture as over.
                abandon.set(true)
                if (useFlash) host._uiState.update { it.copy(handlerRequested = false) }
                // Silent shots, and any shot that left an operation active, clear that operation
                // and reapply preview settings on the main thread.
                if (silent || host._uiState.value.activeOperation != null) {
                    host._uiState.update { it.copy(activeOperation = null) }
                    withContext(Dispatchers.Main) {
                        host.applyPreviewSettings()
                    }
                }
            }
            if (frame == null) {
                // With no frame, settings are reapplied here because no later path will do it.
                applySettings()
                return@withLock
            }
            val pendingSave = frame.pendingSave
            if (pendingSave != null) {
                // Saving is launched on the app scope and not awaited, so the lock is released
                // once it starts.
                host.app.appScope.launch {
                    host.saveCapture(pendingSave, frame, applySettings)
                }
                return@withLock
            }
            val sessionState = host.launchMode
            val sceneAnalyzer = host.controller
            val app = host.app
            if (sessionState.value !is ExternalCaptureMode) {
                val settings = cameraState.settings
                val missingLocation = settings.geotagging && location == null
                // Whether the flash takes part in this shot.
                val flashFires = if (!useFlash) {
                    val info = host.currentCamera()
                    if (info != null && info.flash && !cameraState.flashSuppressed && !host.isCameraUnavailable()) {
                        val flashMode = cameraState.flashMode
                        flashMode == FlashMode.ON ||
                            (flashMode == FlashMode.AUTO && sceneAnalyzer.cameraState.value.lowLight)
                    } else {
                        false
                    }
                } else {
                    true
                }
                val enhanceMode = settings.enhanceMode
                val conditions = sceneAnalyzer.cameraState.value
                val mirrored = isFront && settings.mirror
                // Enhancement is ruled out by forced AF, a firing flash or mirroring; otherwise it
                // needs device support plus mode ON, or AUTO with a recommendation.
                val enhance = !forceAf && !flashFires && !mirrored && conditions.enhanceSupported &&
                    (enhanceMode == EnhanceMode.ON ||
                        (enhanceMode == EnhanceMode.AUTO && conditions.enhanceRecommended))
                if (enhance) {
                    host._uiState.update { it.copy(enhanceCount = it.enhanceCount + 1) }
                }
                app.appScope.launch {
                    host.processCapture(enhance, frame, mirrored, applySettings, missingLocation, enhanceMode)
                }
                return@withLock
            }
            val mirrored = isFront && cameraState.settings.mirror
            // In external capture mode the image is closed and settings reapplied before the frame
            // is decoded, off the main thread, into a preview.
            frame.image?.close()
            applySettings()
            val lastCapture = host._pendingCapture
            val decoder = app.mediaResolver
            val bitmap = withContext(Dispatchers.IO) {
                PhotoDecoder.decodeScaled(frame, mirrored, 2048)
            }
            lastCapture.value = CapturePreview(frame, mirrored, bitmap)
        }
    }
}
