package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;

/**
 * The app's single Camera2 engine (DependencyProvider kind 1). The provider fills the fields; the
 * engine's own work runs on the "camera" thread through handler, dispatcher and cameraScope.
 */
public final class CameraEngine {
    public Context context;
    public CameraManager cameraManager;
    public DevicePolicyManager devicePolicyManager;
    public AudioManager audioManager;
    /** Handler of the "camera" thread. Camera callbacks and image readers are delivered here. */
    public Handler handler;
    public CameraAvailabilityCallback availabilityCallback;
    /** Coroutine dispatcher over handler; cameraScope runs on it. */
    public HandlerDispatcher dispatcher;
    public CoroutineScope cameraScope;
    public MutableStateFlow<RequestState> requestState;
    public MutableStateFlow<EngineState> engineState;
    /** Read-only view of engineState. */
    public StateFlow<EngineState> cameraState;
    public CameraParams cameraParams;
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
    public Handler uiHandler;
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
    /** The physical camera that produced the latest result of a logical multi-camera. */
    public volatile String preferredPhysicalId;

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
}
