package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.hnet.camera.stubs.CameraStandIn;
import unnamed.CameraEngine;

/** MainActivity asks for the camera, then shows the live camera screen in the mode the intent asks for. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    private MainActivity launch(Intent intent, boolean granted) throws Exception {
        // The engine registers for camera availability first, as on a device where the cameras exist at boot.
        app.getCameraEngine();
        CameraStandIn.install(app);
        long end = System.currentTimeMillis() + 5000;
        while (app.getCameraEngine().availableCameraIds.getValue().size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
        intent.setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(activity);
        return activity;
    }

    private static void settle(MainActivity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    private static void await(MainActivity activity, String what, BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; on screen: " + texts(activity));
            }
            settle(activity);
        }
    }

    /** The texts the screen shows, from the Compose semantics tree. */
    private static List<String> texts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void walk(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString s : text) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    @Test
    public void withCameraTheScreenRunsThePreview() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
        assertEquals("0", engine.cameraDevice.getId());
    }
}
