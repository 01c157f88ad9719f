package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.params.MeteringRectangle;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import sh.hnet.camera.stubs.AppStart;
import unnamed.CaptureMode;
import unnamed.CameraSettingsRepository;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModelProvider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraEngine;
import unnamed.CameraViewModel;
import unnamed.SettingsStore;

/** PRO mode: the values picked reach the capture request; metering solves what is left on auto. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProModeTest {
    private final MainActivityTest main = new MainActivityTest();

    /** Opens PRO with the preview streaming analysis frames, so that metering runs. */
    private MainActivity launchPro() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = main.app.getCameraEngine();
        // The PRO label must be drawn before it can be tapped.
        main.await(activity, "the PRO mode", () -> engine.previewRequest != null && MainActivityTest.texts(activity).contains("PRO"));
        MainActivityTest.tap(activity, "PRO");
        // Metering only runs on analysis frames, so some are pushed right away.
        CameraStandIn.streamFrames(engine, 4);
        return activity;
    }

    /** Streams preview frames until the preview request satisfies ok, then takes a photo and gives its request. */
    private CaptureRequest shoot(MainActivity activity, java.util.function.Predicate<CaptureRequest> ok) throws Exception {
        CameraEngine engine = main.app.getCameraEngine();
        // The await re-evaluates this lambda until it returns true. Each check pushes one more
        // frame, so metering moves forward while the test waits for the request.
        main.await(activity, "the preview request", () -> {
            CameraStandIn.streamFrames(engine, 1);
            return engine.previewRequest != null && ok.test(engine.previewRequest);
        });
        // Metering settles: the solved value stays put from frame to frame.
        CameraStandIn.streamFrames(engine, 12);
        int photos = main.photos().size();
        // lastRequest is cleared so that a non-null result can only come from this capture. The
        // photo count is taken first, so the await waits for exactly one new photo.
        CameraStandIn.lastRequest = null;
        new ViewModelProvider(activity).get(CameraViewModel.class).startCapture();
        main.await(activity, "a saved photo", () -> main.photos().size() == photos + 1);
        return CameraStandIn.lastRequest;
    }

    @Test
    public void theIsoOrShutterPickedIsInTheRequestAndMeteringSolvesTheOther() throws Exception {
        MainActivity activity = launchPro();
        // ISO through its picker.
        main.await(activity, "the preview", () -> MainActivityTest.previewShown(activity, main.app.getCameraEngine()));
        MainActivityTest.tap(activity, "ISO");
        // AppStart.tap returns false until "400" is drawn in the picker, so the await retries
        // until the tap lands.
        main.await(activity, "ISO 400 in the picker", () -> MainActivityTest.drawn(activity) && AppStart.tap("400"));
        // A focus distance of 2.0 diopters turns AF off with a lens distance of 2.0, as checked
        // below.
        new ViewModelProvider(activity).get(CameraViewModel.class).setFocusDistance(2.0);
        CaptureRequest isoFixed = shoot(activity, r -> Integer.valueOf(400).equals(r.get(CaptureRequest.SENSOR_SENSITIVITY)));
        assertNotNull(isoFixed);
        assertEquals(CameraMetadata.CONTROL_AE_MODE_OFF, (int) isoFixed.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(400, (int) isoFixed.get(CaptureRequest.SENSOR_SENSITIVITY));
        assertEquals(CameraMetadata.CONTROL_AF_MODE_OFF, (int) isoFixed.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(2.0f, isoFixed.get(CaptureRequest.LENS_FOCUS_DISTANCE), 1e-6f);
        long time = isoFixed.get(CaptureRequest.SENSOR_EXPOSURE_TIME);
        // With ISO fixed, AE is off and metering picks the exposure time. The test only needs it
        // to fall between 14 µs and 250 ms.
        assertTrue(CameraStandIn.describe(isoFixed), time > 14_000L && time < 250_000_000L);

        // With the shutter fixed and ISO on auto, ISO is solved for the same exposure from the same metering.
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // Doubling the shutter with ISO back on auto should halve the solved ISO for the same
        // exposure. For example, 400 × t = ISO × 2t gives ISO 200, accepted within ±20.
        viewModel.setExposureTime(time * 2);
        viewModel.setIso(null);
        // The preview must show the doubled time and an ISO other than 400 before the shot, so the
        // capture does not use stale values.
        CaptureRequest shutterFixed = shoot(activity, r -> Long.valueOf(time * 2).equals(r.get(CaptureRequest.SENSOR_EXPOSURE_TIME))
                && !Integer.valueOf(400).equals(r.get(CaptureRequest.SENSOR_SENSITIVITY)));
        assertEquals(CameraMetadata.CONTROL_AE_MODE_OFF, (int) shutterFixed.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(time * 2, (long) shutterFixed.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(CameraStandIn.describe(shutterFixed), 200, shutterFixed.get(CaptureRequest.SENSOR_SENSITIVITY), 20);
    }

    /** Runs the long-click action of the node described by the text. */
    private static boolean longClick(SemanticsNode node, String description) {
        // Checks the node before its children, so the first match in tree order is the one
        // clicked. ContentDescription is a list, so contains needs an element equal to
        // description. The matched node is assumed to carry an OnLongClick action.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) {
            node.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (longClick(child, description)) {
                return true;
            }
        }
        return false;
    }

    /** The settings store as it stands now. */
    private Preferences stored() {
        try {
            // Blocks until the settings DataStore emits its first value, the current preferences.
            // This lets awaits compare stored keys directly.
            return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> FlowKt.first(SettingsStore.getSettingsStore(main.app).getData(), cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aLongPressOnAControlResetsTheProValuesAndUndoRestoresThem() throws Exception {
        MainActivity activity = launchPro();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        viewModel.setIso(400);
        viewModel.setExposureTime(20_000_000L);
        // The await makes sure both values are written before the reset, so a stored 0 afterwards
        // can only come from the long press.
        main.await(activity, "the stored values", () -> Integer.valueOf(400).equals(stored().get(CameraSettingsRepository.PRO_ISO_KEY))
                && Long.valueOf(20_000_000L).equals(stored().get(CameraSettingsRepository.PRO_SHUTTER_KEY)));
        // The white balance control, by its description.
        assertTrue(longClick(((ViewRootForTest) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0))
                .getSemanticsOwner().getUnmergedRootSemanticsNode(), "Colour temperature"));
        // Zero for both keys is the reset state, and the Undo action must be offered with it.
        main.await(activity, "the reset with Undo", () -> Integer.valueOf(0).equals(stored().get(CameraSettingsRepository.PRO_ISO_KEY))
                && Long.valueOf(0).equals(stored().get(CameraSettingsRepository.PRO_SHUTTER_KEY)) && MainActivityTest.texts(activity).contains("Undo"));
        MainActivityTest.tap(activity, "Undo");
        main.await(activity, "the restored values", () -> Integer.valueOf(400).equals(stored().get(CameraSettingsRepository.PRO_ISO_KEY))
                && Long.valueOf(20_000_000L).equals(stored().get(CameraSettingsRepository.PRO_SHUTTER_KEY)));
    }

    /** The phone held upright, turned back by degrees about its horizontal axis: what the gravity sensor reports. */
    private void tilt(double degrees) {
        SensorManager sensors = main.app.getSystemService(SensorManager.class);
        Sensor gravity = sensors.getDefaultSensor(Sensor.TYPE_GRAVITY);
        // Gravity of 9.81 is split between y and z by the angle. 0° gives (0, 9.81, 0). 5° gives z
        // ≈ 0.86, and 15° gives z ≈ 2.54 and y ≈ 9.48.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {
            0f, (float) (9.81 * Math.cos(Math.toRadians(degrees))), (float) (9.81 * Math.sin(Math.toRadians(degrees)))}).build());
    }

    @Test
    public void aTapSetsTheRegionsAndATiltOrAModeChangeReleasesThem() throws Exception {
        // The gravity sensor is added before launch, so the app finds one to listen to.
        shadowOf(main.app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GRAVITY));
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "preview", () -> MainActivityTest.previewShown(activity, engine));
        tilt(0);
        // Tapping at 50% across and 40% down, above the middle of the preview.
        AppStart.tapAt(activity, 0.5f, 0.4f);
        main.await(activity, "the regions", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_AF_REGIONS) != null);
        MeteringRectangle[] regions = engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS);
        assertEquals(1, regions.length);
        // Above the middle of the upright preview is left of the middle on the sensor, turned by 90°.
        assertTrue(regions[0].toString(), regions[0].getX() + regions[0].getWidth() / 2 < 2040 && regions[0].getY() < 1536
                && regions[0].getY() + regions[0].getHeight() > 1536);

        // A 5° tilt must keep the regions and a 15° tilt must release them, so the release point
        // lies between the two.
        tilt(5);
        MainActivityTest.settle(activity);
        assertNotNull(engine.previewRequest.get(CaptureRequest.CONTROL_AF_REGIONS));
        tilt(15);
        main.await(activity, "released regions", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_AF_REGIONS) == null);

        AppStart.tapAt(activity, 0.5f, 0.4f);
        main.await(activity, "the regions again", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS) != null);
        // Switching to VIDEO must drop the regions set by the second tap.
        MainActivityTest.tap(activity, "VIDEO");
        main.await(activity, "regions released in VIDEO", () -> engine.previewRequest != null
                && engine.sessionConfig.mode == CaptureMode.VIDEO && engine.previewRequest.get(CaptureRequest.CONTROL_AE_REGIONS) == null);
    }
    @Test
    public void whiteBalanceInKelvinGivesGainsAndATransformFromTheCalibration() throws Exception {
        MainActivity activity = launchPro();
        CameraEngine engine = main.app.getCameraEngine();
        main.setting(CameraSettingsRepository.PRO_KELVIN_KEY, 6500);
        // Setting 6500 K must switch AWB off and send both gains and a colour transform.
        main.await(activity, "the gains", () -> engine.previewRequest != null && engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS) != null);
        assertEquals(CameraMetadata.CONTROL_AWB_MODE_OFF, (int) engine.previewRequest.get(CaptureRequest.CONTROL_AWB_MODE));
        assertEquals(CameraMetadata.COLOR_CORRECTION_MODE_TRANSFORM_MATRIX, (int) engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_MODE));
        assertNotNull(engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_TRANSFORM));
        RggbChannelVector daylight = engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS);
        // Warmer light needs less red and more blue.
        main.setting(CameraSettingsRepository.PRO_KELVIN_KEY, 3000);
        // The await waits for gains that differ from the 6500 K ones before comparing them.
        main.await(activity, "the gains for 3000 K", () -> engine.previewRequest != null && !daylight.equals(engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS)));
        RggbChannelVector warm = engine.previewRequest.get(CaptureRequest.COLOR_CORRECTION_GAINS);
        assertTrue(daylight + " " + warm, warm.getRed() < daylight.getRed() && warm.getBlue() > daylight.getBlue());
    }

    @Test
    public void aLongExposureShowsItsProgressAndBlocksModeChangesUntilItsPhotoIsSaved() throws Exception {
        MainActivity activity = launchPro();
        CameraEngine engine = main.app.getCameraEngine();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        viewModel.setExposureTime(1_000_000_000L);
        main.await(activity, "the 1 s exposure", () -> engine.previewRequest != null && Long.valueOf(1_000_000_000L).equals(engine.previewRequest.get(CaptureRequest.SENSOR_EXPOSURE_TIME)));
        int photos = main.photos().size();
        CameraStandIn.holdCaptures = true;
        try {
            viewModel.startCapture();
            main.await(activity, "the exposure's progress", () -> MainActivityTest.texts(activity).contains("Long exposure: 1 s"));
            MainActivityTest.tap(activity, "VIDEO");
            // The VIDEO tap during the exposure is ignored.
            assertEquals(CaptureMode.PRO, viewModel.uiState.getValue().mode);
        } finally {
            CameraStandIn.releaseCaptures();
        }
        main.await(activity, "the saved photo", () -> main.photos().size() == photos + 1);
        main.await(activity, "the progress gone", () -> !MainActivityTest.texts(activity).contains("Long exposure: 1 s"));
        // After the photo is saved and the progress label is gone, the same tap switches mode.
        MainActivityTest.tap(activity, "VIDEO");
        main.await(activity, "VIDEO", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO);
    }

    @Test
    public void theFocusControlShowsTheDistanceInCentimetresMetresOrInfinity() throws Exception {
        MainActivity activity = launchPro();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // Diopters are one over metres: 2 is 50 cm, 0.25 is 4 m, 0 is infinity.
        // While the focus control is open, the preview analysis runs the focus peaking.
        MainActivityTest.tap(activity, "Focus");
        viewModel.setFocusDistance(2.0);
        main.await(activity, "50 cm", () -> MainActivityTest.texts(activity).contains("50 cm"));
        // The test waits for the frame analyzer's paused flag once the focus control is open.
        main.await(activity, "the peaking", () -> viewModel.frameAnalyzer.paused);
        viewModel.setFocusDistance(0.25);
        main.await(activity, "4 m", () -> MainActivityTest.texts(activity).contains("4 m"));
        viewModel.setFocusDistance(0.0);
        // U+221E is the infinity sign shown for 0 diopters.
        main.await(activity, "infinity", () -> MainActivityTest.texts(activity).contains("\u221e"));
    }

    /** The kelvin the white balance control shows, or -1 while it shows none. */
    private static int shownKelvin(MainActivity activity) {
        for (String text : MainActivityTest.texts(activity)) {
            // The first text that is digits followed by " K" wins. For "5200 K", dropping the last
            // two characters gives 5200.
            if (text.matches("\\d+ K")) {
                return Integer.parseInt(text.substring(0, text.length() - 2));
            }
        }
        return -1;
    }

    @Test
    public void withWhiteBalanceOnAutoTheControlShowsTheKelvinEstimatedFromThePreview() throws Exception {
        try {
            MainActivity activity = launchPro();
            CameraEngine engine = main.app.getCameraEngine();
            main.await(activity, "an estimated kelvin", () -> {
                CameraStandIn.streamFrames(engine, 1);
                return shownKelvin(activity) > 0;
            });
            int daylight = shownKelvin(activity);
            // Less red gain against blue: the light itself is redder, so warmer.
            CameraStandIn.autoGains = new android.hardware.camera2.params.RggbChannelVector(1.4f, 1f, 1f, 2.4f);
            main.await(activity, "a warmer estimate", () -> {
                CameraStandIn.streamFrames(engine, 1);
                return shownKelvin(activity) > 0 && shownKelvin(activity) < daylight;
            });
        } finally {
            CameraStandIn.autoGains = new android.hardware.camera2.params.RggbChannelVector(2.0f, 1f, 1f, 1.6f);
        }
    }

    @Test
    public void withoutTheCalibrationWhiteBalanceInKelvinTakesTheNearestAwbMode() throws Exception {
        // Without calibration the kelvin value cannot become gains, so the nearest AWB mode is
        // used instead. The static flag is restored in finally.
        CameraStandIn.calibrated = false;
        try {
            MainActivity activity = launchPro();
            CameraEngine uncalibrated = main.app.getCameraEngine();
            main.setting(CameraSettingsRepository.PRO_KELVIN_KEY, 5000);
            // A one-element array lets the lambda keep the request it matched, so the asserts
            // check that exact request.
            CaptureRequest[] request = new CaptureRequest[1];
            main.await(activity, "the AWB mode", () -> (request[0] = uncalibrated.previewRequest) != null
                    && Integer.valueOf(CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT).equals(request[0].get(CaptureRequest.CONTROL_AWB_MODE)));
            assertEquals(CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT, (int) request[0].get(CaptureRequest.CONTROL_AWB_MODE));
            assertEquals(null, request[0].get(CaptureRequest.COLOR_CORRECTION_GAINS));
        } finally {
            CameraStandIn.calibrated = true;
        }
    }
}
