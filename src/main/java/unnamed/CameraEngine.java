package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.AudioManager;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.ranges.LongRange;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;

/**
 * The app's single Camera2 engine (DependencyProvider kind 1). The provider fills the fields; the
 * engine's own work runs on the "camera" thread through handler, dispatcher and cameraScope.
 * start() (EngineSession.kt) keeps the camera and preview session that requestState asks for;
 * the setters below change cameraParams and re-issue the preview request on that thread.
 */
public final class CameraEngine {
    public Context context;
    public CameraManager cameraManager;
    public DevicePolicyManager devicePolicyManager;
    public AudioManager audioManager;
    /** Handler of the "camera" thread. Camera callbacks and image readers are delivered here. */
    public Handler handler;
    /** Runs the device, session and Night-extension session (BurstTask kind 1) callbacks on handler. */
    public final java.util.concurrent.Executor executor = new CameraStateCallback2(this);
    public CameraAvailabilityCallback availabilityCallback;
    /** Coroutine dispatcher over handler; cameraScope runs on it. */
    public HandlerDispatcher dispatcher;
    public CoroutineScope cameraScope;
    public MutableStateFlow<RequestState> requestState;
    public MutableStateFlow<EngineState> engineState;
    /** Read-only view of engineState. */
    public StateFlow<EngineState> cameraState;
    public CameraParams cameraParams;
    /** When the exposure setting last changed (uptimeMillis). */
    public long lastExposureChange;
    /** When the manual focus distance last changed (uptimeMillis, ActionContinuation label 4). Nothing reads it yet. */
    public long lastFlashTime;
    /** A pending request build, cancelled before the exposure compensation changes; nothing starts one yet. */
    public kotlinx.coroutines.Job buildRequest;
    /**
     * The video encoder, made for a recording's format and kept for the next one: its input surface
     * is an output of the VIDEO session. It records while its frameSink is set.
     */
    public VideoEncoder videoEncoder;
    /** The video encoder's (or the motion clip encoder's) input surface among the open session's outputs, or null. */
    public Surface videoTarget;
    /** The motion clip's encoder, made with a PHOTO session with Motion photo ON or AUTO: its input surface is an output of that session. */
    public VideoEncoder motionEncoder;
    /** The motion clip recording into motionEncoder, or null. */
    public volatile MotionVideoEncoder motionClip;
    /** The job watching the running recording (EngineCapture.monitorRecording), or null. */
    public kotlinx.coroutines.Job recordingJob;
    /** A photo waited on, completed once by StateUpdateLambda variant 5, or null. Nothing sets one yet. */
    public PendingPhoto pendingPhoto;
    /** A session setup that a recording start waits for (the session opened again with a new encoder), or null. */
    public kotlinx.coroutines.Deferred<?> pendingSetup;
    public int currentVersion;
    /** Milliseconds a capture may take before it is given up. */
    public long captureTimeout;
    public MutableStateFlow<Boolean> focusSettled;
    public MutableStateFlow<Object> aeStateFlow;
    /** Clients (view models) attached to the engine. The set is its own lock. */
    public LinkedHashSet<Object> isNearPoint;
    public MutableStateFlow<Object> exposureState;
    /** Read-only view of exposureState. */
    public StateFlow<Object> stateSink;
    public Mutex mutex;
    /** Characteristics by camera id. The map is its own lock. */
    public LinkedHashMap<String, CameraCharacteristics> characteristicsCache;
    public AtomicInteger inFlightCaptures;
    /** Handler of the "camera-analysis" thread. */
    public Handler analysisHandler;
    public CaptureCallback captureCallback;
    public CaptureCallbackBridge sessionCallback;
    public AtomicInteger pendingFrames;
    public MutableStateFlow<Bitmap> errorFlow;
    /** Read-only view of errorFlow. */
    public StateFlow<Bitmap> sharedFlow;
    /** Ids of the cameras the system currently reports as available, kept by availabilityCallback. */
    public final MutableStateFlow<Set<String>> availableCameraIds = StateFlowKt.MutableStateFlow(Collections.emptySet());
    /** Ids of all cameras, in the system's order, published once they are enumerated at start. */
    public final MutableStateFlow<List<String>> cameraIds = StateFlowKt.MutableStateFlow(Collections.emptyList());
    /** The current regular session; results from any other session are ignored. */
    public CameraCaptureSession captureSession;
    /** The current extension session; results from any other session are ignored. */
    public CameraExtensionSession extensionSession;
    /** Progress in percent that the extension session reports while it processes a night shot. */
    public final MutableStateFlow<Integer> nightProgress = StateFlowKt.MutableStateFlow(0);
    /** The physical camera that produced the latest result of a logical multi-camera. */
    public volatile String preferredPhysicalId;
    /** Device rotation in degrees (0, 90, 180, 270), kept by the view model's OrientationListener. */
    public volatile int rotation;
    /** The latest preview result of the current session, or null. */
    public final MutableStateFlow<CaptureSnapshot> captureResult = StateFlowKt.MutableStateFlow(null);
    /**
     * Exposure of recent preview frames by sensor timestamp, oldest first, so metering samples can
     * be matched to the exposure they were taken with. The deque is its own lock.
     */
    public final ArrayDeque<Pair<Long, ExposureRecord>> exposureHistory = new ArrayDeque<>();
    /** JPEG output of the open session, or null. */
    public ImageReaderChannel jpegOutput;
    /** RAW_SENSOR output of the open session (PRO with RAW, or at full resolution for MP50), or null. */
    public ImageReaderChannel rawOutput;
    /** The running burst's frame pump (EngineCapture.openBurst), or null. */
    public kotlinx.coroutines.Job burst;
    /** YUV analysis output of the open session (frames for frameConsumer), or null. */
    public ImageReader analysisReader;
    /** Postview output of the open Night-extension session, which a night shot also fills, or null. */
    public ImageReaderChannel analysisOutput;
    /** The last night shot's job (CameraActionCoroutine variant 1), which the next one waits for. */
    public kotlinx.coroutines.Deferred<?> nightJob;
    /** The orientations of the last night shot. */
    public OrientationInfo captureOrientation;

