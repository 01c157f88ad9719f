package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import sh.hnet.camera.stubs.AppStart;
import sh.hnet.camera.stubs.CameraStandIn;
import unnamed.CameraEngine;
import unnamed.CameraViewModel;
import unnamed.CaptureMode;

/** MainActivity asks for the camera, then shows the live camera screen in the mode the intent asks for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> controller;

    private MainActivity launch(Intent intent, boolean granted) throws Exception {
        // The factory keeps the first Application it was given; each test has a new one, as each process does.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        // The engine registers for camera availability first, as on a device where the cameras exist at boot.
        app.getCameraEngine();
        CameraStandIn.install(app);
        long end = System.currentTimeMillis() + 10000;
        while (app.getCameraEngine().cameras().size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
        intent.setClass(app, MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        settle(activity);
        return activity;
    }

    private static void settle(MainActivity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    private void await(MainActivity activity, String what, BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                CameraEngine engine = app.getCameraEngine();
                fail("timed out waiting for " + what + "; on screen: " + texts(activity) + "; camera " + engine.cameraDevice
                        + ", " + engine.engineState.getValue() + ", " + engine.requestState.getValue());
            }
            settle(activity);
        }
    }

    /** The texts the screen shows, in all its windows (dialogs included). */
    private static List<String> texts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        for (String line : AppStart.screen(activity)) {
            if (line.startsWith("text: ")) {
                out.add(line.substring("text: ".length()));
            }
        }
        return out;
    }

    /** Taps what shows text, through its click action, as a finger on it would. */
    private static void tap(MainActivity activity, String text) throws Exception {
        if (!AppStart.tap(text)) {
            fail("nothing to tap shows " + text + "; on screen: " + texts(activity));
        }
        settle(activity);
    }

    @Test
    public void withoutCameraThePermissionScreenAsksAndGrantingShowsTheCamera() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), false);
        assertTrue(texts(activity).toString(), texts(activity).contains("Allow camera access"));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(null, app.getCameraEngine().cameraDevice);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
    }

    @Test
    public void withCameraTheScreenRunsThePreviewWithItsControls() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
        assertEquals("0", engine.cameraDevice.getId());
        assertTrue(texts(activity).containsAll(List.of("PHOTO", "VIDEO", "More options")));

        // The mode row and the switch act on the view model.
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        tap(activity, "VIDEO");
        await(activity, "video mode", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO);
        tap(activity, "Switch");
        await(activity, "front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()));
    }

    @Test
    public void videoCameraOpensVideoModeAndANewSelfieIntentTheFrontCamera() throws Exception {
        MainActivity activity = launch(new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA), true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        await(activity, "video mode", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO);

        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("sh.hnet.camera.START", "SELFIE"));
        CameraEngine engine = app.getCameraEngine();
        await(activity, "front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()) && engine.previewRequest != null);
    }

    @Test
    public void settingsOpenFromTheExtraAndTheOptionsSheetAndBackReturnsToTheCamera() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).putExtra("sh.hnet.camera.SETTINGS", true), true);
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("Settings", "Photo", "General", "Video")));
        tap(activity, "Video");
        await(activity, "the Video page", () -> texts(activity).contains("4K video"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "the camera screen", () -> texts(activity).contains("PHOTO") && engine.previewRequest != null);

        // The options sheet leads there too, and the camera is let go while settings show.
        tap(activity, "More options");
        tap(activity, "Settings");
        await(activity, "settings again", () -> texts(activity).contains("General") && engine.cameraDevice == null);
    }

    @Test
    public void anErrorShowsTheErrorCardAndAvailabilityRestoresThePreview() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);

        CameraStandIn.reportError(4);
        await(activity, "error card", () -> texts(activity).contains("Camera error"));
        CameraStandIn.setAvailable(app, "0", true);
        await(activity, "preview again", () -> engine.previewRequest != null && !texts(activity).contains("Camera error"));
    }

    @Test
    public void aPermanentDenialOpensAppInfo() throws Exception {
        app.getSharedPreferences("first_run", 0).edit().putBoolean("asked:" + Manifest.permission.CAMERA, true).commit();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), false);
        await(activity, "the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        // Asked before, and the answer is no again, without a rationale: the denial is permanent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        settle(activity);
        tap(activity, "Open App info");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:sh.hnet.camera", started.getDataString());
    }
}
