/*
 * Runs the camera screen's state between the UI and CameraEngine. User actions and stored settings
 * are folded into one CameraUiState, updated with compareAndSet retry loops so concurrent writers
 * do not lose each other's changes. rebindSession turns that state into a SessionConfig for the
 * engine, or only flags the rebind while a recording, countdown or capture is running. After a
 * rebind, the work queued in pendingRebind runs against the new config, and onCaptureFinished or
 * cancelCountdown replays a flagged rebind. Captures are launched on the application scope so they
 * outlive this ViewModel: quick shots, bursts, slot-limited RAW and 50 MP shots, night shots and
 * videos. In PRO mode, a 250 ms loop re-solves manual exposure, focus and white balance from the
 * analyzer's brightness samples.
 */
package unnamed

import android.app.Application
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.location.LocationRequest
import android.media.AudioManager
import android.media.MediaActionSound
import android.media.ToneGenerator
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import android.os.SystemClock
import android.os.storage.StorageManager
import android.view.Surface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import sh.hnet.camera.CameraApplication
import zxingcpp.BarcodeReader
import kotlin.collections.ArrayDeque
import java.lang.AutoCloseable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ZoomCallback

/**
 * One instance serves the camera screen. Its init launches the engine and the observers, and
 * onCleared releases the threads, the listeners and the sounds it created.
 */
class CameraViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The preview's surface. A rebind starts a frozen-frame transition only while this surface is
     * non-null and valid.
     */
    var previewSurface: Surface? = null
    /**
     * Non-null while a preview transition runs. startCapture and refreshSession wait on it before
     * acting, and rebindSession sets no new config while it is set. onPreviewResizeDone clears it
     * and then rebinds.
     */
    var previewResizeJob: Job? = null
    /**
     * Work left for the next session rebind: rebindSession runs it once the new session config is
     * set. Callbacks chain, so the one given as previous runs first (DispatchTask3 kinds 5 and 6,
     * ZoomCallback).
     */
    @JvmField
    var pendingRebind: Function0<*>? = null
    /**
     * Set when rebindSession was asked to run during a recording, countdown or capture.
     * cancelCountdown and onCaptureFinished rebind when they find it set.
     */
    @JvmField
    var rebindDeferred = false
    /**
     * A launch mode that arrived before the engine listed any camera. observeCameras applies it
     * once cameras appear.
     */
    @JvmField
    var pendingLaunchMode: LaunchMode? = null
    /**
     * Gates rebindSession, resetCaptureState, applyPreviewSettings and the location updates. While
     * it is false, none of them touch the engine.
     */
    @JvmField
    var isPreviewActive = false
    /**
     * Closed in onCleared if one is set.
     */
    @JvmField
    var cameraSession: AutoCloseable? = null
    var previewJob: Job? = null
    var startupJob: Job? = null
    /**
     * Generation number of night shots. runNightShot writes its result into the state only while
     * its generation is still the newest, so a late answer cannot overwrite a newer shot's state.
     */
    var nightCaptureCounter = 0L

    @Volatile
    var lastFrameTimestamp = 0L
    /**
     * The runProMetering loop. resetCaptureState cancels it and starts it again only in PRO mode.
     */
    var proMeteringJob: Job? = null
    /**
     * The last manual exposure sent to the engine. It serves the 6 % dead band in
     * applyManualExposure and is the fallback when metering gives no answer.
     */
    var lastManualExposure: ExposureSetting? = null
    /**
     * The last ProLook sent. Focus and white balance are sent again only when a new request
     * differs from it, ignoring its applied flag.
     */
    var lastProRequest: ProLook? = null
    /**
     * Peaking is shown while the focus is being adjusted or until the uptime in focusPeakingUntil
     * has passed.
     */
    var isFocusAdjusting = false
    var focusPeakingUntil = 0L
    /**
     * Camera id, stop ratio and near-limit flag of the last lens hint. The focus hold is restarted
     * only when this triple changes, so the 250 ms loop does not extend it.
     */
    var lastLensHint: Triple<String, Double, Boolean>? = null
    /**
     * SystemClock.uptimeMillis deadline until which a manual focus distance is withheld while the
     * session's lens differs from the zoom stop's lens.
     */
    var lensSwitchHoldUntil = 0L
    /**
     * Counts snapshots. Once one has been taken, applyProSettings no longer starts the focus hold.
     */
    var captureCount = 0
    @JvmField
    var longExposureActive = false
    @JvmField
    var captureJob: Job? = null
    /** The running gallery refresh (media observer); a new refresh replaces it. */
    @JvmField
    var galleryJob: Job? = null
    /**
     * Set by startCapture. resumeCaptureAfterResize consumes it once, so a press made during a
     * resize is taken only once.
     */
    var captureRequested = false
    var pendingRefresh = false
    @JvmField
    var launchModeApplied = false
    @JvmField
    var deviceRotation = 0
    @JvmField
    var countdownJob: Job? = null

    @Volatile
    var isCleared = false
    @JvmField
    var orientation: FloatArray? = null
    @JvmField
    var meteringOrientation: FloatArray? = null
    @JvmField
    var rawPhysicalId: String? = null
    var rawSwitchJob: Job? = null

    @JvmField
    val app = application as CameraApplication
    @JvmField
    val controller: CameraEngine = app.cameraEngine
    @JvmField
    val settingsRepository: CameraSettingsRepository = app.settingsRepository
    @JvmField
    val preferences = app.preferences
    @JvmField
    val locationTracker: LocationTracker = LocationTracker().apply {
        context = application.applicationContext
        locationManager = application.getSystemService(LocationManager::class.java)!!
        executor = Executors.newSingleThreadExecutor()
        val state = MutableStateFlow<Location?>(null)
        _location = state
        location = state.asStateFlow()
        listener = TrackerLocationListener(this)
    }
    @JvmField
    val frameAnalyzer: BarcodeDetector = BarcodeDetector(
        CameraActionTask(this, 15), MutableStateFlow(null), MutableStateFlow(null), MutableStateFlow(null),
    ).apply {
        val qrState = MutableStateFlow<DetectionState?>(null)
        resultHolder = qrState
        resultView = qrState.asStateFlow()
        running = true
        val options = BarcodeReader.Options(
            formats = setOf(
                BarcodeReader.Format.QR_CODE,
                BarcodeReader.Format.MICRO_QR_CODE,
            ),
            tryRotate = true,
            tryInvert = false,
            tryHarder = false,
        )
        barcodeReader = BarcodeReader(options)
        val thread = HandlerThread("camera-qr")
        thread.start()
        this.workerThread = thread
        workerHandler = Handler(thread.looper)
        frameBytes = ByteArray(0)
        lastScale = 1.3333333333333333
        val statsState = MutableStateFlow<DetectionState?>(null)
        enabledResult = statsState
        enabledView = statsState.asStateFlow()
        stateLock = Any()
        val analysisState = MutableStateFlow<DetectionState?>(null)
        pausedResult = analysisState
        pausedView = analysisState.asStateFlow()
        rowBuffer = IntArray(0)
        columnBuffer = IntArray(0)
        argbPixels = IntArray(0)
        tempBuffer = IntArray(0)
        rowPixels = IntArray(0)
        pendingWindows = ArrayDeque()
        blockedWindows = ArrayDeque()
        windowLock = Any()
        cachedResults = ArrayDeque()
    }
    @JvmField
    val analyzeFrame = frameAnalyzer::analyze
    @JvmField
    val cameraState = controller.cameraState
    val sessionEvents = controller.sessionEvents
    @JvmField
    val launchMode = MutableStateFlow<LaunchMode>(AppLaunchMode())
    /** Video stabilization of the session; the settings have no switch for it, so it stays on. */
    @JvmField
    val videoStabilization = MutableStateFlow(true)
    @JvmField
    var launchModeTime = System.currentTimeMillis()
    val settingsState = combine(
        settingsRepository.settingsStore,
        videoStabilization,
        launchMode,
    ) { cameraSettings, captureSettings, mode ->
        buildSettingsState(cameraSettings, captureSettings, mode)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    @JvmField
    val deviceMonitor: DeviceMonitor = DeviceMonitor().apply {
        this.application = application
        scope = this@CameraViewModel.viewModelScope
        val state = MutableStateFlow(PhoneState(0, null, false, false, null))
        _state = state
        this.state = state.asStateFlow()
        powerManager = application.getSystemService(PowerManager::class.java)!!
        audioManager = application.getSystemService(AudioManager::class.java)!!
        storageManager = application.getSystemService(StorageManager::class.java)!!
        mainExecutor = application.mainExecutor
        thermalListener = DeviceThermalListener(this)
        batteryReceiver = DeviceBatteryReceiver(this)
        refresher = DeviceStateRefresher(this)
        _monitoring = MutableStateFlow(false)
    }
    val deviceState = deviceMonitor.state
    /**
     * The shared flows have no replay. tryEmit fills only the extra buffer, and while nobody
     * collects, an emitted value is dropped.
     */
    val _messages = MutableSharedFlow<Any>(extraBufferCapacity = 2)
    val messages: SharedFlow<Any> = _messages
    /**
     * Permits that bound captures in flight: one 50 MP capture and two RAW captures.
     * captureSnapshot picks the semaphore and SlotReleaser gives the permit back when runCapture
     * ends.
     */
    val highResCaptureSlots = Semaphore(1)
    val rawCaptureSlots = Semaphore(2)
    val _captureFeedback = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val captureFeedback: SharedFlow<Any> = _captureFeedback
    /** One tick on each of the last three self-timer counts (CountdownContinuation). */
    val tickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    @JvmField
    val _shutterFlashes = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val shutterFlashes: SharedFlow<Any> = _shutterFlashes
    val _savedMedia = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val savedMedia: SharedFlow<Any> = _savedMedia
    val _thermalWarnings = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val thermalWarnings: SharedFlow<Unit> = _thermalWarnings
    @JvmField
    val _pendingCapture = MutableStateFlow<Any?>(null)
    @JvmField
    val pendingCapture = _pendingCapture.asStateFlow()
    @JvmField
    val _uiState = MutableStateFlow(
        CameraUiState(
            0, CaptureMode.PHOTO, 1.0, 0, null, false, false, FlashMode.OFF, null, 0, null, false, 0, 0,
            false, false, null, null, null, 0, false, CaptureSettings(),
        ),
    )
    @JvmField
    val uiState = _uiState.asStateFlow()
    /** Whether the screen flash has lit the window (FrameProcessor2 mode 4, onScreenLit). */
    @JvmField
    val screenLitState = MutableStateFlow(false)
    val _dialog = MutableStateFlow<Any?>(null)
    @JvmField
    val dialog = _dialog.asStateFlow()
    val _errors = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val errors: SharedFlow<Any> = _errors
    @JvmField
    val _overlay = MutableStateFlow<Any?>(null)
    @JvmField
    val overlay = _overlay.asStateFlow()
    val _proState = MutableStateFlow<Any?>(ControlValues())
    /** The values PRO mode uses (ControlValues), shown by CameraControls' pro controls. */
    @JvmField
    val proState = _proState.asStateFlow()
    val cachedCameraIds = HashMap<Any?, Any?>()

    // Metering calibration, keyed by whether the sample was taken in low light
    val calibrations: Map<Boolean, ExposureCalibration> = mapOf(
        Pair(false, ExposureCalibration(0.18)),
        Pair(true, ExposureCalibration(0.05)),
    )
    val _qrFeedback = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val qrFeedback: SharedFlow<Any> = _qrFeedback
    @JvmField
    val galleryState = app.galleryRepository.cover
    val _captureFailures = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val captureFailures: SharedFlow<Any> = _captureFailures
    @JvmField
    val mediaActionSound = MediaActionSound().also { sound ->
        sound.load(MediaActionSound.SHUTTER_CLICK)
    }
    /**
     * A failed ToneGenerator construction leaves this null, so each later use is null-safe. The
     * volume is 60.
     */
    val toneGenerator = runCatching {
        ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60)
    }.getOrNull()
    val frameCounter = FrameCounter()
    @JvmField
    val sensorManager: SensorManager = application.getSystemService(SensorManager::class.java)!!
    @JvmField
    val orientationListener = OrientationSensorListener().also { it.owner = this }
    /** The UI orientation in 90° steps (the photo's and the video's orientation), on while the screen runs. */
    @JvmField
    val rotationListener = OrientationListener(application, this)
    @JvmField
    val _sessionConfig = MutableStateFlow<SessionConfig?>(null)
    @JvmField
    val sessionConfig = _sessionConfig.asStateFlow()
    /**
     * The aspect ratio of the frozen frame during a transition. resetFocusState clears it together
     * with _transitionActive once the engine has settled.
     */
    val _transitionFrame = MutableStateFlow<Any?>(null)
    val transitionFrame = _transitionFrame.asStateFlow()
    val _transitionActive = MutableStateFlow(false)
    val transitionActive = _transitionActive.asStateFlow()
    /** Burst frames still waiting to be saved; the screen counts as busy while it is positive. */
    @JvmField
    val secondaryFlag: StateFlow<Int> = app.burstQueue.progress
    /**
     * Whether the capture options are supported on this camera and switched on (the screen labels
     * them "Capture options on" while active).
     */
    @JvmField
    val captureOptions = MutableStateFlow(CaptureOptions())

    init {
        // The engine is started on its own scope. The first rebind only sets analyzer.running
        // while the preview is inactive, and the observers then keep the state in step.
        val controller = this.controller
        controller.scope.launch {
            controller.start()
        }
        rebindSession(refreshPreviewSize = true)
        viewModelScope.launch { observeCameras() }
        viewModelScope.launch { observeCameraState() }
        viewModelScope.launch { observeSettings() }
        viewModelScope.launch { observeDeviceState() }
        viewModelScope.launch { observeAnalysis() }
        viewModelScope.launch { observeSessionEvents() }
        viewModelScope.launch { observeOrientation() }
    }

    /**
     * True during the 150 ms freeze of runPreviewTransition.
     */
    val _previewFrozen = MutableStateFlow(false)

    /**
     * Returns the ratio of the highest zoom stop at or below zoom, with a 1e-6 tolerance, or 1.0
     * when there is no camera or no such stop. With stops 0.6, 1, 2 and 5, zoom 3 gives 2 and zoom
     * 0.5 gives 1.0. Callers compare two results to tell whether a zoom change crossed a stop.
     */
    fun zoomRatioFor(zoom: Double): Double =
        currentCamera()?.let { camera ->
            camera.zoom.stops.lastOrNull { stop -> stop.ratio <= 1.0e-6 + zoom }?.ratio ?: 1.0
        } ?: 1.0

    /**
     * Chooses the RAW lens: the engine's preferred physical id when this camera has that lens,
     * else the lens the plan gives for the current zoom. It stores the choice and rebinds only
     * when it differs from currentCameraId. With neither id, nothing changes.
     */
    fun selectCameraId(
        plan: ZoomInfo,
        currentCameraId: String,
        refreshPreviewSize: Boolean,
    ) {
        val camera = currentCamera() ?: return
        val capturedId = controller.preferredPhysicalId?.takeIf(camera.lenses::containsKey)
            ?: plan.physicalIdFor(_uiState.value.zoomRatio)
            ?: return

        rawPhysicalId = capturedId
        if (capturedId != currentCameraId) {
            rebindSession(refreshPreviewSize)
        }
    }

    /**
     * Null while geotagging is off, so captures carry no location.
     */
    fun currentLocation(): Location? =
        if (_uiState.value.settings.geotagging) locationTracker.lastLocation() else null

    /**
     * In PRO with a live preview, the PRO values are applied only while the analyzer is the
     * engine's frame consumer, and nothing is reset. Outside PRO, or without a preview, everything
     * goes back to automatic through resetCaptureState, which also stops the PRO loop.
     */
    fun applyPreviewSettings() {
        if (isPreviewActive && _uiState.value.mode == CaptureMode.PRO) {
            if (controller.frameConsumer === analyzeFrame) {
                val camera = currentCamera()
                if (camera != null) {
                    applyProSettings(camera)
                }
            }
            return
        }
        resetCaptureState()
    }

    /**
     * Resolves the active and target lens, decides on a temporary focus hold, and sends focus and
     * white balance only when the request changed. It then sets the analyzer's histogram and
     * peaking and solves the exposure for the four ISO/shutter cases. Finally it publishes the PRO
     * values through ChartValueComputer.
     */
    private fun applyProSettings(camera: CameraSpec) {
        val repositoryQuality = _uiState.value.settings
        val currentSnapshot = controller.captureResult.value
        val activeId = currentSnapshot?.physicalId
        val zoom = _uiState.value.zoomRatio
        val mainRatio = camera.zoom.mainStop()?.ratio
        // The lens the frames come from is overridden only when the zoom is beyond the main stop.
        // The main stop's own lens keeps reporting itself.
        val overridesActive = activeId != null && camera.lenses.containsKey(activeId) &&
            (mainRatio == null || zoom > mainRatio + 1.0e-6)
        // Example: frames from the main lens at zoom 1.0 keep it as the target. At zoom 3.0 beyond
        // a main stop of 1.0, the target is whichever lens the zoom plan names for 3.0.
        val targetId = if (activeId != null && !overridesActive) {
            activeId
        } else {
            camera.zoom.physicalIdFor(zoom)
        }
        // The lens is taken only from a result of the current session, so a stale result from the
        // previous session cannot stop the hold.
        val sessionPhysicalId = currentSnapshot
            ?.takeIf { it.session === controller.currentSession }
            ?.physicalId

        val focusDistance = repositoryQuality.focusDistance
        // The hold applies only while the zoom sits exactly on a stop, within 1e-6.
        val exactStop = camera.zoom.stops.firstOrNull { stop ->
            abs(stop.ratio - zoom) < 1.0e-6
        }
        val stopId = exactStop?.physicalId

        // True while a manual focus distance is withheld. This happens when the zoom stop's lens
        // is not yet the session's lens, no snapshot has been taken, and the distance does not
        // exceed that lens's minFocusDistance. The hold lasts 1.5 s from the first call with a new
        // hint.
        val pendingBurstState: Boolean
        if (focusDistance != null && exactStop != null && stopId != null && sessionPhysicalId != null) {
            val now = SystemClock.uptimeMillis()
            when {
                // The session already runs the stop's lens, so there is nothing to wait for.
                sessionPhysicalId == stopId -> {
                    lensSwitchHoldUntil = 0L
                    pendingBurstState = false
                }
                captureCount > 0 -> {
                    lensSwitchHoldUntil = 0L
                    pendingBurstState = false
                }
                else -> {
                    val nearMinZoom = focusDistance <= lensInfo(camera, stopId).minFocusDistance
                    val previewRequest = Triple(camera.id, exactStop.ratio, nearMinZoom)
                    // The same triple seen again on the next 250 ms pass keeps the deadline it
                    // already has.
                    if (lastLensHint != previewRequest) {
                        lastLensHint = previewRequest
                        if (nearMinZoom) {
                            lensSwitchHoldUntil = now + 1_500L
                        }
                    }
                    pendingBurstState = now < lensSwitchHoldUntil
                }
            }
        } else {
            // The hint is kept when only the focus distance was cleared, so a return to the same
            // stop does not start a new hold.
            if (exactStop == null || sessionPhysicalId == null) {
                lastLensHint = null
            }
            lensSwitchHoldUntil = 0L
            pendingBurstState = false
        }

        val controller = this.controller
        val activeLens = lensInfo(camera, activeId)
        val targetLens = lensInfo(camera, targetId)
        // The manual focus is clamped to [0, target lens minFocusDistance]. It is null when the
        // lens data is disabled, the lens reports 0, or the hold runs. Example: 12 with a minimum
        // of 10 sends 10.
        val previewZoom = repositoryQuality.focusDistance
            ?.takeIf { camera.look.enabled && targetLens.minFocusDistance > 0.0 && !pendingBurstState }
            ?.coerceIn(0.0, targetLens.minFocusDistance)
        val metering = repositoryQuality.whiteBalance

        // The last field is filled in after sending and records whether any white balance could be
        // applied.
        val request = ProLook(camera.id, activeId, targetId, previewZoom, metering, false)

        var appliedRequest = lastProRequest
        // The comparison ignores the applied flag, so a request that could not set white balance
        // is not resent on every pass.
        if (appliedRequest == null || ProLook.copy(appliedRequest, false) != request) {
            controller.scope.launch {
                controller.applyFocusDistance(previewZoom)
            }
            // Gains for a kelvin value from the active lens's colour calibration. The two
            // calibrations are blended by a weight for the temperature, and the neutral vector
            // gives red gain G/R and blue gain G/B. Example: neutral (0.5, 1, 0.8) gives red 2.0
            // and blue 1.25. Both forward matrices are needed, otherwise there are no gains.
            val gains: WhiteBalanceGains? = metering?.let { kelvin ->
                val calibration = activeLens.colorCalibration ?: return@let null
                val temperature = kelvin.toDouble()
                val weight = ColorTemperature.temperatureFraction(temperature, calibration)
                val colorMatrix = calibration.calibration1.interpolate(calibration.calibration2, weight)
                val neutral = ColorTemperature.cctToTristimulus(temperature, calibration, weight, colorMatrix)
                    ?: return@let null
                val redGain = neutral[1] / neutral[0]
                val blueGain = neutral[1] / neutral[2]
                val forward1 = calibration.forwardMatrix1 ?: return@let null
                val forward2 = calibration.forwardMatrix2
                val forward = (if (forward2 != null) forward1.interpolate(forward2, weight) else null)
                    ?: return@let null
                // Invert the colour matrix by cofactors
                val m = colorMatrix.values
                // Expansion along the first row: m0(m4m8−m5m7) − m1(m3m8−m5m6) + m2(m3m7−m4m6). A
                // determinant below 1e-12 in magnitude means no usable inverse and no gains.
                val determinant = (m[3] * m[7] - m[4] * m[6]) * m[2] +
                    ((m[4] * m[8] - m[5] * m[7]) * m[0] - (m[8] * m[3] - m[5] * m[6]) * m[1])
                if (abs(determinant) < 1e-12) {
                    return@let null
                }
                // Inverse as the adjugate divided by the determinant, row-major, matching the 3×3
                // layout of colorMatrix.values.
                val inverse = ColorTransform(
                    doubleArrayOf(
                        (m[4] * m[8] - m[5] * m[7]) / determinant,
                        (m[2] * m[7] - m[1] * m[8]) / determinant,
                        (m[1] * m[5] - m[2] * m[4]) / determinant,
                        (m[5] * m[6] - m[3] * m[8]) / determinant,
                        (m[8] * m[0] - m[2] * m[6]) / determinant,
                        (m[2] * m[3] - m[5] * m[0]) / determinant,
                        (m[3] * m[7] - m[4] * m[6]) / determinant,
                        (m[6] * m[1] - m[7] * m[0]) / determinant,
                        (m[0] * m[4] - m[1] * m[3]) / determinant,
                    ),
                )
                // The white point in the matrix's space. Each channel must be positive, because
                // its reciprocal is used as a diagonal scale below.
                val white = inverse.transform(neutral)
                for (index in 0 until 3) {
                    if (white[index] <= 0.0) {
                        return@let null
                    }
                }
                // Balance matrix: cctTransform · forward · diag(1/white) · inverse ·
                // diag(neutral), multiplied left to right in that order.
                val balance = ColorTemperature.cctTransform.times(forward)
                    .times(
                        ColorTransform(
                            doubleArrayOf(
                                1.0 / white[0], 0.0, 0.0,
                                0.0, 1.0 / white[1], 0.0,
                                0.0, 0.0, 1.0 / white[2],
                            ),
                        ),
                    )
                    .times(inverse)
                    .times(
                        ColorTransform(
                            doubleArrayOf(
                                neutral[0], 0.0, 0.0,
                                0.0, neutral[1], 0.0,
                                0.0, 0.0, neutral[2],
                            ),
                        ),
                    )
                WhiteBalanceGains(temperature, redGain, blueGain, balance)
            }
            // Without gains, fall back to the supported AWB mode closest in colour temperature
            val awbMode: Int? = if (metering != null && gains == null) {
                val supported = camera.awbModes
                listOf(
                    Pair(2800, 2),
                    Pair(4000, 3),
                    Pair(5500, 5),
                    Pair(6500, 6),
                    Pair(7500, 8),
                ).filter { supported.contains(it.second) }
                    .minByOrNull { abs(it.first - metering) }
                    ?.second
            } else {
                null
            }
            controller.scope.launch {
                controller.applyWhiteBalance(gains, awbMode)
            }
            // Stored with the flag true when either gains or a fallback mode was sent.
            appliedRequest = ProLook.copy(request, gains != null || awbMode != null)
            lastProRequest = appliedRequest
        }

        // The active lens's data, handed to ChartValueComputer together with both lens ids.
        val extraZoom = lensInfo(camera, activeId)
        frameAnalyzer.setEnabled(repositoryQuality.histogram)
        // The analyzer's scale follows the chosen aspect ratio.
        frameAnalyzer.lastScale = repositoryQuality.aspectRatio.ratio().toDouble()
        val analyzer = frameAnalyzer
        // Peaking runs only on a focusable lens with lens data enabled, and only while the focus
        // is being adjusted or before focusPeakingUntil.
        val peaking = if (repositoryQuality.focusPeaking) {
            val peakingLens = lensInfo(camera, targetId)
            camera.look.enabled && peakingLens.minFocusDistance > 0.0 &&
                (isFocusAdjusting || SystemClock.uptimeMillis() < focusPeakingUntil)
        } else {
            false
        }
        analyzer.setPaused(peaking)

        // Builds the object whose invoke turns ControlValues into the published PRO state. Each
        // branch below passes it the values it settled on.
        val state = ChartValueComputer(
            pendingBurstState,
            repositoryQuality,
            appliedRequest,
            currentSnapshot,
            extraZoom,
            activeId,
            targetId,
            this,
        )

        // Manual exposure needs a manual-sensor camera with non-empty ISO and shutter ranges.
        // Otherwise only defaults are published.
        if (camera.manualSensor && !camera.isoRange.isEmpty() && !camera.shutterRange.isEmpty()) {
            // Stored values outside the camera's ranges are clamped, not rejected.
            var iso = repositoryQuality.iso?.coerceIn(camera.isoRange)
            var exposureTime = repositoryQuality.exposureTime?.coerceIn(camera.shutterRange)
            val evSteps = repositoryQuality.evSteps
            // Samples are used only while the engine reports active metering. The deque is copied
            // under its own monitor before it is read.
            val samples: List<BrightnessSample> = if (cameraState.value.meteringActive) {
                val samplesSource = frameAnalyzer
                synchronized(samplesSource.cachedResults) {
                    samplesSource.cachedResults.toList()
                }
            } else {
                emptyList()
            }

            // Pair the newest sample whose frame exposure is still known
            var match: Pair<BrightnessSample, ExposureRecord>? = null
            // exposureHistory is keyed by frame timestamp. A sample whose frame exposure is no
            // longer recorded is skipped, and the scan stops at the first sample that has one.
            for (sample in samples) {
                val history = controller.exposureHistory
                val record = synchronized(history) {
                    history.lastOrNull { it.first == sample.timestamp }?.second
                }
                if (record != null) {
                    match = Pair(sample, record)
                    break
                }
            }
            val luminance = match?.first?.brightness
            val record = match?.second
            // Uses the low-light flag of the matched sample, else of the first sample, else false.
            // The flag picks the calibration.
            val lowLight = (match?.first ?: samples.firstOrNull())?.hdr ?: false
            val calibration = calibrations.getValue(lowLight)
            val lastExposure = currentSnapshot?.exposure
            val proStateFlow = _proState

            // Both ISO and shutter are automatic. The EV steps go to the engine as compensation,
            // and no manual exposure is set.
            if (iso == null) {
                if (exposureTime == null) {
                    applyManualExposure(null, false)
                    val ev = exposureCompensationIndex(0)
                    controller.scope.launch {
                        controller.applyExposureCompensation(ev)
                    }
                    // The target learns only from converged frames without a metering point.
                    if (luminance != null && record != null && record.converged &&
                        _uiState.value.meteringPoint == null
                    ) {
                        // evSteps are thirds of a stop, so 3 halves the target luminance. The
                        // target then moves 10 % of the way: with 0.18 and a measured 0.24 at 0
                        // EV, it becomes 0.186.
                        val target = luminance / 2.0.pow(evSteps / 3.0)
                        if (!(target <= 0.0)) {
                            val current = calibration.target
                            calibration.target = (target - current) * 0.1 + current
                        }
                    }
                    // Shows the ISO and shutter the camera actually chose.
                    proStateFlow.value = state.invoke(
                        ControlValues(lastExposure?.iso, lastExposure?.exposureTimeNs),
                    )
                    return
                }
            } else if (exposureTime != null) {
                val setting = ExposureSetting(iso, exposureTime)
                applyManualExposure(setting, false)
                val evDelta: Double? = if (luminance != null && record != null) {
                    val recorded = record.exposure
                    if (!(luminance <= 0.0) && !(recorded.exposureProduct() <= 0.0)) {
                        val expected = recorded.exposureProduct() * calibration.target / luminance
                        ln(setting.exposureProduct() / expected) / 0.6931471805599453
                    } else {
                        null
                    }
                } else {
                    (_proState.value as ControlValues).evDelta
                }
                proStateFlow.value = state.invoke(ControlValues(iso, exposureTime, evDelta))
                return
            }

            // One of ISO and exposure time is fixed; solve for the other
            var automatic: ExposureSetting? = if (luminance != null && record != null) {
                val recorded = record.exposure
                val isoRange = camera.isoRange
                val timeRange = camera.shutterRange
                if (!(luminance <= 0.0) && !(recorded.exposureProduct() <= 0.0)) {
                    val base = recorded.exposureProduct() * calibration.target
                    val desired = 2.0.pow(evSteps / 3.0) * base / luminance
                    val previous = calibration.smoothed ?: desired
                    val smoothed = exp((ln(desired) - ln(previous)) * 0.5 + ln(previous))
                    calibration.smoothed = smoothed
                    if (iso != null) {
                        // Example: a smoothed product of 4.0 at ISO 400 gives 0.01 s, that is
                        // 10,000,000 ns. Exposure time is capped at 250 ms even when the sensor
                        // allows longer.
                        val time = (smoothed / iso * 1E09).toLong()
                            .coerceIn(timeRange.first, min(timeRange.last, 250_000_000L))
                        ExposureSetting(iso, time)
                    } else if (exposureTime != null) {
                        val computedIso = (smoothed / (exposureTime / 1E09)).toInt().coerceIn(isoRange)
                        ExposureSetting(computedIso, exposureTime)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else if (samples.isEmpty() && lastExposure != null) {
                if (iso != null) {
                    val time = (lastExposure.exposureProduct() / iso * 1E09).toLong()
                    val timeRange = camera.shutterRange
                    ExposureSetting(iso, time.coerceIn(timeRange.first, min(timeRange.last, 250_000_000L)))
                } else if (exposureTime != null) {
                    val computedIso = (lastExposure.exposureProduct() / (exposureTime / 1E09)).toInt()
                        .coerceIn(camera.isoRange)
                    ExposureSetting(computedIso, exposureTime)
                } else {
                    null
                }
            } else {
                null
            }
            // Solved values go through the 6 % dead band. With no solution, the last manual
            // exposure stands in for the displayed values.
            if (automatic != null) {
                applyManualExposure(automatic, true)
            } else {
                automatic = lastManualExposure
            }
            if (automatic != null) {
                iso = automatic.iso
                exposureTime = automatic.exposureTimeNs
            }
            proStateFlow.value = state.invoke(ControlValues(iso, exposureTime))
            return
        }
        // Cameras without manual control publish empty values.
        _proState.value = state.invoke(ControlValues())
    }

    /**
     * Runs on the application scope so stopping or starting survives this ViewModel. A new
     * recording is refused while cameras are switching, and at thermal level 4 or above, where a
     * warning is emitted instead.
     */
    fun toggleRecording() {
        val recording = hasCaptureBlocker()
        val app = this.app
        if (recording) {
            app.appScope.launch {
                stopRecording()
            }
            return
        }
        if (cameraState.value.isSwitching) {
            return
        }

        if (deviceMonitor.state.value.thermal >= 4) {
            _thermalWarnings.tryEmit(Unit)
            return
        }

        val location = currentLocation()
        // Non-null only when another app asked for the video, which makes startRecording write to
        // a cache file for review.
        val burst = launchMode.value as? ExternalCaptureMode
        app.appScope.launch {
            startRecording(burst, location)
        }
    }

    /**
     * Drops the capture that waits for review, deleting its cache file.
     */
    fun deleteCapturedFile() {
        val pending = _pendingCapture
        val captured = pending.value as? CacheFileHolder
        captured?.file?.delete()
        pending.value = null
    }

    /**
     * Changes are refused while a recording, an external capture, a night shot, a long exposure or
     * a quick capture runs, and for NIGHT or PRO on a camera without support. The change cancels
     * the timer, resets metering, exposure offset, torch and one-shot QR, then rebinds.
     */
    fun setCaptureMode(mode: CaptureMode) {
        val currentSettings = _uiState
        if (mode == currentSettings.value.mode) {
            return
        }
        if (hasCaptureBlocker()) {
            return
        }
        if (launchMode.value is ExternalCaptureMode) {
            return
        }
        if (isCaptureBusy(currentSettings.value)) {
            return
        }
        if (longExposureActive) {
            return
        }
        if (captureJob != null) {
            return
        }
        if (mode == CaptureMode.NIGHT) {
            val camera = currentCamera()
            if (camera?.night == null) {
                return
            }
        }
        if (mode == CaptureMode.PRO) {
            val camera = currentCamera()
            if (camera == null || !camera.manualSensor) {
                return
            }
        }

        cancelCountdown()
        clearSelection()
        // Retry until the state was replaced unchanged by others. compareAndSet compares by
        // equality, so a concurrent edit makes the loop copy again from the newer value.
        while (true) {
            val previous = currentSettings.value
            val updated = previous.copy(
                mode = mode,
                exposureOffset = 0,
                meteringPoint = null,
                meteringLocked = false,
                torchEnabled = false,
                qrScanEnabled = false,
            )
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }

        // Reads the mode just written. 50 MP in PRO always runs at zoom 1.0.
        if (isMp50Mode()) {
            while (true) {
                val previous = currentSettings.value
                val updated = previous.copy(
                    zoomRatio = 1.0,
                )
                if (currentSettings.compareAndSet(previous, updated)) {
                    break
                }
            }
        }

        frameAnalyzer.reset()
        // Queued before the rebind so that it runs once the new config is set, or right away if
        // the rebind is deferred. Existing queued work runs first.
        pendingRebind = DispatchTask3(5).also { it.nextTask = pendingRebind; it.viewModel = this }
        rebindSession(refreshPreviewSize = true)
        resetCaptureState()
    }

    fun setFlashMode(mode: FlashMode) {
        while (true) {
            val previous = _uiState.value
            val updated = previous.copy(
                flashMode = mode,
            )
            if (_uiState.compareAndSet(previous, updated)) {
                break
            }
        }
        // Flash settings reach the engine through applyRequestState, which forces them off while
        // the back camera is constrained.
        applyRequestState()
    }

    fun setVideoStabilization(enabled: Boolean) {
        viewModelScope.launch {
            updateVideoStabilization(enabled)
        }
    }

    /**
     * A manual ISO ends a metering lock. Clearing the smoothed products makes the next solve start
     * from the desired value itself.
     */
    fun setIso(value: Int?) {
        if (value != null && _uiState.value.meteringLocked) {
            cancelPendingCapture()
        }
        viewModelScope.launch {
            updateIso(value)
        }
        calibrations.values.forEach { calibration ->
            calibration.smoothed = null
        }
    }

    fun setExposureTime(value: Long?) {
        if (value != null && _uiState.value.meteringLocked) {
            cancelPendingCapture()
        }
        viewModelScope.launch {
            updateExposureTime(value)
        }
        calibrations.values.forEach { calibration ->
            calibration.smoothed = null
        }
    }

    /**
     * Switching to 50 MP in PRO on a camera that supports it resets the zoom first, since that
     * mode runs at 1.0 only.
     */
    fun setResolution(selected: SamplingMode) {
        clearSelection()
        if (selected == SamplingMode.MP50) {
            val camera = currentCamera()
            if (camera != null && supportsHighRes(camera) && _uiState.value.mode == CaptureMode.PRO) {
                resetZoom()
            }
        }
        viewModelScope.launch {
            updateResolution(selected)
        }
    }

    /**
     * Stores the count as timerSeconds. refreshSession starts a countdown of that many seconds
     * when it is above 0.
     */
    fun setBurstCount(count: Int) {
        while (true) {
            val previous = _uiState.value
            val updated = previous.copy(timerSeconds = count)
            if (_uiState.compareAndSet(previous, updated)) {
                break
            }
        }
    }

    fun setHdrEnabled(enabled: Boolean) {
        viewModelScope.launch {
            updateHdr(enabled)
        }
    }

    /**
     * A running transition ends when the engine is idle with a running preview whose config has
     * the same sessionKey as the requested one, or when its gesture is in one of the three listed
     * states. Nothing is cleared while a resize job runs.
     */
    @JvmName("commitPending")
    fun resetFocusState() {
        val transitionFrame = _transitionFrame
        val transitionActive = _transitionActive
        if ((transitionFrame.value != null || transitionActive.value) && previewResizeJob == null) {
            val ui = cameraState.value
            val capabilities = ui.config
            val shutterState = ui.gesture
            val zoomSettings = _sessionConfig.value
            val pinholeMode = shutterState is IdleGesture
            val isPinholeCamera = pinholeMode && ui.isPreviewRunning && capabilities != null && zoomSettings != null &&
                CameraEngine.sessionKey(capabilities) == CameraEngine.sessionKey(zoomSettings)
            val keepPreparedCamera = shutterState is UntitledGestureState ||
                shutterState is TitledGestureState ||
                shutterState is FailedGesture

            if (isPinholeCamera || keepPreparedCamera) {
                transitionFrame.value = null
                transitionActive.value = false
            }
        }
    }

    fun captureSnapshot(isVideoSnapshot: Boolean) {
        val currentSettings = _uiState.value
        val camera = currentCamera()
        val frontCamera = camera != null && camera.front
        // Screen flash only on the front camera. && binds tighter than ||, so it applies in PHOTO,
        // or in PRO without manual ISO or shutter, with flash ON, or AUTO in low light.
        val usesScreenFlash = if (frontCamera) {
            val mode = currentSettings.mode
            if (mode == CaptureMode.PHOTO || mode == CaptureMode.PRO && !isProMode()) {
                val flashMode = currentSettings.flashMode
                flashMode == FlashMode.ON ||
                    flashMode == FlashMode.AUTO && cameraState.value.lowLight
            } else {
                false
            }
        } else {
            false
        }
        val location = currentLocation()
        val activeZoomPulse = rawSwitchJob
        // A pending RAW lens switch is applied now, instead of after its 500 ms delay, so the shot
        // comes from the lens the zoom shows.
        if (activeZoomPulse != null) {
            activeZoomPulse.cancel()
            rawSwitchJob = null
            val refreshedCamera = currentCamera()
            if (refreshedCamera != null) {
                val plan = refreshedCamera.zoom
                val rawSuffix = getRawCaptureSuffix()
                if (rawSuffix != null) {
                    selectCameraId(
                        plan = plan,
                        currentCameraId = rawSuffix,
                        refreshPreviewSize = false,
                    )
                }
            }
        }
        // Counting the shot stops later focus holds. A running hold is dropped and the PRO values
        // are sent again, since lastProRequest is cleared.
        captureCount++
        if (SystemClock.uptimeMillis() < lensSwitchHoldUntil) {
            lensSwitchHoldUntil = 0L
            lastLensHint = null
            lastProRequest = null
            applyPreviewSettings()
        }
        // Brings the PRO exposure up to date just before the shot.
        if (currentSettings.mode == CaptureMode.PRO && isPreviewActive &&
            controller.frameConsumer === analyzeFrame
        ) {
            applyPreviewSettings()
        }

        val requestedExposure = currentSettings.settings.exposureTime
        // PRO shots of at least 500,000,000 ns (0.5 s) are long exposures and block other actions
        // until runCapture ends.
        val longExposure = currentSettings.mode == CaptureMode.PRO &&
            requestedExposure != null &&
            requestedExposure >= 500_000_000L
        if (longExposure) {
            longExposureActive = true
        }

        val success = AtomicBoolean(false)
        val cancellationCheck = AtomicBoolean(false)
        // 50 MP shots use the one-permit semaphore and PRO RAW shots the two-permit one. Other
        // shots are not limited.
        val preparedRawTarget = if (isMp50Mode()) {
            highResCaptureSlots
        } else if (currentSettings.mode == CaptureMode.PRO && currentSettings.settings.resolution == SamplingMode.RAW) {
            rawCaptureSlots
        } else {
            null
        }
        val completion = SlotReleaser(preparedRawTarget, AtomicBoolean(false))
        // Launched on the application scope so the shot finishes after the screen is gone. Its
        // completion replays a deferred rebind.
        val captureJob = app.appScope.launch {
            runCapture(
                preparedRawTarget,
                usesScreenFlash,
                location,
                completion,
                success,
                longExposure,
                frontCamera,
                currentSettings,
                isVideoSnapshot,
                cancellationCheck,
            )
        }
        captureJob.invokeOnCompletion {
            onCaptureFinished()
        }
    }

    /**
     * One night shot at a time. Each press takes a new generation, so only the newest shot's end
     * resets the state.
     */
    fun captureNightShot() {
        val state = _uiState
        if (state.value.nightCaptureActive) {
            return
        }
        val start = state.value
        val location = currentLocation()
        val camera = currentCamera()
        val frontCamera = camera?.front == true
        nightCaptureCounter += 1L
        val generation = nightCaptureCounter
        while (true) {
            val previous = state.value
            val updated = previous.copy(
                nightCaptureActive = true,
                nightResult = null,
                nightFailed = false,
            )
            if (state.compareAndSet(previous, updated)) {
                break
            }
        }
        app.appScope.launch {
            runNightShot(location, generation, start, frontCamera)
        }
    }

    /**
     * Returns false when a photo awaits review, the engine's config does not match the selection,
     * or a capture runs. It returns true when the press was handled, which includes waiting for a
     * resize or falling back to refreshSession. The fallback applies outside the quick path's
     * conditions or below 419,430,400 free bytes.
     */
    fun startCapture(): Boolean {
        if (_pendingCapture.value != null) {
            return false
        }
        captureRequested = true
        val blocking = previewResizeJob
        if (blocking != null) {
            viewModelScope.launch {
                resumeCaptureAfterResize(blocking)
            }
            return true
        }
        val freeBytes = deviceMonitor.state.value.freeBytesInternal
        if (!canCaptureNow() || freeBytes != null && freeBytes < 419_430_400L) {
            refreshSession()
            return true
        }
        if (!isSelectedCameraCurrent() || captureJob != null) {
            return false
        }

        val capturedState = _uiState.value
        val currentLocation = currentLocation()
        val camera = currentCamera()
        val frontCamera = camera != null && camera.front
        // The shutter sound also plays where MediaActionSound says the platform requires it.
        val shutter = capturedState.settings.shutterSound || MediaActionSound.mustPlayShutterSound()
        val nowMillis = System.currentTimeMillis()
        val app = this.app
        val gallery = app.galleryRepository
        // Started lazily so that captureJob is assigned before the body can run. With
        // Main.immediate the body may run at once, and onQuickCaptureDone relies on captureJob ===
        // job.
        val job = app.appScope.launch(Dispatchers.Main.immediate, CoroutineStart.LAZY) {
            runQuickCapture(currentLocation, nowMillis, frontCamera, capturedState, gallery, shutter)
        }
        captureJob = job
        job.invokeOnCompletion {
            onQuickCaptureDone(job)
        }
        job.start()

        return true
    }

    /** The shutter is held: a burst runs until it is let go (LocationSampler). */
    @Volatile
    var continuous = false

    /** Frames of the running burst put aside so far, or null while no burst runs. */
    val burstCount = MutableStateFlow<Int?>(null)

    /** Every 10th frame of a burst: false, or true from the 150th frame. */
    val longBurst = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Holding the shutter takes a burst (LocationSampler) under captureJob, where startCapture's
     * quick path would take one photo; refused when that path is (400 MiB of storage left, another
     * capture running).
     */
    fun startBurst(): Boolean {
        val freeBytes = deviceMonitor.state.value.freeBytesInternal
        // Same limits as the quick path, with no fallback to refreshSession.
        if (!canCaptureNow() || freeBytes != null && freeBytes < 419_430_400L || !isSelectedCameraCurrent() || captureJob != null) {
            return false
        }
        continuous = true
        val state = _uiState.value
        val shutter = state.settings.shutterSound || MediaActionSound.mustPlayShutterSound()
        val nowMillis = System.currentTimeMillis()
        latestRequestTime = nowMillis
        val sampler = LocationSampler(this, currentLocation(), nowMillis, currentCamera()?.front == true, state, app.burstQueue, shutter, null)
        @Suppress("UNCHECKED_CAST")
        val job = app.appScope.launch(Dispatchers.Main.immediate, CoroutineStart.LAZY, sampler as suspend CoroutineScope.() -> Unit)
        captureJob = job
        job.start()
        return true
    }

    /** Letting the shutter go ends the burst. */
    fun stopBurst() {
        // Clears the flag the sampler reads and tells the engine to end the burst.
        continuous = false
        controller.stopBurst()
    }

    /** A capture still runs: photos of the quick path being saved, a night shot or a long exposure. */
    fun isBusy(): Boolean = _uiState.value.pendingCaptures > 0 || isCaptureBusy(_uiState.value)

    /**
     * Dispatches a shutter press. A pending review, a quick capture, an operation or a long
     * exposure ignore it. During a resize it waits. Otherwise it stops a recording, cancels a
     * countdown, starts the timer, or starts a video, a night shot or a snapshot, in that order.
     */
    fun refreshSession() {
        if (_pendingCapture.value != null || captureJob != null) {
            return
        }
        if (_uiState.value.activeOperation != null || longExposureActive) {
            return
        }

        previewResizeJob?.let { blocking ->
            viewModelScope.launch { resumeShutterAfterResize(blocking) }
            return
        }

        if (!isSelectedCameraCurrent()) {
            return
        }

        // On low storage only stopping a recording or a countdown still works.
        if (
            deviceMonitor.state.value.isLowStorage() &&
            !hasCaptureBlocker() &&
            _uiState.value.countdownValue == null
        ) {
            return
        }

        if (hasCaptureBlocker()) {
            toggleRecording()
            return
        }
        if (_uiState.value.countdownValue != null) {
            cancelCountdown()
            return
        }
        if (_uiState.value.timerSeconds > 0) {
            val configuredCount = _uiState.value.timerSeconds
            // The timer flashes the torch only when that setting is on, the torch is off, and the
            // back camera has a flash and is not constrained.
            val shutter = _uiState.value.settings.timerFlash &&
                !_uiState.value.torchEnabled &&
                !isCameraUnavailable() &&
                currentCamera()?.let {
                    !it.front && it.flash
                } == true
            countdownJob = viewModelScope.launch {
                runCountdown(configuredCount, shutter)
            }
            return
        }
        if (_uiState.value.mode == CaptureMode.VIDEO) {
            toggleRecording()
            return
        }
        if (_uiState.value.mode == CaptureMode.NIGHT) {
            captureNightShot()
            return
        }

        captureSnapshot(isVideoSnapshot = false)
    }

    fun resetZoom() {
        val currentSettings = _uiState
        if (abs(currentSettings.value.zoomRatio - 1.0) < 1.0e-6) {
            return
        }

        // As in setZoomRatio, crossing to another stop drops a metering point or exposure offset
        // tied to the old lens.
        val resetZoom = zoomRatioFor(1.0)
        val requiresRequestRebuild = resetZoom != zoomRatioFor(currentSettings.value.zoomRatio) &&
            (currentSettings.value.meteringPoint != null || currentSettings.value.exposureOffset != 0)

        while (true) {
            val previous = currentSettings.value
            val updated = if (requiresRequestRebuild) {
                previous.copy(
                    zoomRatio = 1.0,
                    exposureOffset = 0,
                    meteringPoint = null,
                    meteringLocked = false,
                )
            } else {
                previous.copy(
                    zoomRatio = 1.0,
                )
            }
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }

        // The engine only learns of the zoom reset through ZoomCallback, when the next
        // rebindSession runs the queued work.
        pendingRebind = ZoomCallback(pendingRebind, this, requiresRequestRebuild)
    }

    fun refreshGallery() {
        viewModelScope.launch {
            reloadGallery()
        }
    }

    /**
     * Switches the torch, except while the back camera is constrained.
     */
    fun toggleAudio() {
        if (isCameraUnavailable()) {
            return
        }
        val currentSettings = _uiState
        val enabled = !currentSettings.value.torchEnabled
        while (true) {
            val previous = currentSettings.value
            val updated = previous.copy(
                torchEnabled = enabled,
            )
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }
        controller.setTorch(enabled)
    }

    /**
     * The RAW lens of the current config, but only for PRO RAW outside an external capture and
     * only when the config enabled RAW.
     */
    fun getRawCaptureSuffix(): String? {
        val shouldRequestRaw = _uiState.value.settings.resolution == SamplingMode.RAW &&
            _uiState.value.mode == CaptureMode.PRO &&
            launchMode.value !is ExternalCaptureMode
        if (!shouldRequestRaw) return null
        val settings = _sessionConfig.value ?: return null
        return if (settings.rawEnabled) settings.rawPhysicalId else null
    }

    /**
     * Drops the metering point and lock, and clears the engine's exposure compensation.
     */
    fun cancelPendingCapture() {
        while (true) {
            val previous = _uiState.value
            val updated = previous.copy(
                meteringPoint = null,
                meteringLocked = false,
            )
            if (_uiState.compareAndSet(previous, updated)) {
                break
            }
        }
        controller.setExposureCompensation(null)
    }

    /**
     * Listening starts only with a live preview, geotagging on and location permission. Otherwise
     * the tracker is stopped.
     */
    fun startLocationUpdates() {
        val active = isPreviewActive
        val tracker = locationTracker
        if (active && _uiState.value.settings.geotagging && tracker.hasPermission()) {
            val locationState = tracker._location
            val manager = tracker.locationManager
            if (!tracker.isListening && tracker.hasPermission()) {
                // Asks for an update every 2000 ms, at most one per 1000 ms.
                val request = LocationRequest.Builder(2000L)
                    .setQuality(100)
                    .setMinUpdateIntervalMillis(1000L)
                    .build()
                // The fused provider is used alone when the device has it. Otherwise GPS and
                // network are used, where present.
                val providers = if (manager.hasProvider("fused")) {
                    listOf("fused")
                } else {
                    listOf("gps", "network").filter { manager.hasProvider(it) }
                }
                for (provider in providers) {
                    // Failed requests are ignored, and the tracker is marked listening after the
                    // loop either way.
                    runCatching {
                        manager.requestLocationUpdates(provider, request, tracker.executor, tracker.listener)
                    }
                    val lastKnown = runCatching {
                        manager.getLastKnownLocation(provider)
                    }.getOrNull()
                    if (lastKnown != null) {
                        val current = locationState.value
                        // A last-known fix replaces the state only if it is newer by
                        // elapsedRealtimeNanos. An older one skips that provider's seeding.
                        if (current != null && lastKnown.elapsedRealtimeNanos <= current.elapsedRealtimeNanos) {
                            continue
                        }
                        locationState.value = lastKnown
                    }
                }
                tracker.isListening = true
            }
            return
        }

        tracker.stop()
    }

    /**
     * Stops the PRO loop and forgets the cached PRO requests and focus hold. Without a preview the
     * analyzer is switched off. Outside PRO, exposure, focus and white balance go back to
     * automatic. In PRO, smoothing starts fresh and the loop restarts.
     */
    fun resetCaptureState() {
        proMeteringJob?.cancel()
        proMeteringJob = null
        lastManualExposure = null

        _proState.value = ControlValues()
        lastProRequest = null
        lastLensHint = null
        lensSwitchHoldUntil = 0L

        val active = isPreviewActive
        val analyzer = frameAnalyzer
        if (!active) {
            analyzer.setEnabled(false)
            analyzer.setPaused(false)
            return
        }
        if (_uiState.value.mode != CaptureMode.PRO) {
            val controller = this.controller
            controller.scope.launch { controller.applyManualExposure(null) }
            controller.scope.launch { controller.applyFocusDistance(null) }
            controller.scope.launch { controller.applyWhiteBalance(null, null) }
            analyzer.setEnabled(false)
            analyzer.setPaused(false)
            return
        }
        calibrations.values.forEach { calibration ->
            calibration.smoothed = null
        }
        proMeteringJob = viewModelScope.launch {
            runProMetering()
        }
    }

    /**
     * Ignored in 50 MP mode, which stays at 1.0. The ratio is clamped to [minZoom, the lower of
     * maxZoom and maxSupportedZoom], so 12 on a 0.6 to 10 plan with 8 supported gives 8.
     */
    fun setZoomRatio(
        ratio: Double,
        animated: Boolean,
    ) {
        if (isMp50Mode()) {
            return
        }

        val camera = currentCamera() ?: return
        val plan = camera.zoom
        val snapped = ratio.coerceIn(
            plan.minZoom,
            if (!(plan.maxZoom > plan.maxSupportedZoom)) plan.maxZoom else plan.maxSupportedZoom,
        )
        val currentSettings = _uiState
        val previousExposureSamplePoint = zoomRatioFor(currentSettings.value.zoomRatio)
        while (true) {
            val previous = currentSettings.value
            val updated = previous.copy(
                zoomRatio = snapped,
            )
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }
        val previewSettings = getRawCaptureSuffix()
        // Crossing a stop drops a metering point or exposure offset, since they were set for
        // another lens.
        val requiresRequestRebuild = zoomRatioFor(snapped) != previousExposureSamplePoint &&
            (currentSettings.value.meteringPoint != null || currentSettings.value.exposureOffset != 0)
        if (requiresRequestRebuild) {
            while (true) {
                val previous = currentSettings.value
                val updated = previous.copy(
                    exposureOffset = 0,
                    meteringPoint = null,
                    meteringLocked = false,
                )
                if (currentSettings.compareAndSet(previous, updated)) {
                    break
                }
            }
        }
        // An animated zoom onto another lens during a RAW session rebinds at once for that lens,
        // with the zoom queued.
        if (animated && previewSettings != null && plan.physicalIdFor(snapped) != previewSettings) {
            clearSelection()
            pendingRebind = ZoomCallback(pendingRebind, this, requiresRequestRebuild)
            rebindSession(refreshPreviewSize = true)
            return
        }
        // While work waits for a rebind, the zoom is added to it rather than sent to a session
        // about to be replaced.
        pendingRebind?.let { callback ->
            pendingRebind = ZoomCallback(callback, this, requiresRequestRebuild)
            return
        }
        val controller = this.controller
        controller.setZoomRatio(snapped)
        if (requiresRequestRebuild) {
            controller.setExposureCompensation(exposureCompensationIndex(0))
        }
        val activeCameraId = getRawCaptureSuffix()
        if (activeCameraId != null) {
            // RAW sessions follow the zoom's lens only 500 ms after the last change. Each call
            // cancels the previous wait.
            rawSwitchJob?.cancel()
            rawPhysicalId = activeCameraId
            rawSwitchJob = viewModelScope.launch {
                switchRawCamera(plan, activeCameraId)
            }
        }
    }

    /**
     * Stops monitors, countdown, sensors and location first, then closes the session and quits the
     * analyzer thread, and finally frees the sounds.
     */
    override fun onCleared() {
        isCleared = true
        deviceMonitor.stop()
        countdownJob?.cancel()
        sensorManager.unregisterListener(orientationListener)
        rotationListener.disable()
        val tracker = locationTracker
        tracker.stop()
        tracker.executor.shutdown()
        cameraSession?.close()
        frameAnalyzer.workerThread!!.quitSafely()
        mediaActionSound.release()
        toneGenerator?.release()
    }

    /**
     * PRO EV steps are thirds of a stop, converted to the camera's compensation index, rounded and
     * clamped. Example: 2 thirds with a 1/3 step gives 2, and with a 0.5 step gives 1.333, rounded
     * to 1. Other modes, or no camera, give the fallback.
     */
    fun exposureCompensationIndex(fallback: Int): Int {
        val state = _uiState
        if (state.value.mode == CaptureMode.PRO) {
            val camera = currentCamera()
            if (camera != null) {
                return (state.value.settings.evSteps / 3.0 / camera.exposureStep)
                    .roundToInt()
                    .coerceIn(camera.exposureSteps)
            }
        }
        return fallback
    }

    fun applyRequestState() {
        val unavailable = isCameraUnavailable()
        val currentSettings = _uiState
        val repository = controller
        // A constrained back camera forces the flash off and turns a lit torch off in both the
        // state and the engine.
        if (unavailable) {
            val off = FlashMode.OFF
            repository.scope.launch {
                repository.applyFlash(off, null)
            }
            if (currentSettings.value.torchEnabled) {
                while (true) {
                    val previous = currentSettings.value
                    val updated = previous.copy(
                        torchEnabled = false,
                    )
                    if (currentSettings.compareAndSet(previous, updated)) {
                        break
                    }
                }
                repository.setTorch(false)
            }
            return
        }
        val flashMode = currentSettings.value.flashMode
        val flashStrength = currentSettings.value.flashStrength
        repository.scope.launch {
            repository.applyFlash(flashMode, flashStrength)
        }
    }

    /**
     * Null returns the engine to automatic exposure. With smoothOnly, a change of one parameter
     * under 0.06 in log ratio, about 6 %, is skipped when the other is unchanged. Example: 1/100 s
     * to 1/104 s is ln 0.96 ≈ −0.039 and is skipped. A change of both is always sent.
     */
    fun applyManualExposure(request: ExposureSetting?, smoothOnly: Boolean) {
        val result = lastManualExposure
        val repository = controller
        if (request == null) {
            repository.scope.launch { repository.applyManualExposure(null) }
            lastManualExposure = null
            return
        }
        val exposureTime = request.exposureTimeNs
        val iso = request.iso

        // Ignore changes below about 6 % in a single parameter
        if (smoothOnly && result != null) {
            val previousTime = result.exposureTimeNs
            val previousIso = result.iso
            if (previousIso == iso && abs(ln(exposureTime.toDouble() / previousTime)) < 0.06 ||
                previousTime == exposureTime && abs(ln(iso.toDouble() / previousIso)) < 0.06
            ) {
                return
            }
        }

        lastManualExposure = request
        repository.scope.launch {
            repository.applyManualExposure(request)
        }
    }

    suspend fun blinkTorch(seconds: Int) {
        val controller = this.controller
        // Two seconds or fewer give four blinks of 250 ms with 125 ms lit. More give one blink,
        // 250 ms on and 750 ms off.
        val blinks = if (seconds <= 2) 4 else 1
        val period = 1000L / blinks
        val onTime = if (blinks == 1) 250L else period / 2L

        for (index in 0 until blinks) {
            // At the last second, blinks starting 500 ms or later stay dark, but their delays
            // still run, so the call lasts a full second.
            val skip = seconds == 1 && index * period >= 500L
            if (!skip && !isCameraUnavailable()) {
                controller.setTorch(true)
            }
            delay(onTime)
            // Turned off after every blink, even a skipped one.
            controller.setTorch(false)
            delay(period - onTime)
        }
    }

    /**
     * Returns false when no countdown runs. Otherwise it stops the countdown, puts the torch back
     * as the state says, and replays a rebind deferred by the countdown.
     */
    fun cancelCountdown(): Boolean {
        val job = countdownJob ?: return false
        job.cancel()
        countdownJob = null
        while (true) {
            val previous = _uiState.value
            val updated = previous.copy(
                countdownValue = null,
            )
            if (_uiState.compareAndSet(previous, updated)) {
                break
            }
        }

        val restoreTorch = _uiState.value.torchEnabled && !isCameraUnavailable()
        controller.setTorch(restoreTorch)

        if (rebindDeferred) {
            rebindSession(refreshPreviewSize = true)
        }

        return true
    }

    @JvmName("updateAnalysisMode")
    fun resetQrScan() {
        val currentSettings = _uiState
        while (true) {
            val previous = currentSettings.value
            val updated = previous.copy(
                qrScanEnabled = false,
            )
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }

        val analyzer = frameAnalyzer
        val isQrRequested = currentSettings.value.mode == CaptureMode.PHOTO &&
            currentSettings.value.settings.qrDetection
        analyzer.running = isQrRequested
        if (!isQrRequested) {
            analyzer.resultHolder.value = null
        }
    }

    fun rebindSession(refreshPreviewSize: Boolean) {
        val transitionFrame = _transitionFrame
        val sessionConfig = _sessionConfig
        val controller = controller
        val analyzer = frameAnalyzer
        val currentSettings = _uiState
        val captureMode = currentSettings.value.mode
        // Unlike resetQrScan, the one-shot scan also keeps the analyzer running.
        val isQrRequested = captureMode == CaptureMode.PHOTO &&
            (currentSettings.value.settings.qrDetection || currentSettings.value.qrScanEnabled)
        analyzer.running = isQrRequested
        if (!isQrRequested) {
            analyzer.resultHolder.value = null
        }
        // Without a preview, only the analyzer flag is updated and the session is left alone.
        if (!isPreviewActive) {
            return
        }

        // While recording, counting down or capturing, the rebind is only flagged.
        // cancelCountdown runs it later. Pending callbacks still run so their state changes are
        // not lost.
        if (hasCaptureBlocker() || currentSettings.value.countdownValue != null ||
            isCaptureBusy(currentSettings.value) || longExposureActive || captureJob != null
        ) {
            rebindDeferred = true
            // No frozen frame stays on screen while the rebind waits.
            transitionFrame.value = null
            _transitionActive.value = false
            pendingRebind?.invoke()
            pendingRebind = null
            return
        }

        rebindDeferred = false

        val currentState = currentSettings.value
        val repositoryQuality = currentState.settings
        val quality = currentState.mode
        val external = launchMode.value as? ExternalCaptureMode
        // Another app's low-quality request gets no stabilization, 30 fps and no tone mapping.
        val sessionPlan = if (external != null && external.lowQuality) {
            StreamConfig(false, 30, false, repositoryQuality.hdrVideo)
        } else {
            StreamConfig(
                repositoryQuality.stabilization,
                videoFrameRate(),
                repositoryQuality.hdrToneMapping && repositoryQuality.hdrVideo,
                repositoryQuality.hdrVideo,
            )
        }
        // Ultra HDR not OFF in app PHOTO mode needs the largest capture size.
        val needsMaximumCaptureSize = external == null && quality == CaptureMode.PHOTO &&
            repositoryQuality.ultraHdr != UltraHdrMode.OFF
        val needsRawCaptureSize = external == null && quality == CaptureMode.PRO &&
            repositoryQuality.resolution == SamplingMode.RAW
        val request = currentCamera()?.let { camera ->
            val targetSuffix = if (needsRawCaptureSize) {
                // The RAW session targets the chosen RAW lens, else the lens for the current zoom.
                rawPhysicalId ?: camera.zoom.physicalIdFor(currentState.zoomRatio)
            } else {
                null
            }
            // 50 MP PRO uses the best available preview size, and zero shutter lag is turned off
            // for it.
            val useBestAvailablePreviewSize = external == null && quality == CaptureMode.PRO &&
                repositoryQuality.resolution == SamplingMode.MP50 && supportsHighRes(camera)
            SessionConfig(
                camera,
                currentState.mode,
                repositoryQuality.aspectRatio,
                sessionPlan,
                repositoryQuality.zeroShutterLag && !useBestAvailablePreviewSize,
                needsMaximumCaptureSize,
                repositoryQuality.ultraHdr == UltraHdrMode.ON,
                needsRawCaptureSize,
                targetSuffix,
                useBestAvailablePreviewSize,
                repositoryQuality.motionPhoto,
            )
        }

        // With no camera, or while a resize runs, nothing changes. onPreviewResizeDone calls back
        // once the resize is over.
        if (request != null && previewResizeJob == null) {
            val activeRequest = sessionConfig.value
            // Only a change of sessionKey on a valid surface, with an idle, running preview and no
            // transition already showing, is covered by a frozen frame.
            if (refreshPreviewSize && activeRequest != null &&
                CameraEngine.sessionKey(activeRequest) != CameraEngine.sessionKey(request)
            ) {
                val preview = previewSurface?.takeIf { surface ->
                    surface.isValid
                }
                if (preview != null) {
                    val ui = cameraState.value
                    if (ui.gesture is IdleGesture && ui.isPreviewRunning && transitionFrame.value == null) {
                        // Ratios within 7 % of 16:9 keep 16:9. 1920×1080 gives 1.0, while 4:3
                        // gives 0.75 and falls to FOUR_THREE.
                        val previewSize = CameraEngine.previewSize(activeRequest)
                        // Keep the current frame's ratio while the session is rebuilt
                        val capturePreviewRatio = if (previewSize != null &&
                            abs(previewSize.aspectRatio() / AspectRatio.SIXTEEN_NINE.ratio() - 1.0) < 0.07
                        ) {
                            AspectRatio.SIXTEEN_NINE
                        } else {
                            AspectRatio.FOUR_THREE
                        }
                        // Lazy start, so previewResizeJob is set and the completion handler
                        // registered before the transition can finish.
                        val resizeJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
                            runPreviewTransition(capturePreviewRatio, activeRequest, preview)
                        }
                        previewResizeJob = resizeJob
                        resizeJob.invokeOnCompletion {
                            onPreviewResizeDone(resizeJob)
                        }
                        resizeJob.start()
                        // The new config is set later, by the rebind in onPreviewResizeDone.
                        return
                    }
                }
            }

            sessionConfig.value = request
            // Queued work runs after the new config is in place.
            pendingRebind?.invoke()
            pendingRebind = null
            val sessionState = controller._sessionState
            while (true) {
                val previous = sessionState.value
                // Engine state is replaced only when its config differs, so an equal config leaves
                // the same object there.
                val updated = if (previous.config != request) previous.copy(config = request) else previous
                if (sessionState.compareAndSet(previous, updated)) {
                    break
                }
            }
        }
    }

    @JvmName("releaseCamera")
    fun clearSelection() {
        rawSwitchJob?.cancel()
        rawSwitchJob = null
        rawPhysicalId = null
    }

    /**
     * A mode equal to the current one is applied only the first time. With no cameras listed yet,
     * it is also kept for observeCameras.
     */
    fun setLaunchMode(mode: LaunchMode) {
        val initial = launchModeApplied
        val current0 = launchMode
        if (!initial || mode != current0.value) {
            val controller = controller
            pendingLaunchMode = if (controller.cameras().isEmpty()) mode else null
            launchModeApplied = true
            current0.value = mode

            launchModeTime = System.currentTimeMillis()

            cancelCountdown()
            clearSelection()

            // −1 when there is no front camera. The back camera index falls back to 0.
            val index = controller.cameras().indexOfFirst { it.front }
            val id = controller.cameras().indexOfFirst { !it.front }.coerceAtLeast(0)
            val state = _uiState
            // Another app keeps the current camera. A still-image request and the PHOTO, QR and
            // VIDEO shortcuts use the back camera. SELFIE uses the front camera, or the back one
            // when there is none. No shortcut keeps the mode and camera.
            val (captureMode, cameraId) = when (mode) {
                is ExternalCaptureMode ->
                    Pair(
                        if (mode.video) CaptureMode.VIDEO else CaptureMode.PHOTO,
                        state.value.cameraIndex,
                    )
                is StillImageMode -> Pair(CaptureMode.PHOTO, id)
                is AppLaunchMode ->
                    when (mode.shortcut) {
                        null -> Pair(state.value.mode, state.value.cameraIndex)
                        ShortcutAction.PHOTO, ShortcutAction.QR -> Pair(CaptureMode.PHOTO, id)
                        ShortcutAction.VIDEO -> Pair(CaptureMode.VIDEO, id)
                        ShortcutAction.SELFIE -> Pair(
                            CaptureMode.PHOTO,
                            index.takeUnless { it < 0 } ?: id,
                        )
                    }
                else -> throw NoWhenBranchMatchedException()
            }
            // While recording, the launch mode is stored but the screen state and session are left
            // as they are.
            if (hasCaptureBlocker()) {
                return
            }

            // The QR shortcut starts a one-shot scan.
            val startingTracking = mode is AppLaunchMode && mode.shortcut == ShortcutAction.QR
            while (true) {
                val previous = state.value
                val updated = previous.copy(
                    cameraIndex = cameraId,
                    mode = captureMode,
                    exposureOffset = 0,
                    meteringPoint = null,
                    meteringLocked = false,
                    torchEnabled = false,
                    qrScanEnabled = startingTracking,
                )
                if (state.compareAndSet(previous, updated)) {
                    break
                }
            }

            // Torch off and exposure compensation reset, matching the state just written.
            controller.setTorch(false)
            controller.setExposureCompensation(exposureCompensationIndex(0))

            frameAnalyzer.reset()
            rebindSession(refreshPreviewSize = true)
            resetCaptureState()
        }
    }

    fun setMeteringPoint(outputScope: NormalizedPoint?) {
        val camera = currentCamera() ?: return
        // Taps need lens data or at least one AE region. Otherwise they are ignored.
        if (!camera.look.enabled && camera.aeRegions <= 0) {
            return
        }

        // The orientation at tap time is kept with the point.
        meteringOrientation = orientation
        val currentSettings = _uiState
        while (true) {
            val previous = currentSettings.value
            val updated = previous.copy(
                meteringPoint = outputScope,
                meteringLocked = false,
            )
            if (currentSettings.compareAndSet(previous, updated)) {
                break
            }
        }

        val controller = this.controller
        // The point is sent unlocked, matching meteringLocked = false.
        controller.scope.launch {
            controller.applyMeteringPoint(outputScope, false)
        }
    }

    /**
     * The quick path: PHOTO in the app, no timer or countdown, no review pending, no night shot or
     * long exposure.
     */
    fun canCaptureNow(): Boolean =
        _uiState.value.mode == CaptureMode.PHOTO &&
            launchMode.value !is ExternalCaptureMode &&
            _uiState.value.timerSeconds == 0 &&
            _uiState.value.countdownValue == null &&
            _pendingCapture.value == null &&
            !isCaptureBusy(_uiState.value)

    /**
     * An index outside the list gives null, which most callers treat as no camera.
     */
    fun currentCamera(): CameraSpec? {
        val plans = controller.cameras()
        return plans.getOrNull(_uiState.value.cameraIndex)
    }

    fun getCameraList(): List<CameraSpec> =
        controller.cameras()

    fun getAnalysisFlow() = frameAnalyzer.pausedView

    /**
     * Needs PRO with MP50 chosen, a camera with a 50 MP size, and no external capture.
     */
    fun isMp50Mode(): Boolean {
        val m50 = _uiState.value.mode == CaptureMode.PRO && _uiState.value.settings.resolution == SamplingMode.MP50
        if (!m50) return false
        val camera = currentCamera()
        return camera != null && supportsHighRes(camera) && launchMode.value !is ExternalCaptureMode
    }

    fun getPreviewFlow() = frameAnalyzer.enabledView

    /**
     * Only the back camera counts as unavailable when the device is constrained. An unknown camera
     * counts as back.
     */
    fun isCameraUnavailable(): Boolean =
        deviceMonitor.state.value.isConstrained() && currentCamera()?.front != true

    /** PRO with a manual focus distance: a tap meters but does not start autofocus. */
    fun isFocusLocked(): Boolean =
        _uiState.value.mode == CaptureMode.PRO && _uiState.value.settings.focusDistance != null

    /**
     * True in PRO when either ISO or shutter is manual.
     */
    fun isProMode(): Boolean =
        _uiState.value.mode == CaptureMode.PRO &&
            (_uiState.value.settings.iso != null || _uiState.value.settings.exposureTime != null)

    @JvmName("isRecording")
    fun hasCaptureBlocker(): Boolean =
        cameraState.value.recording != null

    /**
     * The engine's config must have the selected mode and camera. Before a session exists, this is
     * false.
     */
    fun isSelectedCameraCurrent(): Boolean {
        val config = cameraState.value.config
        return config != null && config.mode == _uiState.value.mode &&
            config.camera.id == currentCamera()?.id
    }

    /**
     * A rate the camera's fixedFps lacks falls back to 30. Example: 60 fps with stabilization on,
     * high thermal state and VIDEO mode gives 30. Without a camera, the requested rate is kept.
     */
    fun videoFrameRate(): Int {
        val state = _uiState
        val settings = state.value.settings
        val requested = settings.frameRate
        val camera = currentCamera()
        val supported: Int? = if (camera != null && !camera.fixedFps.contains(requested)) {
            null
        } else {
            requested
        }
        val rate = supported ?: 30
        return if (rate > 30 && settings.stabilization && deviceMonitor.state.value.isThermalHigh() &&
            state.value.mode == CaptureMode.VIDEO
        ) {
            30
        } else {
            rate
        }
    }

    @JvmName("isLowFrameRateMode")
    fun canUseVideoHdr(): Boolean =
        videoFrameRate() <= 30 && _uiState.value.settings.hdrVideo

    /**
     * The screen's settings: the stored settings, this session's stabilization, and the launch
     * mode. A capture for another app never scans QR codes.
     */
    fun buildSettingsState(stored: SettingsSnapshot, stabilization: Boolean, mode: LaunchMode): CaptureSettings =
        CaptureSettings(
            aspectRatio = stored.aspect,
            ultraHdr = if (stored.ultraHdr) UltraHdrMode.ON else UltraHdrMode.OFF,
            hdrVideo = stored.hdrVideo,
            hdrToneMapping = stored.videoHevc,
            geotagging = stored.location,
            level = stored.level,
            frameRate = stored.videoFps,
            videoUhd = stored.videoUhd,
            stabilization = stabilization,
            timerFlash = stored.timerFlash,
            qrDetection = stored.qrCodes && mode !is ExternalCaptureMode,
            shutterSound = stored.shutterSound,
            iso = stored.proIso,
            exposureTime = stored.proShutterNs,
            evSteps = stored.proEvThirds,
            focusDistance = stored.proFocusDiopters,
            whiteBalance = stored.proKelvin,
            histogram = stored.proHistogram,
            focusPeaking = stored.proPeaking,
            resolution = stored.rawMode,
            mirror = stored.mirror,
            volumeKeys = stored.volumeKeys,
            nightSuggestion = stored.nightSuggestion,
            motionPhoto = stored.motionPhoto != MotionPhotoMode.OFF,
        )

    /** New settings go into the state; the session and PRO values follow them. */
    suspend fun observeSettings() {
        // An unchanged settings object is skipped. A new one rebinds first, then re-applies PRO
        // values and location listening.
        settingsState.filterNotNull().collect { settings ->
            if (settings == _uiState.value.settings) return@collect
            _uiState.update { it.copy(settings = settings) }
            rebindSession(refreshPreviewSize = true)
            applyPreviewSettings()
            startLocationUpdates()
        }
    }

    /**
     * Cameras are listed by the engine after start. A launch mode that came before them is applied
     * now; otherwise the session is built for the current selection.
     */
    suspend fun observeCameras() {
        controller.cameraIds.collect {
            val pending = pendingLaunchMode
            if (pending != null && controller.cameras().isNotEmpty()) {
                // Reset so setLaunchMode applies even when the mode equals the current one.
                launchModeApplied = false
                setLaunchMode(pending)
            } else {
                rebindSession(refreshPreviewSize = true)
            }
        }
    }

    /**
     * Each engine state change may end a preview transition. Low light suggests NIGHT where the
     * setting is on and the camera offers it, until the suggestion is dismissed (app.started).
     */
    suspend fun observeCameraState() {
        cameraState.collect {
            // Every engine state may be the one that ends a preview transition.
            resetFocusState()
            val ui = _uiState.value
            if (it.lowLight && ui.settings.nightSuggestion && !app.started && ui.mode != CaptureMode.NIGHT && currentCamera()?.night != null) {
                _uiState.update { state -> state.copy(nightHintVisible = true) }
            }
        }
    }

    /** Battery and thermal changes re-apply flash and torch, and may change the video frame rate. */
    suspend fun observeDeviceState() {
        deviceState.collect {
            // Flash and torch depend on the constrained state, and the video frame rate on the
            // thermal state.
            applyRequestState()
            rebindSession(refreshPreviewSize = false)
        }
    }

    /** A QR code found by the analyzer is announced once per code. */
    suspend fun observeAnalysis() {
        // StateFlow emits only changed values, so the same code twice in a row is announced once.
        frameAnalyzer.resultView.collect { result ->
            if (result != null) _qrFeedback.tryEmit(result)
        }
    }

    /** Engine failures (such as a refused recording) go to the screen as errors. */
    suspend fun observeSessionEvents() {
        // Only Throwable events are forwarded. Others are ignored.
        sessionEvents.collect { event -> if (event is Throwable) _errors.tryEmit(event) }
    }

    /** The display rotation of the state is the rotation captures are taken with. */
    suspend fun observeOrientation() {
        // Keeps deviceRotation in step for capture calls made off the state.
        _uiState.collect { deviceRotation = it.rotation }
    }

    /** The lens data of a physical camera of this camera, or of the camera itself. */
    fun lensInfo(camera: CameraSpec, physicalId: String?): LensInfo =
        physicalId?.let { camera.lenses[it] as? LensInfo } ?: camera.look

    /** A night shot or a long exposure is being taken. */
    fun isCaptureBusy(state: CameraUiState): Boolean =
        state.nightCaptureActive || state.longExposure != null

    /** The sensor offers a maximum-resolution (50 MP) size. */
    fun supportsHighRes(camera: CameraSpec): Boolean = camera.raw50 != null

    /**
     * When the continuation yields no output, nothing is recorded.
     */
    suspend fun startRecording(external: ExternalCaptureMode?, location: Location?) {
        // For another app the video goes into the cache (VideoCaptureContinuation state 3) and,
        // once recorded, to the review.
        val output = if (external == null) null else {
            val toReview = { file: java.io.File -> _pendingCapture.value = CacheFileHolder().apply { this.file = file } }
            VideoCaptureContinuation(app.mediaExporter, toReview, null, 3.toByte()).invokeSuspend(Unit) as VideoOutput? ?: return
        }
        // For the app's own recordings output is null.
        controller.startRecording(_uiState.value.settings, external, location, output)
        // The caller's limits (durationLimit in ms, sizeLimit in bytes) end the recording.
        if (output != null && external != null && (external.durationLimit != null || external.sizeLimit != null)) {
            // The recording object at start. The loop stops when it changes, for example because
            // the recording was stopped elsewhere.
            val clock = cameraState.value.recording
            val started = SystemClock.elapsedRealtime()
            while (clock != null && cameraState.value.recording === clock) {
                // Checked every 100 ms. Example: a 10,000 ms limit stops the recording at the
                // first check after 10 s.
                if (external.durationLimit?.let { SystemClock.elapsedRealtime() - started >= it } == true ||
                    external.sizeLimit?.let { output.file.length() >= it } == true) {
                    stopRecording()
                    break
                }
                delay(100)
            }
        }
    }

    suspend fun stopRecording() {
        controller.stopRecording()
    }

    /** Pauses the recording (StateUpdateLambda variant 0: its clock stops and blinks, the samples are left out) or resumes it (variant 2). */
    fun pauseRecording(pause: Boolean) {
        // Runs on the engine's camera scope.
        controller.cameraScope.launch { StateUpdateLambda(controller, null, (if (pause) 0 else 2).toByte()).invoke(this, null) }
    }

    /**
     * Takes one photo through PhotoCaptureJob, which holds the slot (released here at the end) and
     * re-applies the preview settings after the shot.
     */
    suspend fun runCapture(
        slot: Semaphore?,
        useFlash: Boolean,
        location: Location?,
        completion: SlotReleaser,
        success: AtomicBoolean,
        longExposure: Boolean,
        isFront: Boolean,
        state: CameraUiState,
        isVideoSnapshot: Boolean,
        cancelled: AtomicBoolean,
    ) {
        // The finally block always releases the slot, ends the long exposure, and clears its
        // timer, even on failure or cancellation.
        try {
            PhotoCaptureJob(this, slot, useFlash, location, ::applyPreviewSettings, cancelled, isVideoSnapshot, isFront, state, false, success)
                .invoke(app.appScope)
        } finally {
            completion.release()
            if (longExposure) longExposureActive = false
            // The long exposure's timer (SwitchLambda's default step) ends with its capture; it would
            // otherwise keep the state busy.
            if (longExposure) _uiState.update { it.copy(longExposure = null) }
        }
    }

    /** When this screen's session began; on the lock screen only its captures are shown for review. */
    val sessionStart = System.currentTimeMillis()

    /** Captures never overlap: PhotoCaptureJob takes the picture under this lock. */
    val captureLock = Mutex()
    /** The request time of the newest quick capture; LocationFetchJob clears the active capture for it. */
    var latestRequestTime = 0L

    /** In a call the shutter stays silent. */
    val shutterMuted: Boolean get() = deviceMonitor.state.value.inGsmCall

    /** Waits until the screen flash has lit the window (onScreenLit), for a front-camera flash shot. */
    suspend fun awaitTorchOn() {
        // Returns at once if the screen is already lit.
        screenLitState.first { it }
    }

    /** The shutter's moment of a capture: sound, flash animation, long-exposure timer (SwitchLambda's default step). */
    fun onShutter(announced: AtomicBoolean, state: CameraUiState, cancelled: AtomicBoolean): SwitchLambda =
        SwitchLambda(12).also {
            it.first = announced
            it.second = this
            it.third = state
            it.fourth = cancelled
        }

    /**
     * Saves a taken photo to the gallery, cropped and mirrored as asked, after the preview settings
     * are back. Without a location at the shutter, the photo is geotagged once a fix comes (at most
     * 5 s).
     */
    suspend fun processCapture(enhance: Boolean, frame: CapturedPhoto, mirrored: Boolean, applySettings: () -> Unit, missingLocation: Boolean, enhanceMode: EnhanceMode) {
        // The preview settings come back before saving. With no URI, a failure is emitted and
        // nothing else happens.
        applySettings()
        val gallery = app.galleryRepository
        val uri = gallery.saveCameraJpeg(frame.data, frame.timestamp, frame.size, mirrored, null)
        if (uri == null) {
            _captureFailures.tryEmit(Unit)
            return
        }
        refreshGallery()
        // The motion clip is added on the application scope, without delaying geotagging.
        app.appScope.launch { addMotionClip(uri) }
        if (missingLocation) {
            // Waits at most 5000 ms for a fix. Without one, the photo stays untagged.
            val fix = withTimeoutOrNull(5000L) { awaitLocation() }
            if (fix != null) gallery.writeGeoTag(uri, fix)
        }
    }

    /**
     * With Motion photo ON, a short clip goes after the saved JPEG, with the Motion Photo XMP
     * (MediaWriteTask case 2); with AUTO, only where the preview's motion detector flagged a frame
     * from the shot to the clip's end (BarcodeDetector.hasFlaggedFrame).
     */
    suspend fun addMotionClip(uri: android.net.Uri) {
        val mode = settingsRepository.settingsStore.first().motionPhoto
        if (mode == MotionPhotoMode.OFF) return
        // The shot's time is the newest blocked window's start, or 0 when there is none.
        val shot = synchronized(frameAnalyzer.windowLock) { frameAnalyzer.blockedWindows.lastOrNull()?.first } ?: 0L
        val clip = MotionVideoEncoder(controller).record(1500L) ?: return
        // AUTO decides only after recording, from any flagged frame since the shot.
        if (mode == MotionPhotoMode.AUTO && !frameAnalyzer.hasFlaggedFrame(shot, Long.MAX_VALUE)) return
        val motion = MotionData().apply { data = clip; timestamp = 0L }
        withContext(Dispatchers.IO) { MediaWriteTask(app.galleryRepository, uri, motion, null, 2.toByte()).invokeSuspend(Unit) }
        refreshGallery()
    }

    /**
     * A frame with a RAW companion (RAW or 50 MP) is saved as any other photo, then its DNG under the
     * JPEG's base name: a RawPhoto through its DngCreator, with the crop of the aspect ratio
     * (DngMediaWriter variant 0), the 50 MP RawResult through the app's own writer (variant 1).
     */
    suspend fun saveCapture(pendingSave: Any, frame: CapturedPhoto, applySettings: () -> Unit) {
        // The JPEG is saved first, without mirror or geotag, so the DNG can share its base name.
        processCapture(false, frame, false, applySettings, false, EnhanceMode.OFF)
        val gallery = app.galleryRepository
        val writer = if (pendingSave is RawResult) {
            DngMediaWriter(gallery, frame.timestamp, pendingSave, null)
        } else {
            DngMediaWriter(pendingSave as RawPhoto, gallery, frame.timestamp, null)
        }
        val dng = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (writer as suspend CoroutineScope.() -> Any?).invoke(this)
        }
        // A missing DNG counts as a failure even though the JPEG was saved.
        if (dng == null) _captureFailures.tryEmit(Unit)
    }

    /** A deferred rebind runs once the capture is over. */
    fun onCaptureFinished() {
        if (rebindDeferred) {
            rebindSession(refreshPreviewSize = true)
        }
    }

    /**
     * The shutter path of startCapture: one capture, counted in pendingCaptures until
     * LocationFetchJob has saved it.
     */
    suspend fun runQuickCapture(
        location: Location?,
        nowMillis: Long,
        isFront: Boolean,
        state: CameraUiState,
        gallery: CoverImageStore,
        shutterSound: Boolean,
    ) {
        // Counted in pendingCaptures at once. activeOperation marks the request time.
        latestRequestTime = nowMillis
        _uiState.update { it.copy(pendingCaptures = it.pendingCaptures + 1, activeOperation = nowMillis) }
        val announced = AtomicBoolean(false)
        // The picture runs on the engine's dispatcher, while LocationFetchJob waits for and saves
        // it.
        val photo = app.appScope.async(controller.dispatcher) {
            controller.takePicture(deviceRotation, location, false, onShutter(announced, state, AtomicBoolean(false)))
        }
        LocationFetchJob(LocationProvider(photo), this, isFront, state, location, CompletableDeferred(), nowMillis).invokeSuspend()
        // A null picture counts as a failure after LocationFetchJob has returned.
        if (photo.await() == null) _captureFailures.tryEmit(Unit)
    }

    /**
     * Clears captureJob only if no newer capture took its place.
     */
    fun onQuickCaptureDone(job: Job) {
        if (captureJob === job) {
            captureJob = null
        }
        onCaptureFinished()
    }

    /** The next location fix while geotagging runs (LocationCheckContinuation: a fix, and the tracker's last one). */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitLocation(): Location = locationTracker.location.first(LocationCheckContinuation(this, null, 0) as suspend (Location?) -> Boolean)!!

    /** The self-timer countdown, then the capture (CountdownContinuation). */
    suspend fun runCountdown(seconds: Int, flash: Boolean) {
        CountdownContinuation(seconds, this, flash)
    }

    /**
     * One night-extension shot; the state shows it running, with the extension's progress in
     * activeOperation (ZoomStateUpdater), until the engine answers.
     */
    suspend fun runNightShot(location: Location?, generation: Long, start: CameraUiState, isFront: Boolean) {
        // Null until the engine answers. Cancellation or failure leave it null, so the state
        // reports failure.
        var result: Any? = null
        try {
            result = coroutineScope {
                val updater = ZoomStateUpdater().also { it.viewModel = this@CameraViewModel; it.cancelled = AtomicBoolean(false); it.lastVersion = generation }
                // Progress is collected only while the capture runs, and cancelled as soon as it
                // returns.
                val progress = launch { controller.nightProgress.collect(updater) }
                controller.captureNight(deviceRotation, location).also { progress.cancel() }
            }
        } finally {
            // The state is written only while this shot is still the newest.
            if (nightCaptureCounter == generation) {
                val failed = result == null
                _uiState.update { it.copy(nightCaptureActive = false, nightResult = result, nightFailed = failed, activeOperation = null) }
            }
        }
        // Saved as a photo is: cropped, mirrored as asked, geotagged once a fix comes.
        val photo = result as CapturedPhoto?
        if (photo == null) {
            _captureFailures.tryEmit(Unit)
            return
        }
        val settings = start.settings
        // Mirrored for the front camera when asked. Geotagged later only if geotagging is on and
        // there was no fix at the shutter.
        processCapture(false, photo, isFront && settings.mirror, {}, settings.geotagging && location == null, EnhanceMode.OFF)
    }

    /** A shutter press during a preview resize is taken once the resize is over. */
    suspend fun resumeCaptureAfterResize(blocking: Job) {
        // Waits for the resize, then takes the press if it is still pending.
        blocking.join()
        if (captureRequested) {
            captureRequested = false
            startCapture()
        }
    }

    /**
     * Waits for the resize, then handles the press again.
     */
    suspend fun resumeShutterAfterResize(blocking: Job) {
        blocking.join()
        refreshSession()
    }

    /**
     * Freezes the last frame of the old session as the transition frame while the new session
     * config is set, then lets the session switch.
     */
    suspend fun runPreviewTransition(ratio: AspectRatio, previous: SessionConfig, surface: Surface) {
        // The transition flags stay set after the freeze. resetFocusState clears them once the
        // engine reports the new session.
        _transitionActive.value = true
        _transitionFrame.value = ratio
        _previewFrozen.value = true
        try {
            delay(150L)
        } finally {
            // Unfrozen even if the job is cancelled.
            _previewFrozen.value = false
        }
    }

    /**
     * A job that was replaced is ignored. The rebind passes false so it sets the config without
     * starting another transition.
     */
    fun onPreviewResizeDone(job: Job) {
        if (previewResizeJob === job) {
            previewResizeJob = null
            rebindSession(refreshPreviewSize = false)
        }
    }

    /**
     * The cover shows the newest photo or video in MediaStore (a DNG gives way to its JPEG twin, a
     * burst to its cover): MediaLoaderContinuation mode 0, on IO.
     */
    suspend fun reloadGallery() {
        // Runs on IO, since it queries MediaStore.
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (MediaLoaderContinuation(app.galleryRepository, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /**
     * DataStore's edit is an atomic read-modify-write of the store.
     */
    private suspend fun editSettings(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (SettingsStore.getSettingsStore(app) as DataStore<Preferences>).edit { block(it) }
    }

    /**
     * setVideoStabilization's work: it switches geotagging (the LOCATION setting), as its callers
     * do (the location toggle and the location permission result).
     */
    suspend fun updateVideoStabilization(enabled: Boolean) {
        editSettings { it[CameraSettingsRepository.LOCATION_KEY] = enabled }
    }

    /** Unset PRO values are stored as 0 (ISO, shutter). */
    suspend fun updateIso(value: Int?) {
        editSettings { it[CameraSettingsRepository.PRO_ISO_KEY] = value ?: 0 }
    }

    suspend fun updateExposureTime(value: Long?) {
        // join waits until the repository's edit has finished.
        settingsRepository.edit(viewModelScope, value, 14).join()
    }

    /** Outside PRO, the exposure dial's compensation (exposureOffset, in the camera's steps), applied keeping the metering point. */
    fun setExposureOffset(index: Int) {
        // The index is sent unclamped, and the metering point is kept.
        _uiState.update { it.copy(exposureOffset = index) }
        controller.applyExposureCompensation(index)
    }

    /** PRO exposure compensation in thirds of a stop (PRO_EV). */
    fun setExposureCompensation(evSteps: Int) {
        // Runs ValueSetter as the coroutine body.
        viewModelScope.launch(block = ValueSetter(this, evSteps, null, 0))
    }

    /** PRO manual focus in diopters; null is autofocus, stored as -1 (PRO_FOCUS). */
    fun setFocusDistance(diopters: Double?) {
        // Runs ViewModelTask as the coroutine body.
        viewModelScope.launch(block = ViewModelTask(this, diopters, null, 13))
    }

    /** PRO white balance in kelvin; null is auto, stored as 0 (PRO_KELVIN). */
    fun setWhiteBalance(kelvin: Int?) {
        // Null is stored as 0.
        viewModelScope.launch { editSettings { it[CameraSettingsRepository.PRO_KELVIN_KEY] = kelvin ?: 0 } }
    }

    fun setFocusPeaking(enabled: Boolean) {
        viewModelScope.launch { editSettings { it[CameraSettingsRepository.PRO_PEAKING_KEY] = enabled } }
    }

    /**
     * join waits for the stored change.
     */
    suspend fun updateResolution(value: SamplingMode) {
        settingsRepository.edit(viewModelScope, value, 15).join()
    }

    /** The VIDEO HDR switch: HDR video (HDR_VIDEO). */
    suspend fun updateHdr(enabled: Boolean) {
        editSettings { it[CameraSettingsRepository.HDR_VIDEO_KEY] = enabled }
    }

    /** While PRO runs, the exposure is re-solved from metering four times a second. */
    suspend fun runProMetering() {
        // Ends itself: when PRO or the preview is gone, applyPreviewSettings calls
        // resetCaptureState, which cancels this job, and the cancellation takes effect at the next
        // delay.
        while (true) {
            applyPreviewSettings()
            delay(250L)
        }
    }

    /** A RAW capture is bound to one lens: after the zoom settles, the session follows it. */
    suspend fun switchRawCamera(plan: ZoomInfo, currentCameraId: String) {
        // rawSwitchJob is cleared before the switch, since the switch itself may rebind.
        delay(500L)
        rawSwitchJob = null
        selectCameraId(plan, currentCameraId, refreshPreviewSize = true)
    }
}