    /** Set by the first start(); later calls return at once. */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /** The open camera, or null. Touched only on the "camera" thread. */
    public CameraDevice cameraDevice;
    /** The preview surface of the open session. */
    public Surface previewTarget;
    /** Camera id, session key, surface and encoder surface of the open session. */
    public List<Object> openKey;
    /** Camera id, session key, surface and encoder surface of the last request that failed; not retried until invalidated. */
    public List<Object> failedKey;
    /** The configuration of the open session. */
    public SessionConfig sessionConfig;
    /** The request now repeating on the open session. */
    public CaptureRequest previewRequest;
    /** Consumer of analysis frames set by the view model, or null. */
    public Object frameConsumer;
    /** Counts invalidateRequest calls; each adds to requestState's version. */
    public int pendingCount;
    /** Each session configuration as its session opens. */
    public final MutableSharedFlow<Object> sessionEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /** Camera descriptions by id, under characteristicsCache's lock. */
    private final HashMap<String, CameraSpec> specCache = new HashMap<>();
    /** cameras() for the id list it was built from. */
    private List<String> specIds;
    private List<CameraSpec> specs = Collections.emptyList();

    /**
     * Records which physical camera produced this result. Results without that key (cameras that
     * are not logical multi-cameras) leave the last id in place.
     */
    public final void activePhysicalId(TotalCaptureResult result) {
        String physicalId = result.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID);
        if (physicalId != null) {
            preferredPhysicalId = physicalId;
        }
    }

    /**
     * A preview result of session: publishes its summary in captureResult, keeps its exposure in
     * exposureHistory (the newest 64 frames) and its low light in engineState.
     */
    public final void recordResult(CameraCaptureSession session, TotalCaptureResult result) {
        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        Long time = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
        ExposureSetting exposure = iso != null && time != null ? new ExposureSetting(iso, time) : null;
        String physicalId = result.get(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID);
        Float focus = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
        RggbChannelVector gains = result.get(CaptureResult.COLOR_CORRECTION_GAINS);
        captureResult.setValue(new CaptureSnapshot(physicalId != null ? physicalId : preferredPhysicalId, session, exposure,
                focus != null ? Double.valueOf(focus) : null, gains != null ? gains.getRed() : null, gains != null ? gains.getBlue() : null));
        Long timestamp = result.get(CaptureResult.SENSOR_TIMESTAMP);
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        // Low light: auto exposure finds the scene too dark without the flash (the flag flash AUTO reads).
        boolean lowLight = aeState != null && aeState == CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED;
        EngineState current;
        do {
            current = engineState.getValue();
        } while (current.lowLight != lowLight && !engineState.compareAndSet(current, EngineState.copy(current, false, false, false, lowLight, 7)));
        if (exposure != null && timestamp != null) {
            boolean converged = aeState != null && (aeState == CameraMetadata.CONTROL_AE_STATE_CONVERGED || aeState == CameraMetadata.CONTROL_AE_STATE_LOCKED);
            synchronized (exposureHistory) {
                exposureHistory.addLast(new Pair<>(timestamp, new ExposureRecord(exposure, converged)));
                while (exposureHistory.size() > 64) {
                    exposureHistory.removeFirst();
                }
            }
        }
    }

    /** EngineCapture.captureRawFrame, for its continuation (CaptureSuspendContinuation). */
    public final Object captureRawFrame(SessionConfig config, android.location.Location location, ImageReaderChannel raw, kotlinx.coroutines.Deferred<?> result,
            int rotation, TimingInfo timing, kotlinx.coroutines.Deferred<?> failed, kotlin.coroutines.Continuation<Object> continuation) {
        return EngineCapture.captureRawFrame(this, config, location, raw, result, rotation, timing, failed, continuation);
    }

    /** Waits for the session being set up (pendingSetup), if any; COROUTINE_SUSPENDED while it runs. */
    public final Object awaitSession(Object completion) {
        kotlinx.coroutines.Deferred<?> setup = pendingSetup;
        return setup == null ? kotlin.Unit.INSTANCE : setup.await((kotlin.coroutines.Continuation) completion);
    }

    /** Whether a camera and one of its sessions are open. */
    public final boolean hasSession() {
        return cameraDevice != null && (captureSession != null || extensionSession != null);
    }

    /** The engine's coroutine scope, on the "camera" thread. */
    public final CoroutineScope getScope() {
        return cameraScope;
    }

    /** requestState under the name the view model writes its session config through. */
    public final MutableStateFlow<RequestState> get_sessionState() {
        return requestState;
    }

    /** The open regular session, or null. */
    public final CameraCaptureSession getCurrentSession() {
        return captureSession;
    }

    /**
     * The cameras in the system's order, each described from its characteristics. Empty until the
     * cameras are known.
     */
    public final List<CameraSpec> cameras() {
        List<String> ids = cameraIds.getValue();
        synchronized (characteristicsCache) {
            if (ids != specIds) {
                ArrayList<CameraSpec> built = new ArrayList<>();
                for (String id : ids) {
                    CameraSpec spec = specCache.get(id);
                    if (spec != null) {
                        built.add(spec);
                    }
                }
                specs = Collections.unmodifiableList(built);
                specIds = ids;
            }
            return specs;
        }
    }

    /**
     * Reads camera id's characteristics into characteristicsCache and its description for
     * cameras(). Runs on the "camera" thread, before the id is published in cameraIds.
     */
    public final void learnCamera(String id) throws CameraAccessException {
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
        CameraSpec spec = describe(id, characteristics);
        describeNight(spec);
        describeLenses(spec, characteristics);
        synchronized (characteristicsCache) {
            characteristicsCache.put(id, characteristics);
            specCache.put(id, spec);
        }
    }

    /** Hands the screen's preview surface (null when it is gone) and the size it was given. */
    public final void setPreviewSurface(Surface surface, Size size) {
        RequestState current;
        do {
            current = requestState.getValue();
        } while (!requestState.compareAndSet(current, RequestState.copy(current, false, null, surface, size, 0, 17)));
    }

    /** A client (view model) starts using the camera; the request becomes active. */
    public final void attach(Object client) {
        synchronized (isNearPoint) {
            isNearPoint.add(client);
        }
        invalidateRequest(true);
    }

    /** A client stops using the camera; with none left the request goes inactive and the camera closes. */
    public final void detach(Object client) {
        boolean none;
        synchronized (isNearPoint) {
            isNearPoint.remove(client);
            none = isNearPoint.isEmpty();
        }
        if (none) {
            RequestState current;
            do {
                current = requestState.getValue();
            } while (!requestState.compareAndSet(current, RequestState.copy(current, false, null, null, null, 0, 30)));
        }
    }

    /** Makes the engine re-check its request, retrying a camera that failed. */
    public final void invalidateRequest() {
        RequestState current;
        do {
            current = requestState.getValue();
        } while (!requestState.compareAndSet(current, RequestState.copy(current, false, null, null, null, ++pendingCount + current.version, 15)));
    }

    private void invalidateRequest(boolean active) {
        RequestState current;
        do {
            current = requestState.getValue();
        } while (!requestState.compareAndSet(current, RequestState.copy(current, active, null, null, null, current.version + 1, 14)));
    }

    /**
     * Called by the availability callback. A camera not known yet is read and added to the list;
     * a camera that failed or was taken away is opened again if it is still wanted.
     */
    public final void onCameraAvailable(String cameraId) {
        handler.post(() -> {
            if (!cameraIds.getValue().contains(cameraId)) {
                try {
                    learnCamera(cameraId);
                    ArrayList<String> ids = new ArrayList<>(cameraIds.getValue());
                    ids.add(cameraId);
                    cameraIds.setValue(Collections.unmodifiableList(ids));
                } catch (CameraAccessException | IllegalArgumentException e) {
                    Log.w("CameraEngine", "Camera " + cameraId + " unreadable: " + e.getClass().getSimpleName());
                }
            }
            List<Object> failed = failedKey;
            if (cameraDevice == null && failed != null && cameraId.equals(failed.get(0))) {
                invalidateRequest();
            }
        });
    }

    /**
     * An error (or a disconnect, code 1) of an opened device. The current device and its session
     * are closed and the error is published as the session status; the availability callback
     * brings the camera back.
     */
    public final void handleError(CameraDevice device, int error) {
        handler.post(() -> {
            if (device != cameraDevice) {
                device.close();
                return;
            }
            List<Object> key = openKey;
            closeCamera();
            failedKey = key;
            GestureState gesture = FailedGesture.forError(error);
            EngineState current;
            do {
                current = engineState.getValue();
            } while (!engineState.compareAndSet(current, current.withSession(gesture, null)));
        });
    }

    /** Closes the session and the camera. */
    public final void closeCamera() {
        CameraCaptureSession session = captureSession;
        CameraDevice device = cameraDevice;
        ImageReaderChannel reader = jpegOutput;
        ImageReaderChannel raw = rawOutput;
        ImageReader analysis = analysisReader;
        CameraExtensionSession extension = extensionSession;
        ImageReaderChannel postview = analysisOutput;
        captureSession = null;
        extensionSession = null;
        analysisOutput = null;
        cameraDevice = null;
        jpegOutput = null;
        rawOutput = null;
        analysisReader = null;
        captureResult.setValue(null);
        previewTarget = null;
        videoTarget = null;
        previewRequest = null;
        openKey = null;
        sessionConfig = null;
        if (session != null) {
            session.close();
        }
        if (extension != null) {
            try {
                extension.close();
            } catch (CameraAccessException e) {
                Log.w("CameraEngine", "Extension session close failed: " + e.getClass().getSimpleName());
            }
        }
        if (device != null) {
            device.close();
        }
        if (reader != null) {
            reader.close();
        }
        if (raw != null) {
            raw.close();
        }
        if (analysis != null) {
            analysis.close();
        }
        if (postview != null) {
            postview.close();
        }
    }

    /**
     * Builds the preview request (TEMPLATE_PREVIEW to the preview surface; while recording or a motion
     * clip records, TEMPLATE_RECORD, also to the encoder's surface) from cameraParams and sets it repeating. Runs on
     * the "camera" thread; does nothing without an open session.
     */
    public final void applyParams() {
        try {
            VideoEncoder encoder = videoEncoder;
            VideoEncoder motion = motionEncoder;
            boolean recording = encoder != null && encoder.frameSink != null && encoder.inputSurface == videoTarget
                    || motionClip != null && motion != null && motion.inputSurface == videoTarget;
            CameraCaptureSession session = captureSession;
            CaptureRequest.Builder builder = previewBuilder(recording ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            if (session == null || builder == null) {
                return;
            }
            if (recording) {
                builder.addTarget(videoTarget);
            }
            if (analysisReader != null) {
                builder.addTarget(analysisReader.getSurface());
            }
            CaptureRequest request = builder.build();
            session.setRepeatingRequest(request, captureCallback, handler);
            previewRequest = request;
        } catch (CameraAccessException | IllegalStateException e) {
            // The device went away; its state callback reports the error.
            Log.w("CameraEngine", "Preview request failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Sends one preview request with afTrigger as its AF trigger (1 start: focus on the metering
     * point, 2 cancel: release a focus lock). Both callers pass false for the two flags, so what they
     * ask for is not known and they are not used. Runs on the "camera" thread; does nothing without
     * an open session.
     */
    public final void publishState(int afTrigger, boolean precapture, boolean aeLock) {
        try {
            CameraCaptureSession session = captureSession;
            CaptureRequest.Builder builder = previewBuilder(CameraDevice.TEMPLATE_PREVIEW);
            if (session == null || builder == null) {
                return;
            }
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, afTrigger);
            session.capture(builder.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w("CameraEngine", "Trigger request failed: " + e.getClass().getSimpleName());
        }
    }

    /** A request of template to the preview surface, filled from cameraParams; null without an open camera. */
    private CaptureRequest.Builder previewBuilder(int template) throws CameraAccessException {
        CameraDevice device = cameraDevice;
        Surface surface = previewTarget;
        SessionConfig config = sessionConfig;
        if (device == null || surface == null || config == null) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(template);
        builder.addTarget(surface);
        fillParams(builder, config.camera, false);
        return builder;
    }

    /**
     * Puts cameraParams into a request for camera: zoom, exposure compensation, focus, white
     * balance, and torch or flash. With useFlash a still capture fires the flash unit. The session's
     * zero shutter lag goes in too, and in VIDEO its frame rate and video stabilization where the
     * camera has them.
     */
    public final void fillParams(CaptureRequest.Builder builder, CameraSpec camera, boolean useFlash) {
        CameraParams params = cameraParams;
        builder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        double zoom = Math.max(camera.zoom.minZoom, Math.min(params.zoomRatio, camera.zoom.maxZoom));
        builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, (float) zoom);
        IntRange steps = camera.exposureSteps;
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Math.max(steps.getFirst(), Math.min(params.zoomIndex, steps.getLast())));
        if (params.iso != null && camera.look.enabled) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
            builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, params.iso.floatValue());
        } else if (camera.autofocus) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        }
        if (params.exposureIndex != null && camera.awbModes.contains(params.exposureIndex)) {
            builder.set(CaptureRequest.CONTROL_AWB_MODE, params.exposureIndex);
        }
        // Torch and flash need a flash unit; the preview only lights for the torch. AUTO and ON
        // let auto exposure plan the flash for still captures.
        int aeMode = CameraMetadata.CONTROL_AE_MODE_ON;
        int flashMode = CameraMetadata.FLASH_MODE_OFF;
        if (camera.flash) {
            if (params.torch) {
                flashMode = CameraMetadata.FLASH_MODE_TORCH;
            } else if (params.flashMode == FlashMode.AUTO) {
                aeMode = CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH;
            } else if (params.flashMode == FlashMode.ON || useFlash) {
                aeMode = CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH;
            }
            if (params.flashStrength != null && camera.flashLevels > 1) {
                builder.set(CaptureRequest.FLASH_STRENGTH_LEVEL, Math.max(1, Math.min(params.flashStrength, camera.flashLevels)));
            }
        }
        builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        builder.set(CaptureRequest.FLASH_MODE, flashMode);
        SessionConfig session = sessionConfig;
        if (session != null) {
            builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, session.zeroShutterLag);
            if (session.mode == CaptureMode.VIDEO) {
                int fps = session.stream.getFrameRate();
                if (camera.fixedFps.contains(fps)) {
                    builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(fps, fps));
                }
                if (session.stream.getStabilization() && camera.videoStabilization) {
                    builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON);
                }
            }
        }
        fillManualParams(builder, camera, params);
    }

    /**
     * The manual part of params: ISO and exposure time (auto exposure off), white balance gains with
     * their colour transform (AWB off), and the metering point as AF and AE regions.
     */
    private static void fillManualParams(CaptureRequest.Builder builder, CameraSpec camera, CameraParams params) {
        if (params.exposure instanceof ExposureSetting && camera.manualSensor) {
            ExposureSetting exposure = (ExposureSetting) params.exposure;
            builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
            builder.set(CaptureRequest.SENSOR_SENSITIVITY, exposure.getIso());
            builder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposure.getExposureTimeNs());
        }
        if (params.exposureSetting instanceof WhiteBalanceGains) {
            WhiteBalanceGains gains = (WhiteBalanceGains) params.exposureSetting;
            int[] elements = new int[18];
            for (int i = 0; i < 9; i++) {
                elements[2 * i] = (int) Math.round(gains.getTransform().values[i] * 10000);
                elements[2 * i + 1] = 10000;
            }
            builder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_OFF);
            builder.set(CaptureRequest.COLOR_CORRECTION_MODE, CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX);
            builder.set(CaptureRequest.COLOR_CORRECTION_GAINS, new RggbChannelVector((float) gains.getRedGain(), 1f, 1f, (float) gains.getBlueGain()));
            builder.set(CaptureRequest.COLOR_CORRECTION_TRANSFORM, new ColorSpaceTransform(elements));
        }
        if (params.focusTarget instanceof NormalizedPoint) {
            // The point is on the upright preview; the sensor is turned by its orientation.
            NormalizedPoint point = (NormalizedPoint) params.focusTarget;
            double x = point.x;
            double y = point.y;
            for (int turn = camera.sensorOrientation; turn > 0; turn -= 90) {
                double t = x;
                x = y;
                y = 1.0 - t;
            }
            PixelRect active = camera.activeArray;
            int half = Math.min(active.getWidth(), active.getHeight()) / 20;
            int cx = active.left + (int) Math.round(x * active.getWidth());
            int cy = active.top + (int) Math.round(y * active.getHeight());
            int left = Math.max(active.left, Math.min(cx - half, active.right - 2 * half));
            int top = Math.max(active.top, Math.min(cy - half, active.bottom - 2 * half));
            MeteringRectangle[] region = {new MeteringRectangle(left, top, 2 * half, 2 * half, MeteringRectangle.METERING_WEIGHT_MAX)};
            if (camera.afRegions > 0) {
                builder.set(CaptureRequest.CONTROL_AF_REGIONS, region);
            }
            if (camera.aeRegions > 0) {
                builder.set(CaptureRequest.CONTROL_AE_REGIONS, region);
            }
        }
    }

    /** Replaces cameraParams on the "camera" thread and applies them. */
    private void updateParams(java.util.function.UnaryOperator<CameraParams> change) {
        Runnable update = () -> {
            cameraParams = change.apply(cameraParams);
            applyParams();
        };
        if (Looper.myLooper() == handler.getLooper()) {
            update.run();
        } else {
            handler.post(update);
        }
    }

    public final void setTorch(boolean enabled) {
        updateParams(p -> CameraParams.copy(p, 0.0, 0, null, false, enabled, null, null, null, null, null, null, 2031));
    }

    public final void setZoomRatio(double ratio) {
        updateParams(p -> CameraParams.copy(p, ratio, 0, null, false, false, null, null, null, null, null, null, 2046));
    }

    /**
     * Sets the exposure compensation index, clears the metering point and cancels the AF trigger. A
     * null index keeps the current one (ActionContinuation label 2).
     */
    public final void setExposureCompensation(Integer index) {
        BuildersKt.launch(cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(this, index, null, (byte) 2));
    }

    /** Sets the exposure compensation index, keeping the metering point. */
    public final void applyExposureCompensation(int index) {
        updateParams(p -> CameraParams.copy(p, 0.0, index, null, false, false, null, null, null, null, null, null, 2045));
    }

    /** Flash mode and strength (VideoCaptureContinuation state 1). */
    public final void applyFlash(FlashMode mode, Integer strength) {
        BuildersKt.launch(cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCaptureContinuation(this, mode, strength, null, (byte) 1));
    }

    /**
     * Manual focus distance in diopters; null returns to autofocus, which focuses again on a metering
     * point (ActionContinuation label 4).
     */
    public final void applyFocusDistance(Double distance) {
        BuildersKt.launch(cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(this, distance, null, (byte) 4));
    }

    /**
     * Manual white balance: gains, or else an AWB mode; both null return to auto
     * (VideoCaptureContinuation state 2, which applies only a change).
     */
    public final void applyWhiteBalance(Object gains, Integer awbMode) {
        BuildersKt.launch(cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCaptureContinuation(this, gains, awbMode, null, (byte) 2));
    }

    /** Manual ISO and exposure time; null returns to auto exposure (ActionContinuation label 3). */
    public final void applyManualExposure(Object exposure) {
        BuildersKt.launch(cameraScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(this, exposure, null, (byte) 3));
    }

    /** The metering point, or null for the whole frame, and whether it is locked. */
    public final void applyMeteringPoint(Object point, boolean locked) {
        updateParams(p -> CameraParams.copy(p, 0.0, 0, point, locked, false, null, null, null, null, null, null, 2035));
    }

    /**
     * The key of what a session is built from: camera, mode, aspect ratio, stream and capture
     * options. Configs with equal keys can share a session.
     */
    public static List<Object> sessionKey(SessionConfig config) {
        return Arrays.asList(config.camera.id, config.mode, config.aspectRatio, config.stream, config.zeroShutterLag,
                config.maximumCaptureSize, config.ultraHdr, config.rawEnabled, config.rawPhysicalId, config.bestPreviewSize);
    }

    /**
     * The preview size for config: the largest preview output of its aspect ratio, at most
     * 1920 wide and 1440 high unless the best size is asked for; null when none has that ratio.
     */
    public static Size2 previewSize(SessionConfig config) {
        double ratio = config.aspectRatio.ratio();
        Size2 best = null;
        for (Object item : config.camera.preview) {
            Size2 size = (Size2) item;
            boolean fits = config.bestPreviewSize || size.width <= 1920 && size.height <= 1440;
            if (fits && Math.abs(size.aspectRatio() - ratio) < 0.01 && (best == null || size.area() > best.area())) {
                best = size;
            }
        }
        return best;
    }

    /**
     * The sensor's colour calibration for its two reference illuminants: colour matrices, camera
     * calibrations, forward matrices and temperatures. A sensor calibrated for one illuminant gives
     * it twice; null without a colour matrix or a known illuminant.
     */
    static ColorCalibration calibration(CameraCharacteristics c) {
        Integer illuminant1 = c.get(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1);
        Byte illuminant2 = c.get(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT2);
        Double temperature1 = illuminant1 != null ? ColorTemperature.illuminantTemperature(illuminant1) : null;
        Double temperature2 = illuminant2 != null ? ColorTemperature.illuminantTemperature(illuminant2) : null;
        ColorTransform colorMatrix1 = transform(c.get(CameraCharacteristics.SENSOR_COLOR_TRANSFORM1));
        ColorTransform calibration1 = transform(c.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1));
        if (temperature1 == null || colorMatrix1 == null) {
            return null;
        }
        boolean second = temperature2 != null && c.get(CameraCharacteristics.SENSOR_COLOR_TRANSFORM2) != null;
        ColorCalibration calibration = new ColorCalibration();
        calibration.temperature1 = temperature1;
        calibration.colorMatrix1 = colorMatrix1;
        calibration.calibration1 = calibration1 != null ? calibration1 : new ColorTransform(new double[] {1, 0, 0, 0, 1, 0, 0, 0, 1});
        calibration.forwardMatrix1 = transform(c.get(CameraCharacteristics.SENSOR_FORWARD_MATRIX1));
        calibration.temperature2 = second ? temperature2 : temperature1;
        calibration.colorMatrix2 = second ? transform(c.get(CameraCharacteristics.SENSOR_COLOR_TRANSFORM2)) : colorMatrix1;
        ColorTransform calibration2 = second ? transform(c.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM2)) : null;
        calibration.calibration2 = calibration2 != null ? calibration2 : calibration.calibration1;
        calibration.forwardMatrix2 = second ? transform(c.get(CameraCharacteristics.SENSOR_FORWARD_MATRIX2)) : calibration.forwardMatrix1;
        return calibration;
    }

    private static ColorTransform transform(ColorSpaceTransform t) {
        if (t == null) {
            return null;
        }
        double[] values = new double[9];
        for (int i = 0; i < 9; i++) {
            values[i] = t.getElement(i % 3, i / 3).doubleValue();
        }
        return new ColorTransform(values);
    }

    /** Describes camera id from its characteristics. Keys the camera does not report read as absent. */
    static CameraSpec describe(String id, CameraCharacteristics c) {
        CameraSpec spec = new CameraSpec();
        int[] capabilities = orEmpty(c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES));
        StreamConfigurationMap map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        spec.id = id;
        Integer facing = c.get(CameraCharacteristics.LENS_FACING);
        spec.front = facing != null && facing == CameraMetadata.LENS_FACING_FRONT;
        Integer orientation = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
        spec.sensorOrientation = orientation != null ? orientation : 0;
        Rect active = c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        spec.activeArray = active != null ? new PixelRect(active.left, active.top, active.right, active.bottom) : new PixelRect(0, 0, 0, 0);
        Range<Float> zoomRange = c.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        Float maxDigital = c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        spec.zoom = new ZoomInfo(zoomRange != null ? zoomRange.getLower() : 1.0, zoomRange != null ? zoomRange.getUpper() : 1.0,
                maxDigital != null ? maxDigital : 1.0, Collections.singletonList(new ZoomStop(1.0, null)));
        spec.ultrawideIds = Collections.emptySet();
        spec.jpegR = sizes(map, ImageFormat.JPEG_R);
        spec.jpeg = sizes(map, ImageFormat.JPEG);
        spec.preview = sizes(map, -1);
        spec.yuv = sizes(map, ImageFormat.YUV_420_888);
        spec.p010 = sizes(map, ImageFormat.YCBCR_P010);
        DynamicRangeProfiles profiles = c.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
        spec.hlg = profiles != null && profiles.getSupportedProfiles().contains(DynamicRangeProfiles.HLG10);
        Range<Integer> compensation = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        spec.exposureSteps = compensation != null ? new IntRange(compensation.getLower(), compensation.getUpper()) : new IntRange(0, 0);
        Rational step = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        spec.exposureStep = step != null ? step.doubleValue() : 0.0;
        spec.autofocus = contains(c.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        spec.afRegions = orZero(c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF));
        spec.aeRegions = orZero(c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE));
        spec.faceDetection = orEmpty(c.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES)).length > 1;
        spec.flash = Boolean.TRUE.equals(c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        Integer levels = c.get(CameraCharacteristics.FLASH_SINGLE_STRENGTH_MAX_LEVEL);
        spec.flashLevels = levels != null ? levels : 1;
        Integer defaultLevel = c.get(CameraCharacteristics.FLASH_SINGLE_STRENGTH_DEFAULT_LEVEL);
        spec.flashDefaultLevel = defaultLevel != null ? defaultLevel : 1;
        spec.zsl = contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING);
        spec.depth = contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT);
        Integer queryVersion = c.get(CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION);
        spec.sessionQueries = queryVersion != null && queryVersion >= 35;
        ArrayList<Size2> video = new ArrayList<>();
        if (map != null && map.getOutputSizes(MediaRecorder.class) != null) {
            for (Size size : map.getOutputSizes(MediaRecorder.class)) {
                video.add(new Size2(size.getWidth(), size.getHeight()));
            }
        }
        spec.video = video;
        LinkedHashSet<Integer> fixedFps = new LinkedHashSet<>();
        Range<Integer>[] fpsRanges = c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsRanges != null) {
            for (Range<Integer> range : fpsRanges) {
                if (range.getLower().equals(range.getUpper())) {
                    fixedFps.add(range.getUpper());
                }
            }
        }
        spec.fixedFps = fixedFps;
        spec.videoStabilization = contains(c.get(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES), CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON);
        float[] focalLengths = c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        SizeF physical = c.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        // Horizontal angle of view in degrees.
        spec.lensView = focalLengths != null && focalLengths.length > 0 && physical != null
                ? Math.toDegrees(2.0 * Math.atan(physical.getWidth() / (2.0 * focalLengths[0]))) : 0.0;
        spec.night = null;
        spec.stillStalls = map != null && !spec.jpeg.isEmpty()
                && map.getOutputStallDuration(ImageFormat.JPEG, new Size(((Size2) spec.jpeg.get(0)).width, ((Size2) spec.jpeg.get(0)).height)) > 0;
        spec.manualSensor = contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR);
        Range<Integer> iso = c.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        spec.isoRange = iso != null ? new IntRange(iso.getLower(), iso.getUpper()) : IntRange.Companion.getEMPTY();
        Range<Long> shutter = c.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        spec.shutterRange = shutter != null ? new LongRange(shutter.getLower(), shutter.getUpper()) : LongRange.Companion.getEMPTY();
        Float minFocus = c.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        spec.look = new LensInfo(minFocus != null ? minFocus : 0.0);
        spec.look.colorCalibration = calibration(c);
        spec.lenses = Collections.emptyMap();
        LinkedHashSet<Integer> awbModes = new LinkedHashSet<>();
        for (int mode : orEmpty(c.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES))) {
            awbModes.add(mode);
        }
        spec.awbModes = awbModes;
        Integer timestampSource = c.get(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE);
        spec.sensorRealtime = timestampSource != null && timestampSource == CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME;
        ArrayList<Size2> raw = sizes(map, ImageFormat.RAW_SENSOR);
        spec.raw = contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW) && !raw.isEmpty() ? raw.get(0) : null;
        spec.rawShading = contains(c.get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_LENS_SHADING_MAP_MODES), CameraMetadata.STATISTICS_LENS_SHADING_MAP_MODE_ON);
        spec.rawLenses = Collections.emptyMap();
        ArrayList<Size2> raw50 = sizes(c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION), ImageFormat.RAW_SENSOR);
        spec.raw50 = contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_ULTRA_HIGH_RESOLUTION_SENSOR) && !raw50.isEmpty() ? raw50.get(0) : null;
        return spec;
    }

    /** Reads the Night extension of camera id into spec.night; no extension leaves it null. */
    final void describeNight(CameraSpec spec) {
        try {
            CameraExtensionCharacteristics extensions = cameraManager.getCameraExtensionCharacteristics(spec.id);
            if (extensions.getSupportedExtensions().contains(CameraExtensionCharacteristics.EXTENSION_NIGHT)) {
                ArrayList<Size2> sizes = new ArrayList<>();
                for (Size size : extensions.getExtensionSupportedSizes(CameraExtensionCharacteristics.EXTENSION_NIGHT, ImageFormat.JPEG)) {
                    sizes.add(new Size2(size.getWidth(), size.getHeight()));
                }
                spec.night = new CameraExtensionInfo(sizes);
                if (!sizes.isEmpty() && extensions.isPostviewAvailable(CameraExtensionCharacteristics.EXTENSION_NIGHT)) {
                    Size2 largest = sizes.get(0);
                    for (Size size : extensions.getPostviewSupportedSizes(CameraExtensionCharacteristics.EXTENSION_NIGHT,
                            new Size(largest.width, largest.height), ImageFormat.JPEG)) {
                        spec.night.postview = new Size2(size.getWidth(), size.getHeight());
                        break;
                    }
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            Log.w("CameraEngine", "Camera " + spec.id + " extensions unreadable: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Reads the physical lenses of a logical multi-camera into spec: each lens's focus data by
     * physical id, and a zoom stop for each lens within the zoom range, at its field of view against
     * the camera's own (focal length over sensor width), in ascending ratio. Other cameras keep their
     * one stop.
     */
    final void describeLenses(CameraSpec spec, CameraCharacteristics c) {
        double view = focalWidth(c);
        if (!contains(orEmpty(c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)),
                CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA) || view <= 0.0) {
            return;
        }
        ArrayList<ZoomStop> stops = new ArrayList<>();
        LinkedHashMap<String, LensInfo> lenses = new LinkedHashMap<>();
        for (String physicalId : c.getPhysicalCameraIds()) {
            try {
                CameraCharacteristics lens = cameraManager.getCameraCharacteristics(physicalId);
                Float minFocus = lens.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                LensInfo info = new LensInfo(minFocus != null ? minFocus : 0.0);
                info.colorCalibration = calibration(lens);
                lenses.put(physicalId, info);
                double ratio = focalWidth(lens) / view;
                if (ratio >= spec.zoom.minZoom - 1.0e-6 && ratio <= spec.zoom.maxZoom + 1.0e-6) {
                    stops.add(new ZoomStop(ratio, physicalId));
                }
            } catch (CameraAccessException | IllegalArgumentException e) {
                Log.w("CameraEngine", "Lens " + physicalId + " unreadable: " + e.getClass().getSimpleName());
            }
        }
        stops.sort((a, b) -> Double.compare(a.ratio, b.ratio));
        spec.lenses = lenses;
        if (!stops.isEmpty()) {
            spec.zoom = new ZoomInfo(spec.zoom.minZoom, spec.zoom.maxZoom, spec.zoom.maxSupportedZoom, stops);
        }
    }

    /** Focal length over sensor width, which grows with the zoom a lens gives; 0 when unknown. */
    private static double focalWidth(CameraCharacteristics c) {
        float[] focalLengths = c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        SizeF physical = c.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        return focalLengths != null && focalLengths.length > 0 && physical != null && physical.getWidth() > 0
                ? focalLengths[0] / (double) physical.getWidth() : 0.0;
    }

    /** Output sizes of format (-1: preview surfaces), largest first; empty when unsupported. */
    private static ArrayList<Size2> sizes(StreamConfigurationMap map, int format) {
        ArrayList<Size2> out = new ArrayList<>();
        if (map == null) {
            return out;
        }
        Size[] sizes;
        try {
            sizes = format == -1 ? map.getOutputSizes(SurfaceTexture.class) : map.getOutputSizes(format);
        } catch (IllegalArgumentException e) {
            sizes = null;
        }
        if (sizes != null) {
            for (Size size : sizes) {
                out.add(new Size2(size.getWidth(), size.getHeight()));
            }
        }
        out.sort((a, b) -> Long.compare(b.area(), a.area()));
        return out;
    }

    private static boolean contains(int[] values, int value) {
        if (values != null) {
            for (int v : values) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int[] orEmpty(int[] values) {
        return values != null ? values : new int[0];
    }

    private static int orZero(Integer value) {
        return value != null ? value : 0;
    }
}
