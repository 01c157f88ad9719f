package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import android.os.SystemClock
import android.util.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.ui.unit.IntSize
import androidx.compose.material3.MaterialTheme
import sh.hnet.camera.R
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.produceState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The camera screen inside CaptureContent's constraints box, with the values CaptureContent
 * computed (CameraScreenInvoker hands them on in this order): the preview with the grid and level
 * overlay, the bottom control rows or the options panel (ViewfinderController), the camera-status
 * card while the session is not running, and the message bar of [shutterState].
 */
@Composable
fun CameraScreen(
    previewSize: Any?,
    captureConfigState: MutableState<Any?>,
    viewModel: CameraViewModel,
    videoState: MutableState<Any?>,
    activeGesture: GestureState?,
    capabilities: CameraSpec?,
    pendingMode: CaptureMode?,
    proActive: Boolean,
    intentRequest: Any?,
    shutterState: MutexRunner,
    stepCount: Int,
    cornerRadius: Float,
    modes: List<*>,
    palette: Any?,
    fade: Animatable<Float, *>,
    coverAlpha: State<*>,
    overlay: ValueFormatter,
    zoom: Double,
    overlayState: Any?,
    callbacks: HapticHelper,
    cameraState: MutableState<Any?>,
    engineState: MutableState<Any?>,
    settingsVisible: MutableState<Any?>,
    settingsCooldown: MutableLongState,
    displayState: MutableState<Any?>,
    nightActive: Boolean,
    activity: Activity?,
    request: LaunchMode,
    captureOptionsState: MutableState<Any?>,
    optionsAvailable: Boolean,
    scope: CoroutineScope,
    captureLabel: String,
    manualOverride: Boolean,
    autoMode: Boolean,
    resultLauncher: ManagedActivityResultLauncher<*, *>,
    sysState: MutableState<Any?>,
    primaryFlag: State<*>,
    statusText: String,
    settingsText: String,
    sheetText: String,
    audioGranted: MutableState<Any?>,
    defaultCaptureLabel: String,
    pendingPermissionAction: MutableState<Any?>,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<*, *>,
    permissionText: String,
    controlsHidden: Boolean,
    importMenuVisible: MutableState<Any?>,
    selectedItemState: MutableState<Any?>,
    controlHint: String,
    controlDismiss: String,
    activeControl: MutableState<Any?>,
    menuOpen: MutableState<Any?>,
    onSecondary: (() -> Unit)?,
    secondaryFlagSource: MutableState<Any?>,
    primaryFlagSource: MutableState<Any?>,
    focusState: MutableState<Any?>,
    boxScope: BoxWithConstraintsScope,
) {
    Box(Modifier.fillMaxSize()) {
        PreviewSurface(viewModel, previewSize as Size2?, Modifier.fillMaxSize())
        // A tap on the viewfinder focuses and meters there (TapToFocusHandler).
        val uiState = viewModel.uiState.collectAsState() as MutableState<*>
        val tapToFocus = remember { TapToFocusHandler(callbacks, viewModel, focusState, uiState, Navigation(0L)) }
        // Two fingers pinching on it zoom by the pinch's factor.
        Box(Modifier.fillMaxSize().pointerInput(Unit, tapToFocus).pointerInput(viewModel) {
            detectTransformGestures { _, _, factor, _ -> if (factor != 1f) viewModel.setZoomRatio(viewModel.uiState.value.zoomRatio * factor, false) }
        })
        // Cover over the preview while the session changes (alpha 1 - coverAlpha) and the white
        // shutter flash (fade).
        Box(Modifier.fillMaxSize().graphicsLayer { alpha = 1f - (coverAlpha.value as Float) }.background(Color.Black))
        Box(Modifier.fillMaxSize().graphicsLayer { alpha = fade.value }.background(Color.White))
        val stored by viewModel.settingsRepository.settingsStore.collectAsState(SettingsSnapshot())
        // The grid the settings ask for, and the level while it is on.
        CameraScreens.CameraOverlay(viewModel, stored.grid, stored.level, viewModel.uiState.collectAsState().value.rotation, currentComposer, 0)
        // The QR code in view: its corner brackets, and a tap on it opens its dialog (selectedItemState).
        val code = overlayState as DetectionState?
        if (code != null && code.corners.size == 4) {
            val brackets = TaggedLambda(27).apply { receiver = code.corners; argument = palette }
            Canvas(Modifier.fillMaxSize()) { brackets.invoke(this) }
            val left = code.corners.minOf { it.x }.toFloat()
            val top = code.corners.minOf { it.y }.toFloat()
            Box(
                Modifier.offset(boxScope.maxWidth * left, boxScope.maxHeight * top)
                    .size(boxScope.maxWidth * (code.corners.maxOf { it.x }.toFloat() - left), boxScope.maxHeight * (code.corners.maxOf { it.y }.toFloat() - top))
                    .semantics { contentDescription = code.content.label }
                    .clickable { selectedItemState.value = code.content },
            )
        }
        // The phone conditions (thermal status) ViewfinderController reads from a MutableState.
        val phoneState = remember { mutableStateOf<Any?>(viewModel.deviceMonitor.state.value) }
        LaunchedEffect(viewModel) { viewModel.deviceMonitor.state.collect { phoneState.value = it } }
        // With manual exposure in PRO there is no auto flash (and no screen flash): OFF and ON only.
        val viewfinder = ViewfinderController(
            viewModel.cameraState.value.recording != null, viewModel, capabilities, viewModel.isCameraUnavailable(),
            viewModel.isProMode(), stored, intentRequest as? ExternalCaptureMode, proActive, optionsAvailable, onSecondary,
            scope, captureLabel, statusText, cameraState, activity, request, resultLauncher, phoneState, menuOpen,
            shutterState,
        )
        // While recording, its clock at the top (CameraControls.showCountdown); a tap pauses or resumes the recording.
        val clock = viewModel.cameraState.collectAsState().value.recording as? CameraMode
        if (clock != null) {
            key(clock.javaClass) {
                Box(Modifier.align(Alignment.TopCenter).padding(top = 64.dp).clickable { viewModel.pauseRecording(clock.stopMillis == null) }) { CameraControls.showCountdown(clock, Modifier, currentComposer, 0) }
            }
        }
        // Short storage: the video minutes (at the bitrate of the format a recording start asks for, videoFormatFor) or the photos
        // (extras: a motion clip, RAW's DNG; PRO's 50 MP) still left (CameraControls.computeQualityLevel).
        val ui = cameraState.value as CameraUiState
        val raw = if (ui.mode == CaptureMode.PRO) ui.settings.resolution else SamplingMode.OFF
        CameraControls.computeQualityLevel(
            phoneState.value as PhoneState, ui.mode == CaptureMode.VIDEO,
            (captureConfigState.value as SessionConfig?)?.let { videoFormatFor(it.camera, ui.settings.videoUhd, ui.settings.frameRate, ui.settings.hdrToneMapping, ui.settings.hdrVideo).estimateBitrate() },
            stored.motionPhoto != MotionPhotoMode.OFF, raw == SamplingMode.RAW, raw == SamplingMode.MP50,
        )?.let { left ->
            Text(
                stringResource(if (left.video) R.string.storage_minutes_left else R.string.storage_photos_left, left.count),
                Modifier.align(Alignment.TopCenter).padding(top = 100.dp), color = Color.White,
            )
        }
        // In VIDEO without the microphone, its prompt (permissionText), whose tap is AuthFlowTask: after an unlock on a
        // secure launch it asks again, or, once the system no longer asks (pendingPermissionAction, set by
        // ActionDispatcher case 5), opens the app's settings.
        if (ui.mode == CaptureMode.VIDEO && audioGranted.value != true) {
            val prompt = remember(activity, request, audioGranted, permissionLauncher, pendingPermissionAction) {
                AuthFlowTask(activity, request, scope, audioGranted, context, permissionLauncher, pendingPermissionAction, shutterState, permissionText)
            }
            TextButton({ prompt.invoke() }, Modifier.align(Alignment.TopCenter).padding(top = 124.dp)) {
                Text(permissionText, color = Color.White)
            }
        }
        // The capture options panel while it is open; otherwise its button, the button of the
        // options sheet (with Settings in it) and the bottom rows show.
        // In PRO mode the manual controls (and the picker of the active one) stand above them.
        if (settingsVisible.value == true) {
            // In a group of its own: the compiler sees no composable call in this branch.
            key(viewfinder.javaClass) { viewfinder.invoke(boxScope, currentComposer, 0) }
        } else {
            if (!controlsHidden) {
                TextButton({ settingsVisible.value = true }, Modifier.align(Alignment.TopStart).padding(16.dp)) { Text(captureLabel) }
                TextButton({ menuOpen.value = true }, Modifier.align(Alignment.TopEnd).padding(16.dp)) { Text(sheetText) }
            }
            Column(Modifier.align(Alignment.BottomCenter)) {
                val state = cameraState.value as CameraUiState
                if (state.mode == CaptureMode.PRO && capabilities != null) {
                    // Each interaction restarts the delay after which the picker closes.
                    val touched = { settingsCooldown.longValue = SystemClock.uptimeMillis() }
                    CameraControls.drawControls(
                        viewModel, capabilities, state.settings, activeControl.value as ControlMode?,
                        { control: Any? ->
                            activeControl.value = if (activeControl.value == control) null else control
                            touched()
                        },
                        // A long press on a control resets the PRO values, with Undo on the message bar.
                        touched, remember { DispatchTask(viewModel, scope, activeControl, shutterState, controlHint, controlDismiss, 5) }, 0f,
                        Modifier, Modifier, currentComposer, 0,
                    )
                }
                // Outside PRO the exposure compensation is a dial (CameraScreens.ExposureDial): −2 to +2 EV in thirds,
                // stepCount of the camera's steps each.
                if (!controlsHidden && state.mode != CaptureMode.PRO && capabilities != null) {
                    val dialLabel = stringResource(R.string.cd_exposure_compensation)
                    val steps = capabilities.exposureSteps
                    CameraScreens.ExposureDial(state.exposureOffset / stepCount, 1.0 / 3, 0, IntRange(maxOf(-6, steps.first / stepCount), minOf(6, steps.last / stepCount)),
                        { thirds: Any? -> viewModel.setExposureOffset(thirds as Int * stepCount) }, Modifier.semantics { contentDescription = dialLabel }, currentComposer, 0)
                }
                // One chip per lens stop where the camera has several; the stop in use is marked.
                val stops = viewModel.currentCamera()?.zoom?.stops.orEmpty()
                if (!controlsHidden && stops.size > 1) {
                    Row(Modifier.align(Alignment.CenterHorizontally)) {
                        for (stop in stops) {
                            TextButton({ viewModel.setZoomRatio(stop.ratio, true) }) {
                                Text("${if (stop.ratio % 1.0 == 0.0) stop.ratio.toInt() else stop.ratio}×",
                                    color = if (stop.ratio == viewModel.zoomRatioFor(state.zoomRatio)) Color.Yellow else Color.White)
                            }
                        }
                    }
                }
                if (!controlsHidden) {
                    CaptureControls(viewModel, modes, context, Modifier, HapticClickAction(true, false, null, callbacks, viewModel, cameraState))
                }
            }
        }
        // The self-timer's seconds left, in big numbers, turned with the phone.
        (cameraState.value as CameraUiState).countdownValue?.let { seconds ->
            CameraScreens.LargeNumberBox(seconds, -(cameraState.value as CameraUiState).rotation.toFloat(), Modifier.align(Alignment.Center), currentComposer, 0)
        }
        // A long exposure shows how far it has come, and the seconds left, until its photo is saved.
        ((cameraState.value as CameraUiState).longExposure as? ExposureTimer)?.let { timer ->
            val now by produceState(SystemClock.uptimeMillis(), timer) {
                while (true) { value = SystemClock.uptimeMillis(); delay(100L) }
            }
            val left = ((timer.startMillis + timer.durationMillis - now + 999L) / 1000L).coerceAtLeast(0L)
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                LinearProgressIndicator({ ((now - timer.startMillis).toFloat() / timer.durationMillis).coerceIn(0f, 1f) })
                Text(stringResource(R.string.long_exposure, left), color = Color.White)
            }
        }
        // A night shot shows how far the extension has processed it (a fraction, ZoomStateUpdater).
        ((cameraState.value as CameraUiState).activeOperation as? Float)?.let { progress ->
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                LinearProgressIndicator({ progress })
                Text("${(progress * 100).toInt()} %", color = Color.White)
            }
        }
        if (activeGesture != null) {
            CameraScreens.GestureStateCard(activeGesture, { }, Modifier.align(Alignment.Center).padding(24.dp), currentComposer, 0)
        }
        // The countdown's last three counts tick (tickEvents, which nothing else collects) as a clock-tick haptic.
        LaunchedEffect(viewModel) { viewModel.tickEvents.collect(HapticFeedbackEffect(1).also { it.hapticHost = callbacks }) }
        // Every 10th burst frame ticks (longBurst, which nothing else collects); from the 150th the haptic marks the long burst.
        LaunchedEffect(viewModel) { viewModel.longBurst.collect(HapticFeedbackEffect(0).also { it.hapticHost = callbacks }) }
        // A shot that saved nothing says so (the view model's capture failures, which nothing else collects).
        val captureFailed = stringResource(R.string.capture_failed)
        LaunchedEffect(viewModel) { viewModel.captureFailures.collect { scope.launch { shutterState.show(captureFailed) } } }
        MessageHost(shutterState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The bottom rows: the modes [modes] offers (a tap switches to one), then the last capture (a tap
 * opens it for review; its badge counts the burst frames still saving), the shutter (with its haptic
 * click, it takes the capture of the mode) and the camera switch.
 */
@Composable
fun CaptureControls(viewModel: CameraViewModel, modes: List<*>, context: Context, modifier: Modifier, shutter: () -> Any?) {
    val state by viewModel.uiState.collectAsState()
    val cover by viewModel.galleryState.collectAsState()
    Column(modifier.fillMaxWidth().padding(bottom = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (state.mode == CaptureMode.PRO && state.settings.histogram) {
            // The preview's luma histogram (FrameProcessor2), drawn by TaggedLambda kind 26.
            val histogram = viewModel.getPreviewFlow().collectAsState()
            val palette = MaterialTheme.colorScheme
            Canvas(Modifier.size(160.dp, 64.dp)) {
                TaggedLambda(26.toByte()).also { it.receiver = palette; it.argument = histogram }.invoke(this)
            }
        }
        Row {
            // A tap selects the mode through StateActionHandler tag 9 (the view model's setCaptureMode).
            val select = remember(viewModel) { StateActionHandler(viewModel, 9.toByte()) }
            for (mode in modes.filterIsInstance<CaptureMode>()) {
                TextButton({ select.invoke(mode) }) {
                    Text(mode.name, color = if (mode == state.mode) Color.Yellow else Color.White)
                }
            }
        }
        // The cover and the switch turn against the UI orientation (OrientationListener), so they stay upright.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            CameraControls.showBadgeRow(cover, -state.rotation.toFloat(), { viewModel.secondaryFlag.value }, null, Modifier,
                SwitchLambda(10).apply { first = KeyguardState(context); second = context; third = context as Activity; fourth = viewModel }, currentComposer, 0)
            Box(
                Modifier.size(72.dp).clip(CircleShape).background(if (state.mode == CaptureMode.VIDEO) Color.Red else Color.White)
                    .pointerInput(viewModel) {
                        // Letting the shutter go ends a burst that holding it started.
                        awaitEachGesture {
                            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                            do {
                                val event = awaitPointerEvent(PointerEventPass.Initial)
                            } while (event.changes.any { it.pressed })
                            viewModel.stopBurst()
                        }
                    }
                    .combinedClickable(onLongClick = { viewModel.startBurst() }) { shutter() }.semantics { contentDescription = "Shutter" },
            )
            CameraControls.showSwitchRow(-state.rotation.toFloat(), { CameraActionTask(viewModel, 12.toByte()).invoke() }, Modifier, currentComposer, 0)
        }
    }
}

