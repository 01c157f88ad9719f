// Host stand-in for the camera device (PLAN §8), not a simulator: test sources only, never part of the app.
package sh.hnet.camera.stubs;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowPowerManager;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.RggbChannelVector;
import android.media.Image;
import android.os.PowerManager;
import android.os.SystemClock;
import android.location.Location;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Looper;
import android.os.SystemClock;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.nio.ByteBuffer;
import java.time.Duration;
import unnamed.CameraEngine;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.content.ComponentName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.util.ReflectionHelpers;
import java.util.Set;
import java.util.WeakHashMap;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.DngCreator;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.BlackLevelPattern;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.extension.ICameraExtensionsProxyService;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Binder;
import android.os.IThermalService;
import android.os.IThermalStatusListener;
import android.os.storage.IStorageManager;
import android.os.BatteryManager;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.os.Handler;
import android.os.IInterface;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host stand-in for the camera device (PLAN §8), not a simulator. It installs a phone's two cameras
 * through Robolectric's ShadowCameraManager: a back camera "0" (50 MP sensor binned to 12 MP, flash,
 * autofocus, manual sensor, RAW, 10-bit HLG; a main and a 2x {@link #lens}) and a front camera "1" (8 MP, fixed focus, no flash),
 * each with the characteristics the app reads into its CameraSpec. Opening a camera is Robolectric's
 * own (onOpened is posted to the caller's handler or executor); so is session configuration
 * (onConfigured), which completes with no frames. Camera extensions: the platform's extension proxy
 * service is answered by one that supports none (unanswered, the platform waits for it on Robolectric's
 * paused clock for ever); {@link Extensions} answers for the vendor's extensions instead: the back camera
 * offers Night, whose sessions {@link Device} opens as {@link ExtensionSession}s. {@link Dng} stands in
 * for DngCreator's native writer.
 *
 * Still captures ({@link Session}, {@link Reader}, registered in robolectric.properties): a capture
 * sent to a session starts at a sensor timestamp, fills each JPEG ImageReader among its targets with
 * a plain JPEG of one solid colour at the reader's size (each RAW_SENSOR one with a plain RAW frame), and completes with a TotalCaptureResult that
 * carries the timestamp; while {@link #failingCaptures} counts down, each fails instead, with no image.
 * A repeating request to a JPEG reader (a burst) is answered so, capture after capture, while it repeats.
 *
 * Analysis frames (streamFrames): a YUV test pattern, with an optional QR code (qrText, set by the
 * start's -Dstart.qr), in the engine's analysis reader.
 */
public final class CameraStandIn {
    public static final String BACK = "0";
    public static final String FRONT = "1";
    /** The back camera's physical lenses ({@link #lens}): its main lens and a telephoto lens at 2x. */
    public static final String MAIN_LENS = "2";
    public static final String TELE_LENS = "3";

    private CameraStandIn() {
    }

    /** Adds the back and the front camera; registered availability callbacks hear of each. */
    public static void install(Context context) {
        // The native ImageReader and the native runtime's buffer classes are loaded here, on the test's
        // thread: found first from a camera thread, the runtime cannot see them and aborts.
        ImageReader.newInstance(1, 1, ImageFormat.JPEG, 1).close();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        ShadowCameraManager cameras = shadowOf(context.getSystemService(CameraManager.class));
        cameras.addCamera(BACK, characteristics(true));
        cameras.addCamera(FRONT, characteristics(false));
        // The platform keeps its extension-service connections in one object per process; a new device has none.
        Object extensionManager = ReflectionHelpers.callStaticMethod(CameraManager.class.getClassLoader(),
                "android.hardware.camera2.CameraExtensionCharacteristics$CameraExtensionManagerGlobal", "get");
        Object connections = ReflectionHelpers.getField(extensionManager, "mConnectionManager");
        ReflectionHelpers.setField(extensionManager, "mConnectionManager", ReflectionHelpers.callConstructor(connections.getClass(),
                ClassParameter.from(extensionManager.getClass(), extensionManager)));
        Binder extensions = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                // Every call answers false/null: no client registers, so no extension is supported.
                return (IInterface) Proxy.newProxyInstance(ICameraExtensionsProxyService.class.getClassLoader(),
                        new Class<?>[] {ICameraExtensionsProxyService.class},
                        (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
            }
        };
        shadowOf((android.app.Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.cameraextensions", "com.android.cameraextensions.CameraExtensionsProxyService"), extensions);
        // The device's thermal service: it takes status listeners, tells each the status now and on each change
        // (setThermalStatus), and reports no throttling (status 0) until then.
        THERMAL_LISTENERS.clear();
        thermalStatus = 0;
        ShadowServiceManager.addBinderService(Context.THERMAL_SERVICE, IThermalService.class,
                (IThermalService) Proxy.newProxyInstance(IThermalService.class.getClassLoader(), new Class<?>[] {IThermalService.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("registerThermalStatusListener")) {
                                THERMAL_LISTENERS.add((IThermalStatusListener) args[0]);
                                ((IThermalStatusListener) args[0]).onStatusChange(thermalStatus);
                            } else if (method.getName().equals("unregisterThermalStatusListener")) {
                                THERMAL_LISTENERS.remove(args[0]);
                            }
                            return method.getReturnType() == boolean.class ? Boolean.TRUE
                                    : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
                        }));
        // Its storage: freeBytes (64 GiB) can be allocated.
        ShadowServiceManager.addBinderService("mount", IStorageManager.class,
                (IStorageManager) Proxy.newProxyInstance(IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                        (proxy, method, args) -> method.getReturnType() == long.class ? Long.valueOf(freeBytes) : null));
    }

    /** The device's free storage, as the next install reports it. */
    public static long freeBytes = 64L << 30;

    private static final List<IThermalStatusListener> THERMAL_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static int thermalStatus;

    /** The device's thermal status changes (PowerManager.THERMAL_STATUS_*): the thermal service tells its listeners. */
    public static void setThermalStatus(int status) throws android.os.RemoteException {
        thermalStatus = status;
        for (IThermalStatusListener listener : THERMAL_LISTENERS) {
            listener.onStatusChange(status);
        }
    }

    /** The battery at percent, charging or not: the sticky ACTION_BATTERY_CHANGED the system keeps. */
    public static void setBattery(Context context, int percent, boolean charging) {
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS,
                        charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
    }

    /**
     * The display's part: hands each SurfaceView under {@code root} a surface, as the compositor does once a
     * SurfaceView is laid out (Robolectric's own holder has none). Views already handed one are skipped.
     */
    private static final Set<View> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    public static void showSurfaces(View root) {
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                showSurfaces(((ViewGroup) root).getChildAt(i));
            }
        }
        if (!(root instanceof SurfaceView) || root.getWidth() == 0 || root.getHeight() == 0 || !SHOWN.add(root)) {
            return;
        }
        Rect frame = new Rect(0, 0, root.getWidth(), root.getHeight());
        Surface surface = ImageReader.newInstance(frame.width(), frame.height(), PixelFormat.RGBA_8888, 2).getSurface();
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("getSurface") ? surface
                        : method.getName().equals("getSurfaceFrame") ? frame
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        // Robolectric's holder keeps the callbacks in legacy graphics; the real SurfaceView keeps them in native graphics.
        List<SurfaceHolder.Callback> callbacks = new ArrayList<>(shadowOf((SurfaceView) root).getFakeSurfaceHolder().getCallbacks());
        callbacks.addAll(ReflectionHelpers.<List<SurfaceHolder.Callback>>getField(root, "mCallbacks"));
        for (SurfaceHolder.Callback callback : callbacks) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, frame.width(), frame.height());
        }
    }

    /** Whether the cameras report their colour calibration (colour matrix); without it manual white balance takes an AWB mode. */
    public static volatile boolean calibrated = true;

    /** Characteristics of a plausible phone camera: the back one when {@code back}, else the front one. */
    public static CameraCharacteristics characteristics(boolean back) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics c = shadowOf(cc);
        Size full = back ? new Size(4080, 3072) : new Size(3264, 2448);
        Rect active = new Rect(0, 0, full.getWidth(), full.getHeight());
        c.set(CameraCharacteristics.LENS_FACING, back ? CameraMetadata.LENS_FACING_BACK : CameraMetadata.LENS_FACING_FRONT);
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, back ? 90 : 270);
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, back
                ? CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3 : CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, back
                ? new int[] {0, 1, 2, 3, 5, 6, 11, 16, 18} // backward compatible, manual sensor/post-processing, RAW, read sensor settings, burst, logical multi-camera, ultra high resolution, 10-bit
                : new int[] {0, 6});
        c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, active);
        c.set(CameraCharacteristics.SENSOR_INFO_PRE_CORRECTION_ACTIVE_ARRAY_SIZE, active);
        c.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, full);
        c.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, back ? new SizeF(8.16f, 6.14f) : new SizeF(3.67f, 2.76f));
        c.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, back ? new Range<>(50, 6400) : new Range<>(50, 3200));
        c.set(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY, 800);
        c.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(14_000L, back ? 1_000_000_000L : 250_000_000L));
        c.set(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION, back ? 1_050_000_000L : 260_000_000L);
        c.set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        c.set(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT, CameraMetadata.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB);
        c.set(CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL, 1023);
        c.set(CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN, new BlackLevelPattern(new int[] {64, 64, 64, 64}));
        c.set(CameraCharacteristics.SENSOR_REFERENCE_ILLUMINANT1, CameraMetadata.SENSOR_REFERENCE_ILLUMINANT1_D65);
        c.set(CameraCharacteristics.SENSOR_COLOR_TRANSFORM1, matrix(0.7f, -0.2f, -0.05f, -0.45f, 1.3f, 0.15f, -0.1f, 0.2f, 0.6f));
        c.set(CameraCharacteristics.SENSOR_FORWARD_MATRIX1, matrix(0.65f, 0.2f, 0.1f, 0.25f, 0.8f, -0.05f, 0.02f, -0.15f, 0.95f));
        c.set(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1, matrix(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f));
        if (!calibrated) {
            c.set(CameraCharacteristics.SENSOR_COLOR_TRANSFORM1, null);
        }
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {back ? 6.9f : 2.74f});
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[] {back ? 1.85f : 2.2f});
        c.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, back ? 10f : 0f); // diopters; 0 = fixed focus
        c.set(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE, back ? 0.3f : 0f);
        c.set(CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION, CameraMetadata.LENS_INFO_FOCUS_DISTANCE_CALIBRATION_APPROXIMATE);
        c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION, back ? new int[] {0, 1} : new int[] {0});
        c.set(CameraCharacteristics.LENS_INFO_SHADING_MAP_SIZE, new Size(17, 13));
        c.set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_LENS_SHADING_MAP_MODES, back ? new int[] {0, 1} : new int[] {0});
        c.set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, new int[] {0, 1});
        c.set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 10);
        c.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, back ? new int[] {0, 1, 2, 3, 4} : new int[] {0});
        c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, back ? 1 : 0);
        c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        c.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        c.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, back ? new int[] {0, 1, 2, 3} : new int[] {0, 1});
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12));
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 6));
        c.set(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE, true);
        c.set(CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE, true);
        c.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, back
                ? fps(new Range<>(15, 30), new Range<>(24, 24), new Range<>(30, 30), new Range<>(60, 60))
                : fps(new Range<>(15, 30), new Range<>(30, 30)));
        c.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[] {0, 1, 2, 3, 5, 6});
        c.set(CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES, back ? new int[] {0, 1} : new int[] {0});
        c.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, back ? 8f : 4f));
        c.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, back ? 8f : 4f);
        c.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, back);
        if (back) {
            c.set(CameraCharacteristics.LOGICAL_MULTI_CAMERA_PHYSICAL_IDS, (MAIN_LENS + "\0" + TELE_LENS + "\0").getBytes(StandardCharsets.UTF_8));
            c.set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 10);
            c.set(CameraCharacteristics.FLASH_INFO_STRENGTH_DEFAULT_LEVEL, 5);
            c.set(CameraCharacteristics.FLASH_SINGLE_STRENGTH_MAX_LEVEL, 10);
            c.set(CameraCharacteristics.FLASH_SINGLE_STRENGTH_DEFAULT_LEVEL, 5);
            c.set(CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL, 10);
            c.set(CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL, 5);
            c.set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                    new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0}));
            // 50 MP mode: the unbinned sensor, RAW and JPEG at full resolution.
            Size max = new Size(8160, 6144);
            c.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE_MAXIMUM_RESOLUTION, new Rect(0, 0, 8160, 6144));
            c.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE_MAXIMUM_RESOLUTION, max);
            c.set(CameraCharacteristics.SENSOR_INFO_BINNING_FACTOR, new Size(2, 2));
            c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP_MAXIMUM_RESOLUTION, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(ImageFormat.RAW_SENSOR, max).addOutputSize(BLOB, max).addOutputSize(ImageFormat.YUV_420_888, max)
                    .build());
        }
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams(back, full));
        c.set(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES, new Size[] {new Size(0, 0), new Size(320, 240), new Size(256, 144)});
        return cc;
    }

    /**
     * A physical lens of the back camera, which the camera service answers for without listing it ({@link Manager}):
     * the main lens, as the back camera, or the telephoto lens, twice its focal length, focusing from 40 cm.
     */
    public static CameraCharacteristics lens(boolean tele) {
        CameraCharacteristics cc = characteristics(true);
        ShadowCameraCharacteristics c = shadowOf(cc);
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, java.util.Arrays.stream(cc.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES))
                .filter(capability -> capability != CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA).toArray());
        if (tele) {
            c.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {13.8f});
            c.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 2.5f);
        }
        return cc;
    }

    /** The camera service, which also answers for the back camera's physical lenses. */
    @Implements(CameraManager.class)
    public static class Manager extends ShadowCameraManager {
        @Implementation
        @Override
        protected CameraCharacteristics getCameraCharacteristics(String id) {
            return MAIN_LENS.equals(id) || TELE_LENS.equals(id) ? lens(TELE_LENS.equals(id)) : super.getCameraCharacteristics(id);
        }
    }

    /** The physical lens of the back camera that takes a frame at the zoom of request: the telephoto lens from 2x. */
    private static String activeLens(CameraEngine engine, CaptureRequest request) {
        CameraDevice device = engine.cameraDevice;
        Float zoom = request.get(CaptureRequest.CONTROL_ZOOM_RATIO);
        return device == null || !BACK.equals(device.getId()) ? null : zoom != null && zoom >= 2f ? TELE_LENS : MAIN_LENS;
    }

    /** JPEG outputs are listed under the HAL format BLOB; StreamConfigurationMap maps ImageFormat.JPEG to it. */
    private static final int BLOB = 0x21;

    private static StreamConfigurationMap streams(boolean back, Size full) {
        StreamConfigurationMapBuilder b = StreamConfigurationMapBuilder.newBuilder();
        Size[] preview = back
                ? sizes(3840, 2160, 1920, 1440, 1920, 1080, 1440, 1080, 1280, 960, 1280, 720, 640, 480)
                : sizes(1920, 1440, 1920, 1080, 1440, 1080, 1280, 960, 1280, 720, 640, 480);
        for (Size s : preview) {
            b.addOutputSize(s); // PRIVATE: SurfaceTexture, SurfaceView, MediaRecorder, MediaCodec
            b.addOutputSize(ImageFormat.YUV_420_888, s);
            if (back && s.getHeight() <= 2160 && s.getWidth() * 9 == s.getHeight() * 16) {
                b.addOutputSize(ImageFormat.YCBCR_P010, s);
            }
        }
        b.addOutputSize(ImageFormat.YUV_420_888, full);
        int w = full.getWidth();
        int h = full.getHeight();
        for (Size s : new Size[] {full, new Size(w, w * 9 / 32 * 2), new Size(w * 3 / 4, h * 3 / 4), new Size(1920, 1080), new Size(1280, 960)}) {
            b.addOutputSize(BLOB, s);
        }
        if (back) {
            b.addOutputSize(ImageFormat.RAW_SENSOR, full);
        }
        return b.build();
    }

    /** Makes the camera unavailable (another app holds it) or available again; it stays listed. */
    public static void setAvailable(Context context, String id, boolean available) {
        ShadowCameraManager cameras = shadowOf(context.getSystemService(CameraManager.class));
        // ShadowCameraManager's own availability helpers; they call each registered callback directly.
        ReflectionHelpers.callInstanceMethod(cameras, available ? "triggerOnCameraAvailable" : "triggerOnCameraUnavailable",
                ClassParameter.from(String.class, id));
    }

    /**
     * Reports a device error (CameraDevice.StateCallback.ERROR_CAMERA_IN_USE ... ERROR_CAMERA_SERVICE) to
     * the last camera the app opened, on that open's handler or executor. Robolectric posts onOpened
     * when the app opens a camera, so this error arrives after it unless the camera thread has not run yet.
     */
    public static void reportError(int error) {
        CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        CameraDevice.StateCallback callback = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallback");
        if (device == null || callback == null) {
            throw new IllegalStateException("no camera has been opened");
        }
        Runnable report = () -> callback.onError(device, error);
        Handler handler = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallbackHandler");
        Executor executor = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallbackExecutor");
        if (handler != null) {
            handler.post(report);
        } else {
            executor.execute(report);
        }
    }

    /** The last opened camera is disconnected (onDisconnected), as when a higher-priority app takes it. */
    public static void disconnect(Context context) {
        shadowOf(context.getSystemService(CameraManager.class)).triggerDisconnect();
    }

    /** So many of the next captures fail (CaptureFailure.REASON_ERROR), with no image. */
    public static final AtomicInteger failingCaptures = new AtomicInteger();
    /** The colour of the JPEGs the camera produces. */
    public static volatile int jpegColor = Color.rgb(40, 120, 200);
    private static final Map<Surface, ImageReader> READERS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The sessions Robolectric creates, answering captures as a device would. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            return answer(ReflectionHelpers.getField(this, "realObject"), request, callback, handler != null ? handler::post : Runnable::run);
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            return answer(ReflectionHelpers.getField(this, "realObject"), request, callback, executor);
        }

        private volatile CaptureRequest repeating;
        /** The request the last session was set to repeat. */
        public static volatile CaptureRequest repeatingRequest;

        /**
         * A repeating request with a JPEG reader among its targets (a burst) is answered as captures,
         * one after the other, until another request repeats or the session closes.
         */
        @Implementation
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
                throws CameraAccessException {
            repeating = request;
            repeatingRequest = request;
            CameraCaptureSession session = ReflectionHelpers.getField(this, "realObject");
            boolean jpeg = false;
            for (Surface target : request.getTargets()) {
                ImageReader reader = READERS.get(target);
                jpeg |= reader != null && reader.getImageFormat() == ImageFormat.JPEG;
            }
            if (jpeg) {
                Thread frames = new Thread(() -> {
                    while (repeating == request) {
                        CountDownLatch answered = new CountDownLatch(1);
                        answer(session, request, callback, frame -> handler.post(() -> {
                            frame.run();
                            answered.countDown();
                        }));
                        try {
                            answered.await();
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }, "camera-burst");
                frames.setDaemon(true);
                frames.start();
            }
            return super.setRepeatingRequest(request, callback, handler);
        }

        @Implementation
        protected void close() {
            repeating = null;
            super.close();
        }
    }

    /** The native ImageReader, which also hands out the images this camera produced for it. */
    @Implements(value = ImageReader.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class Reader extends ShadowNativeImageReader {
        @RealObject ImageReader reader;
        final ArrayDeque<Image> produced = new ArrayDeque<>();

        @Implementation
        protected static void __staticInitializer__() {
            ShadowNativeImageReader.__staticInitializer__();
        }

        @Implementation
        protected synchronized Image acquireNextImage() {
            Image image = produced.poll();
            return image != null ? image : reflector(ReaderDirect.class, real()).acquireNextImage();
        }

        @Implementation
        protected synchronized Image acquireLatestImage() {
            Image image = produced.pollLast();
            produced.clear();
            return image != null ? image : reflector(ReaderDirect.class, real()).acquireLatestImage();
        }

        @Implementation
        protected Surface getSurface() {
            // Robolectric fills only this class's own real-object field.
            ReflectionHelpers.setField(ShadowNativeImageReader.class, this, "realImageReader", reader);
            Surface surface = super.getSurface();
            READERS.put(surface, real());
            return surface;
        }

        private ImageReader real() {
            return reader;
        }
    }

    /**
     * The platform's own removal of a thermal status listener: Robolectric's shadow forgets only its own
     * copy, so the listener the app adds again when the camera screen starts again would be refused.
     */
    @Implements(PowerManager.class)
    public static class Power extends ShadowPowerManager {
        @RealObject PowerManager power;

        @Implementation(minSdk = 29)
        protected void removeThermalStatusListener(@ClassName("android.os.PowerManager$OnThermalStatusChangedListener") Object listener) {
            reflector(PowerDirect.class, power).removeThermalStatusListener((PowerManager.OnThermalStatusChangedListener) listener);
        }
    }

    @ForType(PowerManager.class)
    interface PowerDirect {
        @Direct
        void removeThermalStatusListener(PowerManager.OnThermalStatusChangedListener listener);
    }

    @ForType(ImageReader.class)
    interface ReaderDirect {
        @Direct
        Image acquireNextImage();

        @Direct
        Image acquireLatestImage();
    }

    /** The last still capture request a session was sent, or null. */
    public static volatile CaptureRequest lastRequest;

    /** What a request asks of the sensor: ISO, exposure time, focus distance, white balance, AF/AE regions and EV. */
    public static String describe(CaptureRequest request) {
        StringBuilder out = new StringBuilder();
        out.append("ISO ").append(request.get(CaptureRequest.SENSOR_SENSITIVITY))
                .append(", exposure time ").append(request.get(CaptureRequest.SENSOR_EXPOSURE_TIME)).append(" ns")
                .append(", AE mode ").append(request.get(CaptureRequest.CONTROL_AE_MODE))
                .append(", AF mode ").append(request.get(CaptureRequest.CONTROL_AF_MODE))
                .append(", focus distance ").append(request.get(CaptureRequest.LENS_FOCUS_DISTANCE))
                .append(", AWB mode ").append(request.get(CaptureRequest.CONTROL_AWB_MODE))
                .append(", colour gains ").append(request.get(CaptureRequest.COLOR_CORRECTION_GAINS))
                .append(", colour transform ").append(request.get(CaptureRequest.COLOR_CORRECTION_TRANSFORM))
                .append(", AF regions ").append(java.util.Arrays.toString(request.get(CaptureRequest.CONTROL_AF_REGIONS)))
                .append(", AE regions ").append(java.util.Arrays.toString(request.get(CaptureRequest.CONTROL_AE_REGIONS)))
                .append(", EV index ").append(request.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
        return out.toString();
    }

    private static int answer(CameraCaptureSession session, CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Executor executor) {
        if (callback == null) {
            // Nobody listens (the engine's AF trigger): there is nothing to answer.
            return 1;
        }
        lastRequest = request;
        long timestamp = SystemClock.elapsedRealtimeNanos();
        long frame = FRAMES.incrementAndGet();
        executor.execute(() -> {
            if (failingCaptures.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
                callback.onCaptureFailed(session, request, ReflectionHelpers.callConstructor(CaptureFailure.class,
                        ClassParameter.from(CaptureRequest.class, request), ClassParameter.from(int.class, CaptureFailure.REASON_ERROR),
                        ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, 1),
                        ClassParameter.from(long.class, frame), ClassParameter.from(String.class, null)));
                return;
            }
            callback.onCaptureStarted(session, request, timestamp, frame);
            // A held capture goes on exposing: its image and result come at releaseCaptures.
            Runnable finish = () -> {
            produce(request, timestamp);
            callback.onCaptureCompleted(session, request, TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, timestamp).setSequenceId(1).build());
            };
            if (holdCaptures) {
                HELD.add(() -> executor.execute(finish));
            } else {
                finish.run();
            }
        });
        return 1;
    }

    /** While true, still captures wait for releaseCaptures once started (a long exposure still exposing). */
    public static volatile boolean holdCaptures;
    private static final List<Runnable> HELD = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void releaseCaptures() {
        holdCaptures = false;
        for (Runnable held : HELD) {
            held.run();
        }
        HELD.clear();
    }

    private static final AtomicLong FRAMES = new AtomicLong();

    /**
     * Puts the still frames of request into the ImageReaders among its targets: a JPEG into each JPEG reader, a plain
     * RAW_SENSOR frame (16 bits a pixel, one grey level) into each RAW reader, each at its reader's size.
     */
    private static void produce(CaptureRequest request, long timestamp) {
        for (Surface target : request.getTargets()) {
            ImageReader reader = READERS.get(target);
            if (reader != null && (reader.getImageFormat() == ImageFormat.JPEG || reader.getImageFormat() == ImageFormat.RAW_SENSOR)) {
                Reader shadow = Shadow.extract(reader);
                boolean raw = reader.getImageFormat() == ImageFormat.RAW_SENSOR;
                synchronized (shadow) {
                    shadow.produced.add(raw ? new StillImage(reader, rawPixels(reader.getWidth(), reader.getHeight()), ImageFormat.RAW_SENSOR,
                            reader.getWidth() * 2, timestamp) : new StillImage(reader, jpeg(reader.getWidth(), reader.getHeight(), request), timestamp));
                }
                ReflectionHelpers.callStaticMethod(ShadowNativeImageReader.class, "triggerOnImageAvailableCallbacks",
                        ClassParameter.from(ImageReader.class, reader));
            }
        }
    }

    private static byte[] rawCache = new byte[0];

    /** A RAW_SENSOR frame of width x height: every pixel 512 (of white level 1023), little endian. Shared between frames. */
    private static synchronized byte[] rawPixels(int width, int height) {
        if (rawCache.length != width * height * 2) {
            rawCache = new byte[width * height * 2];
            for (int i = 1; i < rawCache.length; i += 2) {
                rawCache[i] = 2;
            }
        }
        return rawCache;
    }

    /** Whether the Night extension withholds its frames (it never delivers the shot). */
    public static volatile boolean nightFramesWithheld;

    /**
     * The back camera's Night extension. The platform reads extensions from the vendor's extension service, which
     * Robolectric has not: this answers for it with Night on camera "0", its JPEG size (the full 4:3 frame, which
     * other aspects crop) and a postview.
     */
    @Implements(CameraExtensionCharacteristics.class)
    public static class Extensions {
        @RealObject CameraExtensionCharacteristics real;

        @Implementation
        protected List<Integer> getSupportedExtensions() {
            return BACK.equals(ReflectionHelpers.getField(real, "mCameraId"))
                    ? Collections.singletonList(CameraExtensionCharacteristics.EXTENSION_NIGHT) : Collections.emptyList();
        }

        @Implementation
        protected List<Size> getExtensionSupportedSizes(int extension, int format) {
            return format == ImageFormat.JPEG ? Collections.singletonList(new Size(4080, 3072)) : Collections.emptyList();
        }

        @Implementation
        protected <T> List<Size> getExtensionSupportedSizes(int extension, Class<T> klass) {
            return java.util.Arrays.asList(sizes(1920, 1440, 1920, 1080));
        }

        @Implementation
        protected boolean isPostviewAvailable(int extension) {
            return true;
        }

        @Implementation
        protected List<Size> getPostviewSupportedSizes(int extension, Size captureSize, int format) {
            return Collections.singletonList(new Size(1024, 768));
        }
    }

    /** The camera device Robolectric opens, which also opens extension sessions ({@link ExtensionSession}). */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class Device extends org.robolectric.shadows.ShadowCameraDeviceImpl {
        @Implementation
        protected void createExtensionSession(ExtensionSessionConfiguration config) {
            CameraExtensionSession session = new ExtensionSession(ReflectionHelpers.getField(this, "realObject"), config);
            config.getExecutor().execute(() -> config.getStateCallback().onConfigured(session));
        }
    }

    /**
     * An extension session, which the platform runs through the vendor's extension service: a still capture starts,
     * processes (reporting 50 %) and puts a JPEG into each JPEG reader among its targets (the still output and the postview), then
     * completes its sequence; with {@link #nightFramesWithheld} it starts and processes but never delivers.
     */
    static final class ExtensionSession extends CameraExtensionSession {
        private final CameraDevice device;
        private final ExtensionSessionConfiguration config;
        private boolean closed;

        ExtensionSession(CameraDevice device, ExtensionSessionConfiguration config) {
            this.device = device;
            this.config = config;
        }

        @Override
        public CameraDevice getDevice() {
            return device;
        }

        @Override
        public int capture(CaptureRequest request, Executor executor, ExtensionCaptureCallback callback) {
            lastRequest = request;
            long timestamp = SystemClock.elapsedRealtimeNanos();
            executor.execute(() -> {
                callback.onCaptureStarted(this, request, timestamp);
                callback.onCaptureProcessStarted(this, request);
                callback.onCaptureProcessProgressed(this, request, 50);
                if (!nightFramesWithheld) {
                    produce(request, timestamp);
                    callback.onCaptureSequenceCompleted(this, 1);
                }
            });
            return 1;
        }

        @Override
        public int setRepeatingRequest(CaptureRequest request, Executor executor, ExtensionCaptureCallback callback) {
            return 2;
        }

        @Override
        public void stopRepeating() {
        }

        @Override
        public void close() {
            if (!closed) {
                closed = true;
                config.getExecutor().execute(() -> config.getStateCallback().onClosed(this));
            }
        }
    }

    /** The TIFF type of the DNGs' default crop: 5 (rational) as the platform writes it, 10 (signed) to refuse its rewrite. */
    public static volatile int dngCropType = 5;

    /** The DNGs written, newest last: their size and location. */
    public static final List<String> DNG_LOG = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * DngCreator, whose writer is native (the platform's libdng_sdk), which Robolectric has not: writes a minimal valid
     * DNG (a little-endian TIFF: one uncompressed 16-bit CFA image with the DNG tags, the full frame as its default
     * crop, the orientation, and the location as a GPS IFD) of the pixels it is given.
     */
    @Implements(DngCreator.class)
    public static class Dng {
        @RealObject DngCreator real;
        private int orientation = ExifInterface.ORIENTATION_NORMAL;
        private Location location;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void __constructor__(CameraCharacteristics characteristics, CaptureResult result) {
        }

        @Implementation
        protected DngCreator setOrientation(int orientation) {
            this.orientation = orientation;
            return real;
        }

        @Implementation
        protected DngCreator setLocation(Location location) {
            this.location = location;
            return real;
        }

        @Implementation
        protected void writeByteBuffer(java.io.OutputStream out, Size size, ByteBuffer pixels, long offset) throws IOException {
            int w = size.getWidth();
            int h = size.getHeight();
            List<int[]> tags = new ArrayList<>();
            List<byte[]> values = new ArrayList<>();
            tag(tags, values, 254, 4, 0);
            tag(tags, values, 256, 4, w);
            tag(tags, values, 257, 4, h);
            tag(tags, values, 258, 3, 16);
            tag(tags, values, 259, 3, 1);
            tag(tags, values, 262, 3, 32803);
            tag(tags, values, 273, 4, 0); // the strip offset, filled in below
            tag(tags, values, 274, 3, orientation);
            tag(tags, values, 277, 3, 1);
            tag(tags, values, 278, 4, h);
            tag(tags, values, 279, 4, w * h * 2);
            tag(tags, values, 33421, 3, 2, 2);
            tags.add(new int[] {33422, 1, 4});
            values.add(new byte[] {0, 1, 1, 2});
            if (location != null) {
                tag(tags, values, 34853, 4, 0); // the GPS IFD's offset, filled in below
            }
            tags.add(new int[] {50706, 1, 4});
            values.add(new byte[] {1, 4, 0, 0});
            tag(tags, values, 50717, 4, 1023);
            tag(tags, values, 50719, dngCropType, 0, 1, 0, 1);
            tag(tags, values, 50720, dngCropType, w, 1, h, 1);
            tag(tags, values, 50721, 10, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 0, 1, 1, 1);
            List<int[]> gpsTags = new ArrayList<>();
            List<byte[]> gpsValues = new ArrayList<>();
            if (location != null) {
                gpsTags.add(new int[] {1, 2, 2});
                gpsValues.add(new byte[] {(byte) (location.getLatitude() < 0 ? 'S' : 'N'), 0, 0, 0});
                tag(gpsTags, gpsValues, 2, 5, degrees(Math.abs(location.getLatitude())));
                gpsTags.add(new int[] {3, 2, 2});
                gpsValues.add(new byte[] {(byte) (location.getLongitude() < 0 ? 'W' : 'E'), 0, 0, 0});
                tag(gpsTags, gpsValues, 4, 5, degrees(Math.abs(location.getLongitude())));
            }
            int ifdSize = 2 + tags.size() * 12 + 4;
            int gpsSize = gpsTags.isEmpty() ? 0 : 2 + gpsTags.size() * 12 + 4;
            int extra = 8 + ifdSize + gpsSize;
            int extraSize = 0;
            for (byte[] value : values) {
                extraSize += value.length > 4 ? value.length : 0;
            }
            for (byte[] value : gpsValues) {
                extraSize += value.length > 4 ? value.length : 0;
            }
            values.set(6, le(4, extra + extraSize));
            if (location != null) {
                values.set(13, le(4, 8 + ifdSize));
            }
            ByteBuffer head = ByteBuffer.allocate(extra + extraSize).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            head.put(new byte[] {'I', 'I', 42, 0}).putInt(8);
            int at = ifd(head, tags, values, extra);
            if (location != null) {
                ifd(head, gpsTags, gpsValues, at);
            }
            out.write(head.array());
            ByteBuffer source = pixels.duplicate();
            source.position((int) offset);
            byte[] row = new byte[w * 2];
            for (int y = 0; y < h; y++) {
                source.get(row);
                out.write(row);
            }
            DNG_LOG.add(w + "x" + h + (location != null ? " GPS " + location.getLatitude() + "," + location.getLongitude() : ""));
        }

        @Implementation
        protected void close() {
        }

        /** A tag of type (3 short, 4 long, 5 rational, 10 signed rational) with its values, in little endian. */
        private static void tag(List<int[]> tags, List<byte[]> values, int tag, int type, int... value) {
            tags.add(new int[] {tag, type, type == 5 || type == 10 ? value.length / 2 : value.length});
            values.add(le(type == 3 ? 2 : 4, value));
        }

        /** Degrees as the three rationals of a GPS coordinate (degrees, minutes, 1/1000 seconds). */
        private static int[] degrees(double value) {
            int d = (int) value;
            int m = (int) ((value - d) * 60);
            int s = (int) Math.round(((value - d) * 60 - m) * 60000);
            return new int[] {d, 1, m, 1, s, 1000};
        }

        private static byte[] le(int size, int... values) {
            ByteBuffer buffer = ByteBuffer.allocate(values.length * size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            for (int value : values) {
                if (size == 2) {
                    buffer.putShort((short) value);
                } else {
                    buffer.putInt(value);
                }
            }
            return buffer.array();
        }

        /** Writes one IFD at the head's position (no next IFD), its long values from extra on; returns where they end. */
        private static int ifd(ByteBuffer head, List<int[]> tags, List<byte[]> values, int extra) {
            head.putShort((short) tags.size());
            for (int i = 0; i < tags.size(); i++) {
                byte[] value = values.get(i);
                head.putShort((short) tags.get(i)[0]).putShort((short) tags.get(i)[1]).putInt(tags.get(i)[2]);
                if (value.length > 4) {
                    head.putInt(extra);
                    int at = head.position();
                    head.position(extra).put(value).position(at);
                    extra += value.length;
                } else {
                    head.put(java.util.Arrays.copyOf(value, 4));
                }
            }
            head.putInt(0);
            return extra;
        }
    }

    /** The JPEG, with the EXIF orientation and GPS tags a camera writes from the request's JPEG_ORIENTATION and JPEG_GPS_LOCATION. */
    private static byte[] jpeg(int width, int height, CaptureRequest request) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(jpegColor);
        try {
            File file = File.createTempFile("still", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            bitmap.recycle();
            ExifInterface exif = new ExifInterface(file);
            Integer orientation = request.get(CaptureRequest.JPEG_ORIENTATION);
            int degrees = orientation == null ? 0 : orientation;
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(degrees == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                    : degrees == 180 ? ExifInterface.ORIENTATION_ROTATE_180 : degrees == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
            Location location = request.get(CaptureRequest.JPEG_GPS_LOCATION);
            if (location != null) {
                exif.setGpsInfo(location);
            }
            exif.saveAttributes();
            byte[] bytes = Files.readAllBytes(file.toPath());
            file.delete();
            return bytes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One JPEG image as the camera hands it to an ImageReader: a single plane with the file's bytes. */
    static final class StillImage extends Image {
        private final ImageReader reader;
        private final ByteBuffer data;
        private boolean closed;

        private final int format;
        private final int rowStride;

        StillImage(ImageReader reader, byte[] jpeg, long timestamp) {
            this(reader, jpeg, ImageFormat.JPEG, 0, timestamp);
        }

        StillImage(ImageReader reader, byte[] data, int format, int rowStride, long timestamp) {
            this.reader = reader;
            this.data = ByteBuffer.wrap(data);
            this.format = format;
            this.rowStride = rowStride;
            setTimestamp(timestamp);
        }

        @Override public int getFormat() { return format; }
        @Override public int getWidth() { return reader.getWidth(); }
        @Override public int getHeight() { return reader.getHeight(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
        private long timestamp;

        @Override
        public Plane[] getPlanes() {
            if (closed) throw new IllegalStateException("Image is already closed");
            return new Plane[] {new Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return rowStride == 0 ? 0 : 2; }
                @Override public ByteBuffer getBuffer() { return data.duplicate(); }
            }};
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /** Text the cameras see as a QR code in the middle of their analysis frames; null or empty for none. */
    public static volatile String qrText = System.getProperty("start.qr");

    /**
     * Streams {@code count} frames of the open session's preview request, 250 ms of the clock apart: each one starts
     * (onCaptureStarted) and goes as a YUV frame to the engine's analysis reader (as {@link Reader} hands images
     * out), whose listener runs on the output's "camera-analysis" thread and is waited for.
     */
    public static void streamFrames(CameraEngine engine, int count) {
        for (int i = 0; i < count; i++) {
            ImageReader reader = engine.analysisReader;
            if (reader == null) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            long timestamp = SystemClock.uptimeMillis() * 1000000L;
            // The repeating preview request's frame starts, as its callback hears on the engine's handler.
            CameraCaptureSession session = engine.captureSession;
            CaptureRequest request = engine.previewRequest;
            if (session != null && request != null) {
                engine.handler.post(() -> engine.captureCallback.onCaptureStarted(session, request, timestamp, timestamp));
                shadowOf(engine.handler.getLooper()).idle();
            }
            brightness = request == null ? 1.0 : exposure(request) / AUTO_EXPOSURE;
            Reader shadow = Shadow.extract(reader);
            synchronized (shadow) {
                shadow.produced.add(yuvFrame(reader.getWidth(), reader.getHeight(), timestamp));
            }
            ReflectionHelpers.callStaticMethod(ShadowNativeImageReader.class, "triggerOnImageAvailableCallbacks",
                    ClassParameter.from(ImageReader.class, reader));
            shadowOf(engine.analysisHandler.getLooper()).idle();
            // Its result: the sensitivity and exposure time it was taken with, auto exposure's state, and the lens.
            if (session != null && request != null) {
                boolean manual = request.get(CaptureRequest.SENSOR_SENSITIVITY) != null
                        && Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF).equals(request.get(CaptureRequest.CONTROL_AE_MODE));
                TotalCaptureResultBuilder frameResult = TotalCaptureResultBuilder.newBuilder();
                String lens = activeLens(engine, request);
                if (lens != null) {
                    frameResult.set(CaptureResult.LOGICAL_MULTI_CAMERA_ACTIVE_PHYSICAL_ID, lens);
                }
                TotalCaptureResult result = frameResult
                        .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                        .set(CaptureResult.SENSOR_SENSITIVITY, manual ? request.get(CaptureRequest.SENSOR_SENSITIVITY) : AUTO_ISO)
                        .set(CaptureResult.SENSOR_EXPOSURE_TIME, manual ? request.get(CaptureRequest.SENSOR_EXPOSURE_TIME) : AUTO_TIME)
                        .set(CaptureResult.CONTROL_AE_STATE, aeState)
                        .set(CaptureResult.COLOR_CORRECTION_GAINS, request.get(CaptureRequest.COLOR_CORRECTION_GAINS) != null
                                ? request.get(CaptureRequest.COLOR_CORRECTION_GAINS) : autoGains)
                        .set(CaptureResult.LENS_FOCUS_DISTANCE, request.get(CaptureRequest.LENS_FOCUS_DISTANCE) != null
                                ? request.get(CaptureRequest.LENS_FOCUS_DISTANCE) : AUTO_FOCUS)
                        .build();
                engine.handler.post(() -> engine.captureCallback.onCaptureCompleted(session, request, result));
                shadowOf(engine.handler.getLooper()).idle();
            }
        }
    }

    /** The colour gains auto white balance picks for the scene, and where autofocus settles (diopters: 2 m). */
    public static RggbChannelVector autoGains = new RggbChannelVector(2.0f, 1f, 1f, 1.6f);
    public static final float AUTO_FOCUS = 0.5f;

    /** The state auto exposure reports for the scene: converged, or FLASH_REQUIRED for a dark one. */
    public static volatile int aeState = CameraMetadata.CONTROL_AE_STATE_CONVERGED;
    /** What auto exposure picks for the scene: ISO 100 at 1/100 s. */
    public static final int AUTO_ISO = 100;
    public static final long AUTO_TIME = 10_000_000L;
    private static final double AUTO_EXPOSURE = AUTO_ISO * AUTO_TIME;
    /** The scene's brightness in the frames relative to auto exposure: a manual exposure scales it. */
    private static volatile double brightness = 1.0;

    /** ISO × exposure time (ns) of a request: its manual values with auto exposure off, else auto exposure's. */
    private static double exposure(CaptureRequest request) {
        Integer iso = request.get(CaptureRequest.SENSOR_SENSITIVITY);
        Long time = request.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
        boolean manual = iso != null && time != null && Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF).equals(request.get(CaptureRequest.CONTROL_AE_MODE));
        return manual ? (double) iso * time : AUTO_EXPOSURE;
    }

    /**
     * A YUV_420_888 frame as the sensor delivers it: a grey gradient whose light scales with {@link #brightness},
     * gamma-encoded (2.2) as the sensor's output is, and {@link #qrText} as a QR code (zxing core's
     * encoder, black on white, half the short side) drawn into the middle of the luma plane. Chroma is neutral.
     */
    public static Image yuvFrame(int width, int height, long timestamp) {
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luma[y * width + x] = (byte) Math.min(255, Math.round((60 + 100 * (x + y) / (width + height)) * Math.pow(brightness, 1 / 2.2)));
            }
        }
        String text = qrText;
        if (text != null && !text.isEmpty()) {
            int side = Math.min(width, height) / 2;
            try {
                BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
                int left = (width - code.getWidth()) / 2;
                int top = (height - code.getHeight()) / 2;
                for (int y = 0; y < code.getHeight(); y++) {
                    for (int x = 0; x < code.getWidth(); x++) {
                        luma[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 16 : 235);
                    }
                }
            } catch (WriterException e) {
                throw new IllegalArgumentException(e);
            }
        }
        byte[] chroma = new byte[width * height / 4];
        java.util.Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luma, width), plane(chroma, width / 2), plane(chroma.clone(), width / 2)};
        return new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
    }

    private static Image.Plane plane(byte[] bytes, int rowStride) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    private static Size[] sizes(int... wh) {
        Size[] out = new Size[wh.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = new Size(wh[2 * i], wh[2 * i + 1]);
        }
        return out;
    }

    @SafeVarargs
    private static Range<Integer>[] fps(Range<Integer>... ranges) {
        return ranges;
    }

    private static ColorSpaceTransform matrix(float... m) {
        int[] elements = new int[18];
        for (int i = 0; i < 9; i++) {
            elements[2 * i] = Math.round(m[i] * 1024);
            elements[2 * i + 1] = 1024;
        }
        return new ColorSpaceTransform(elements);
    }
}
