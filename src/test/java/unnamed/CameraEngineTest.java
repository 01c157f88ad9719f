package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.hnet.camera.CameraApplication;
import sh.hnet.camera.stubs.CameraStandIn;

/** The engine the application builds opens the chosen camera, reports its errors and recovers. */
@RunWith(RobolectricTestRunner.class)
public class CameraEngineTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    private static void await(String what, BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void previewRunsThenAnErrorShowsAndAvailabilityRestoresIt() throws Exception {
        CameraEngine engine = app.getCameraEngine();
        CameraStandIn.install(app);
        await("cameras", () -> engine.cameras().size() == 2);
        List<CameraSpec> cameras = engine.cameras();
        BuildersKt.launch(engine.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> EngineSession.start(engine, c));
        engine.setPreviewSurface(new Surface(new SurfaceTexture(0)), null);
        engine.attach(this);
        SessionConfig back = new SessionConfig(cameras.get(0), CaptureMode.PHOTO, AspectRatio.FOUR_THREE, new StreamConfig(false, 30, false, false), false, false, false, false, null, false);
        RequestState current = engine.requestState.getValue();
        engine.requestState.setValue(RequestState.copy(current, false, back, null, null, 0, 29));
        await("preview", () -> engine.engineState.getValue().gesture == IdleGesture.INSTANCE && engine.previewRequest != null);
        assertEquals("0", engine.cameraDevice.getId());
        assertEquals(1.0f, engine.previewRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO), 0.0);

        CameraStandIn.reportError(4);
        await("error state", () -> engine.engineState.getValue().gesture instanceof FailedGesture);
        assertTrue(((FailedGesture) engine.engineState.getValue().gesture).flagged);
        assertNull(engine.cameraDevice);

        CameraStandIn.setAvailable(app, "0", true);
        await("recovered preview", () -> engine.engineState.getValue().gesture == IdleGesture.INSTANCE && engine.cameraDevice != null);
    }
}
