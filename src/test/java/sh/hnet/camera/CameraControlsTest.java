package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CaptureRequest;
import android.os.PowerManager;
import android.view.KeyEvent;
import java.util.List;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import sh.hnet.camera.stubs.AppStart;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraEngine;
import unnamed.CameraSettingsRepository;
import unnamed.CameraViewModel;
import unnamed.CaptureMode;
import unnamed.FlashMode;
import unnamed.VolumeKeysAction;

/** The camera screen's controls: self-timer, volume keys, camera switch, flash, and the device's warnings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraControlsTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
    /** The launch, wait, tap and settings helpers of MainActivityTest. */
    private final MainActivityTest ui = new MainActivityTest();

    /**
     * Returns only once previewShown holds, so each test starts with a live preview.
     */
    private MainActivity start() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = ui.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        ui.await(activity, "preview", () -> MainActivityTest.previewShown(activity, engine));
        return activity;
    }

    @Test
    public void theTimerCountsDownOnScreenCapturesAtZeroAndTheShutterAgainCancelsIt() throws Exception {
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        MainActivityTest.tap(activity, "Capture options");
        // The 3 chip sets timerSeconds to 3 at once, read below without waiting.
        MainActivityTest.tap(activity, "3");
        assertEquals(3, viewModel.uiState.getValue().timerSeconds);
        ui.await(activity, "the shutter", () -> AppStart.screen(activity).contains("description: Shutter"));

        MainActivityTest.tap(activity, "Shutter");
        // A 2 on screen shows the countdown is running.
        ui.await(activity, "the countdown", () -> MainActivityTest.texts(activity).contains("2"));
        // Each of the last three counts ticks.
        assertEquals(android.view.HapticFeedbackConstants.CLOCK_TICK, MainActivityTest.lastHaptic(activity));
        // No photo is saved while the count runs; it comes at 0.
        assertEquals(0, ui.photos().size());
        ui.await(activity, "the photo at 0", () -> ui.photos().size() == 1);
        // Once the photo is saved the countdown's numbers are gone.
        assertFalse(MainActivityTest.texts(activity).contains("1"));

        // With the timer flash on, the torch blinks through the countdown; cancelled, it is off again.
        ui.setting(CameraSettingsRepository.TIMER_FLASH_KEY, true);
        // The second tap must find the shutter free and the timer flash setting applied, or it
        // could meet the first capture still finishing.
        ui.await(activity, "the shutter free", () -> viewModel.captureJob == null && !viewModel.getCaptureLock().isLocked()
                && viewModel.uiState.getValue().settings.timerFlash);
        MainActivityTest.tap(activity, "Shutter");
        ui.await(activity, "a second countdown", () -> viewModel.uiState.getValue().countdownValue != null);
        CameraEngine engine = app.getCameraEngine();
        ui.await(activity, "the timer flash", () -> engine.previewRequest.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_TORCH);
        // A tap during the countdown cancels it; countdownValue is null at once, checked without
        // waiting.
        MainActivityTest.tap(activity, "Shutter");
        assertEquals(null, viewModel.uiState.getValue().countdownValue);
        ui.await(activity, "the torch off", () -> engine.previewRequest.get(CaptureRequest.FLASH_MODE) != CaptureRequest.FLASH_MODE_TORCH);
        // Forty settles with no new photo show the cancelled countdown took no shot.
        for (int i = 0; i < 40; i++) {
            MainActivityTest.settle(activity);
        }
        assertEquals(1, ui.photos().size());
    }

    /** On a phone-tall screen, where the middle (the level) is clear of the bottom controls and the exposure dial. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h800dp")
    public void theGridDrawsThirdsOrQuartersAndTheLevelFollowsTheGravitySensor() throws Exception {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The gravity sensor is added before the screen starts, so it is present when the app
        // looks for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // No grid at first: the row at 40% height has no bright run; thirds give two vertical
        // lines there, quarters three.
        assertEquals(0, lightRuns(activity, 0.4f));
        ui.setting(CameraSettingsRepository.GRID_KEY, "THIRDS");
        ui.await(activity, "the thirds", () -> lightRuns(activity, 0.4f) == 2);
        ui.setting(CameraSettingsRepository.GRID_KEY, "QUARTERS");
        ui.await(activity, "the quarters", () -> lightRuns(activity, 0.4f) == 3);
        ui.setting(CameraSettingsRepository.GRID_KEY, "OFF");
        // Off is checked at half height, the row where the level is looked for later, so the
        // level's runs there start from zero.
        ui.await(activity, "no grid", () -> lightRuns(activity, 0.5f) == 0);

        // With the level on, the phone tilted back by 30° shows the level in the middle, from the sensor's normalised vector.
        ui.setting(CameraSettingsRepository.LEVEL_KEY, true);
        ui.await(activity, "the level setting", () -> viewModel.uiState.getValue().settings.level);
        // The vector is (0, 9.81·cos 30°, 9.81·sin 30°) ≈ (0, 8.50, 4.91); normalised, its z part
        // is sin 30° = 0.5, which tilt.z must show.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_GRAVITY),
                new float[] {0f, (float) (9.81 * Math.cos(Math.toRadians(30))), (float) (9.81 * Math.sin(Math.toRadians(30)))}).build());
        ui.await(activity, "the level", () -> lightRuns(activity, 0.5f) > 0);
        unnamed.ShadowParams tilt = (unnamed.ShadowParams) viewModel.overlay.getValue();
        assertEquals(0.5f, tilt.z, 0.01f);
    }

    /** The light runs across the screen's row at that fraction of its height (the grid's vertical lines there). */
    private static int lightRuns(MainActivity activity, float height) {
        android.view.View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Pixels the window leaves undrawn stay black and count as dark.
        canvas.drawColor(android.graphics.Color.BLACK);
        decor.draw(canvas);
        int runs = 0;
        boolean light = false;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            // The row is the fraction of the height cut to an int, so 0.4 of 800 px is row 320; a
            // pixel is bright above luminance 0.05.
            boolean now = android.graphics.Color.luminance(bitmap.getPixel(x, (int) (bitmap.getHeight() * height))) > 0.05f;
            // A run is counted where bright follows dark: dark, bright, bright, dark, bright gives
            // 2.
            runs += now && !light ? 1 : 0;
            light = now;
        }
        return runs;
    }

    @Test
    public void theExposureDialSetsTheCompensationInThirds() throws Exception {
        MainActivity activity = start();
        CameraEngine engine = app.getCameraEngine();
        android.view.View decor = activity.getWindow().getDecorView();
        androidx.compose.ui.geometry.Rect dial = AppStart.bounds(decor, "Exposure compensation");
        // Dragged 70 dp to the left (60 dp make 1 EV, past the touch slop) the dial turns up by 1 EV: three thirds, six of
        // the camera's 1/6 steps.
        float density = activity.getResources().getDisplayMetrics().density;
        // The centre of the dial, where the drag starts.
        float y = (dial.getTop() + dial.getBottom()) / 2;
        float x = (dial.getLeft() + dial.getRight()) / 2;
        long down = android.os.SystemClock.uptimeMillis();
        // Twelve events: a DOWN at the centre, ten MOVEs each 7 dp further left, and an UP at
        // min(11, 10) × 7 = 70 dp.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                    x - Math.min(i, 10) * 7 * density, y, 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
            // Each event is settled before the next, so the dial sees every step.
            MainActivityTest.settle(activity);
        }
        // Six 1/6-EV steps in the preview request make the +1 EV.
        ui.await(activity, "EV +1", () -> Integer.valueOf(6).equals(engine.previewRequest.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION)));
        // The ui state keeps the same six steps.
        assertEquals(6, new ViewModelProvider(activity).get(CameraViewModel.class).uiState.getValue().exposureOffset);
    }

    @Test
    public void theVolumeKeysTakeAPhotoZoomOrAreLeftToTheSystem() throws Exception {
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // Before any volume-keys setting is made the key is consumed (true) and takes a photo.
        assertTrue(AppStart.pressKey(activity, KeyEvent.KEYCODE_VOLUME_DOWN));
        ui.await(activity, "a photo", () -> ui.photos().size() == 1);

        ui.setting(CameraSettingsRepository.VOLUME_KEYS_KEY, "ZOOM");
        ui.await(activity, "the zoom keys", () -> viewModel.uiState.getValue().settings.volumeKeys == VolumeKeysAction.ZOOM);
        assertTrue(AppStart.pressKey(activity, KeyEvent.KEYCODE_VOLUME_UP));
        // One press moves the zoom from 1.0 to 1.1 in the state at once; the preview request
        // follows later.
        assertEquals(1.1, viewModel.uiState.getValue().zoomRatio, 1e-9);
        CameraEngine engine = app.getCameraEngine();
        ui.await(activity, "the zoomed preview", () -> engine.previewRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO) == 1.1f);
        // The zoom stays within the camera's range, 1 to 8.
        for (int i = 0; i < 30; i++) {
            AppStart.pressKey(activity, KeyEvent.KEYCODE_VOLUME_UP);
        }
        // Thirty more presses would pass 8, so the ratio stops at the camera's maximum of 8.
        assertEquals(8.0, viewModel.uiState.getValue().zoomRatio, 1e-9);
        viewModel.setZoomRatio(0.5, false);
        // 0.5 is below the range and ends at its minimum, 1.0.
        assertEquals(1.0, viewModel.uiState.getValue().zoomRatio, 1e-9);
        // This press moves 1.0 to 1.1, the ratio the VOLUME check below expects unchanged.
        AppStart.pressKey(activity, KeyEvent.KEYCODE_VOLUME_UP);

        ui.setting(CameraSettingsRepository.VOLUME_KEYS_KEY, "VOLUME");
        ui.await(activity, "the volume keys", () -> viewModel.uiState.getValue().settings.volumeKeys == VolumeKeysAction.VOLUME);
        // With VOLUME the key is not consumed (false), so neither the zoom nor the photo count
        // moves.
        assertFalse(AppStart.pressKey(activity, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(1.1, viewModel.uiState.getValue().zoomRatio, 1e-9);
        assertEquals(1, ui.photos().size());
    }

    @Test
    public void aZoomAcrossAStopReleasesTheMeteringPointAndMovesToTheLensThePlanNames() throws Exception {
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        CameraEngine engine = app.getCameraEngine();
        // A tap at half the width and 40% of the height sets a metering point, seen as AE regions
        // in the request.
        AppStart.tapAt(activity, 0.5f, 0.4f);
        ui.await(activity, "the regions", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS) != null);
        // Within the main lens's stop the point stays.
        viewModel.setZoomRatio(1.5, true);
        ui.await(activity, "1.5x", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO) == 1.5f);
        assertTrue(engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS) != null);
        // One streamed frame gives captureResult a physical id to compare.
        CameraStandIn.streamFrames(engine, 1);
        assertEquals(CameraStandIn.MAIN_LENS, engine.captureResult.getValue().physicalId);

        // The back camera's telephoto lens takes over at 2x: its chip's stop releases the point, and its frames come from it.
        MainActivityTest.tap(activity, "2×");
        // zoomRatioFor reports 2.0 for the state's ratio after the chip tap.
        assertEquals(2.0, viewModel.zoomRatioFor(viewModel.uiState.getValue().zoomRatio), 1e-9);
        ui.await(activity, "2x", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_ZOOM_RATIO) == 2.0f
                && engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS) == null);
        CameraStandIn.streamFrames(engine, 1);
        assertEquals(CameraStandIn.TELE_LENS, engine.captureResult.getValue().physicalId);
        // physicalIdFor picks the last stop whose ratio is not above 2.5, here the stop of the
        // telephoto lens.
        assertEquals(CameraStandIn.TELE_LENS, engine.cameras().get(0).zoom.physicalIdFor(2.5));
        // The lens info for the telephoto lens reports its minimum focus distance, 2.5.
        assertEquals(2.5, viewModel.lensInfo(engine.cameras().get(0), CameraStandIn.TELE_LENS).minFocusDistance, 1e-6);
    }

    @Test
    public void theSwitchCyclesTheCamerasAndFallsBackToPhotoWhereProIsMissing() throws Exception {
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        CameraEngine engine = app.getCameraEngine();
        // The PRO label is awaited before the tap, as the mode list may appear after the preview.
        ui.await(activity, "the PRO mode", () -> MainActivityTest.texts(activity).contains("PRO"));
        MainActivityTest.tap(activity, "PRO");
        ui.await(activity, "PRO", () -> viewModel.uiState.getValue().mode == CaptureMode.PRO);
        // await repeats the two taps until both return true, as the panel may not be ready at
        // once.
        ui.await(activity, "the torch", () -> AppStart.tap("Capture options") && AppStart.tap("Torch"));
        ui.await(activity, "the torch on", () -> engine.previewRequest.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_TORCH);
        ui.await(activity, "the switch", () -> AppStart.tap("Switch"));
        // Camera 1 is the front one, which has no PRO mode, so the mode falls back to PHOTO.
        ui.await(activity, "the front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()));
        assertEquals(CaptureMode.PHOTO, viewModel.uiState.getValue().mode);
        MainActivityTest.tap(activity, "Switch");
        ui.await(activity, "the back camera", () -> engine.cameraDevice != null && "0".equals(engine.cameraDevice.getId())
                && engine.previewRequest != null);
        // The switch turned the torch off.
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) engine.previewRequest.get(CaptureRequest.FLASH_MODE));
    }

    @Test
    public void aLowBatteryForcesTheFlashOffAndHidesItOnTheBackCamera() throws Exception {
        // Battery at 50% and not charging: the flash still works.
        CameraStandIn.setBattery(app, 50, false);
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        CameraEngine engine = app.getCameraEngine();
        viewModel.setFlashMode(FlashMode.ON);
        // FlashMode.ON shows as AE_MODE_ON_ALWAYS_FLASH in the request.
        ui.await(activity, "the flash", () -> engine.previewRequest.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);

        // At 5% the request drops to AE_MODE_ON while the stored flashMode stays ON, so only the
        // request reflects the battery.
        CameraStandIn.setBattery(app, 5, false);
        ui.await(activity, "the preview without flash", () -> engine.previewRequest.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON);
        assertEquals(FlashMode.ON, viewModel.uiState.getValue().flashMode);
        // The options panel offers no flash: the timer's row comes first.
        MainActivityTest.tap(activity, "Capture options");
        // With the flash chips hidden the timer's 0 is the first text; compare the three flash
        // labels before it in the manual exposure test.
        assertEquals(0, MainActivityTest.texts(activity).indexOf("0"));

        // Charging, the flash the user chose comes back.
        CameraStandIn.setBattery(app, 5, true);
        ui.await(activity, "the flash again", () -> engine.previewRequest.get(CaptureRequest.CONTROL_AE_MODE) == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
    }

    @Test
    public void theTorchTogglesAndTheFrontCamerasFlashLightsTheScreenForTheShot() throws Exception {
        MainActivity activity = start();
        CameraEngine engine = app.getCameraEngine();
        MainActivityTest.tap(activity, "Capture options");
        MainActivityTest.tap(activity, "Torch");
        ui.await(activity, "the torch", () -> engine.previewRequest.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_TORCH);
        // A second press of the Torch chip turns the torch off.
        ui.await(activity, "the torch chip", () -> AppStart.tap("Capture options") && AppStart.tap("Torch"));
        ui.await(activity, "the torch off", () -> engine.previewRequest.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_OFF);

        // The front camera has no flash unit: a flash shot lights the window at full brightness, then gives it back.
        ui.await(activity, "the switch", () -> AppStart.tap("Switch"));
        ui.await(activity, "the front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()));
        // The window brightness before the shot, to compare with after it.
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        ui.await(activity, "flash ON", () -> AppStart.tap("Capture options") && AppStart.tap("Flash on"));
        ui.await(activity, "the timer", () -> AppStart.tap("Capture options") && AppStart.tap("3"));
        ui.await(activity, "the shutter", () -> AppStart.tap("Shutter"));
        // A screenBrightness of 1f is full brightness.
        ui.await(activity, "the screen flash", () -> activity.getWindow().getAttributes().screenBrightness == 1f);
        ui.await(activity, "the photo", () -> ui.photos().size() == 1);
        // Compared exactly: the saved value must come back unchanged.
        ui.await(activity, "the brightness back", () -> activity.getWindow().getAttributes().screenBrightness == brightness);
    }

    @Test
    public void withManualExposureTheFlashOffersOnlyOffAndOn() throws Exception {
        MainActivity activity = start();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        MainActivityTest.tap(activity, "Capture options");
        List<String> shown = MainActivityTest.texts(activity);
        // Without manual exposure the three flash labels sit directly before the timer's 0.
        assertEquals(List.of("Flash off", "Flash auto", "Flash on"), shown.subList(shown.indexOf("0") - 3, shown.indexOf("0")));

        ui.await(activity, "the PRO mode", () -> AppStart.tap("PRO"));
        // Setting ISO 400 in PRO mode gives manual exposure, which isProMode then reports.
        viewModel.setIso(400);
        ui.await(activity, "manual exposure", () -> viewModel.isProMode());
        MainActivityTest.tap(activity, "Capture options");
        List<String> limited = MainActivityTest.texts(activity);
        // Now only Flash on sits directly before the 0, and no Flash auto appears before it.
        assertEquals(List.of("Flash on", "0"), limited.subList(limited.indexOf("0") - 1, limited.indexOf("0") + 1));
        assertFalse(limited.subList(0, limited.indexOf("0")).contains("Flash auto"));
    }

    @Test
    public void aHighThermalStatusShowsItsWarning() throws Exception {
        MainActivity activity = start();
        // The warning is absent before the thermal status rises.
        assertFalse(MainActivityTest.texts(activity).contains("Camera is limited"));
        CameraStandIn.setThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        ui.await(activity, "the warning", () -> MainActivityTest.texts(activity).contains("Camera is limited"));
    }
}