/**
 * The camera preview: foundation's AndroidExternalSurface (a SurfaceView), its buffer fixed to the
 * session's preview size when known. Its surface is handed to the view model (previewSurface) and
 * to the engine (setPreviewSurface with the surface's size) each time it changes; the session is
 * rebound with it. When the surface goes away both are cleared.
 */
@Composable
fun PreviewSurface(viewModel: CameraViewModel, previewSize: Size2?, modifier: Modifier) {
    AndroidExternalSurface(modifier, surfaceSize = if (previewSize != null) IntSize(previewSize.width, previewSize.height) else IntSize.Zero) {
        onSurface { surface, width, height ->
            val show = { w: Int, h: Int ->
                viewModel.previewSurface = surface
                viewModel.controller.setPreviewSurface(surface, Size(w, h))
                viewModel.rebindSession(false)
            }
            show(width, height)
            surface.onChanged { w, h -> show(w, h) }
            surface.onDestroyed {
                viewModel.previewSurface = null
                viewModel.controller.setPreviewSurface(null, null)
            }
        }
    }
}

/** Body of GestureStateCard (CardContentLambda kind 4): the title when there is one, the message; a tap reports [state]. */
@Composable
fun GestureCardContent(state: GestureState?, title: String?, colors: Any?, message: String, onClick: (Any?) -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { onClick(state) }.padding(16.dp)) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
        Text(message, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Body of PanelHeader's titled section (HeaderContentLambda kind 1): one switch row, [enabled], toggled through [onToggle]. */
@Composable
fun HeaderContent(enabled: Boolean, onToggle: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        androidx.compose.material3.Switch(checked = enabled, onCheckedChange = { onToggle(it) })
    }
}

/** Body of the settings sheet (SettingsSheetContent): the sheet text and a button that closes the sheet and opens the settings ([onAction]). */
@Composable
fun SettingsSheet(settingsText: String, sheetText: String, menuOpen: MutableState<Any?>, onAction: () -> Any?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(sheetText, style = MaterialTheme.typography.titleMedium)
        TextButton({ menuOpen.value = false; onAction() }) { Text(settingsText) }
    }
}
