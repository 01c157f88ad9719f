package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.provider.MediaStore;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.WindowInsets;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.exifinterface.media.ExifInterface;
import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AspectRatio;
import unnamed.CameraSettingsRepository;
import unnamed.SettingsStore;
import java.io.InputStream;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import sh.hnet.camera.stubs.AppStart;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraEngine;
import unnamed.CameraViewModel;
import unnamed.CaptureMode;

/** MainActivity asks for the camera, then shows the live camera screen in the mode the intent asks for. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Cast so getCameraEngine can be called; the tests inspect the engine through the application
     * rather than through an activity.
     */
    final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    /**
     * Set only by launch. JUnit makes a new instance per test, so it stays null in tests that
     * build CaptureActivity or SecureCameraActivity directly.
     */
    private ActivityController<MainActivity> controller;

    MainActivity launch(Intent intent, boolean granted) throws Exception {
        start(granted);
        // setClass changes the passed intent in place and makes it explicit, so an intent from
        // resolved also reaches MainActivity directly.
        intent.setClass(app, MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        settle(activity);
        return activity;
    }

    /** The intent, once Android resolves it to activity as it does for another app's start, with that class set. */
    Intent resolved(Intent intent, Class<? extends Activity> activity) {
        // MATCH_DEFAULT_ONLY matches the way an implicit start from another app does, so this
        // checks the manifest's intent filters.
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        // The action is the failure message, so a missing filter names the action. A null info
        // compares null with the class name and fails with that message instead of a
        // NullPointerException.
        assertEquals(intent.getAction(), activity.getName(), info == null ? null : info.activityInfo.name);
        return intent.setClass(app, activity);
    }

    /** A new process with the camera stand-in and the camera permission granted or not. */
    void start(boolean granted) throws Exception {
        AppStart.newProcess();
        // The engine registers for camera availability first, as on a device where the cameras exist at boot.
        app.getCameraEngine();
        CameraStandIn.install(app);
        // Waits up to 10 seconds of wall time for at least two cameras, idling the main looper so
        // the availability callbacks are delivered. A timeout ends the loop without failing, so a
        // slow start shows up later as an await timeout.
        long end = System.currentTimeMillis() + 10000;
        while (app.getCameraEngine().cameras().size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The permission is set after the cameras appear but before the caller builds the
        // activity, so the activity sees it from its first check.
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
    }

    /** The haptic feedback the camera screen's Compose view performed last. */
    static int lastHaptic(Activity activity) {
        // The walk goes from the content frame to its first child and then to that child's first
        // child, which is taken as the Compose view. Any change in that nesting breaks the cast or
        // picks the wrong view.
        android.view.View composeView = ((android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        return ((org.robolectric.shadows.ShadowView) org.robolectric.shadow.api.Shadow.extract(composeView)).lastHapticFeedbackPerformed();
    }

    static void settle(Activity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    void await(Activity activity, String what, BooleanSupplier ok) throws Exception {
        // A 30 second wall-clock deadline. The condition is checked before each settle, so a
        // condition that already holds returns at once without settling.
        long end = System.currentTimeMillis() + 30000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                CameraEngine engine = app.getCameraEngine();
                // The message carries the screen's texts and the engine's device, engine state and
                // request state, so a timeout shows where the camera stopped.
                fail("timed out waiting for " + what + "; on screen: " + texts(activity) + "; camera " + engine.cameraDevice
                        + ", " + engine.engineState.getValue() + ", " + engine.requestState.getValue());
            }
            settle(activity);
        }
    }

    /** The texts the screen shows, in all its windows (dialogs included). */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        // Only lines with the "text: " prefix count, with the prefix stripped, so "text: PHOTO"
        // becomes "PHOTO". Other kinds of lines from AppStart.screen are dropped and the order is
        // kept.
        for (String line : AppStart.screen(activity)) {
            if (line.startsWith("text: ")) {
                out.add(line.substring("text: ".length()));
            }
        }
        return out;
    }

    /** The preview runs, and the camera's status card, which takes the touches in the middle for a frame or two after the camera opens, has gone. */
    static boolean previewShown(Activity activity, CameraEngine engine) {
        // Both must hold. A preview request alone is not enough while the connecting card still
        // covers the middle of the screen.
        return engine.previewRequest != null && !texts(activity).contains(activity.getString(R.string.desc_camera_connecting));
    }

    /** Draws the window once, as the display does: a picker lays its values out as it is drawn. */
    static boolean drawn(Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        // Draws into a bitmap the size of the decor view. Bitmap.createBitmap throws on a zero
        // width or height, so the window has to be laid out first.
        decor.draw(new android.graphics.Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so the draw can sit inside an await condition and run once per poll.
        return true;
    }

    /** Taps what shows text, through its click action, as a finger on it would. */
    static void tap(Activity activity, String text) throws Exception {
        // AppStart.tap returns false when no element shows the text. The failure then lists what
        // is on screen, and settle afterwards lets the tap's effects run.
        if (!AppStart.tap(text)) {
            fail("nothing to tap shows " + text + "; on screen: " + texts(activity));
        }
        settle(activity);
    }

    @Test
    public void withoutCameraThePermissionScreenAsksAndGrantingShowsTheCamera() throws Exception {
        // Launched with the camera permission denied.
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), false);
        assertTrue(texts(activity).toString(), texts(activity).contains("Allow camera access"));
        // The first permission in the last request must be the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No camera device is opened while the permission is missing.
        assertEquals(null, app.getCameraEngine().cameraDevice);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Granting alone does not notify the activity, so pause and resume take it through
        // onResume again, now with the permission.
        controller.pause().resume();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
    }

    @Test
    public void withCameraTheScreenRunsThePreviewWithItsControls() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
        // Without a mode or camera extra the screen opens camera id "0".
        assertEquals("0", engine.cameraDevice.getId());
        assertTrue(texts(activity).containsAll(List.of("PHOTO", "VIDEO", "More options")));
        // The camera screen hides the status bars (ApplyScreenFlags).
        assertEquals(0, activity.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars());

        // The mode row and the switch act on the view model.
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        tap(activity, "VIDEO");
        // The mode change lands asynchronously, so the test waits on the view model's state
        // instead of asserting right after the tap.
        await(activity, "video mode", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO);
        tap(activity, "Switch");
        // The switch reopens the engine on camera id "1".
        await(activity, "front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()));
    }

    /** The published JPEGs in DCIM/Camera, by name, with their bytes' size as width x height. */
    List<String> photos() {
        List<String> out = new ArrayList<>();
        // Only rows with IS_PENDING = 0 are listed, so a photo still being written does not count
        // yet.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH},
                MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
            // A null cursor skips the loop and gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // With inJustDecodeBounds only the size is decoded, without pixel memory.
                bounds.inJustDecodeBounds = true;
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                // RELATIVE_PATH ends with a slash, so the path and name join directly. For example
                // "DCIM/Camera/" and "IMG_1.jpg" at 4080 by 3072 give "DCIM/Camera/IMG_1.jpg
                // 4080x3072".
                out.add(cursor.getString(2) + cursor.getString(1) + " " + bounds.outWidth + "x" + bounds.outHeight);
            }
        }
        return out;
    }

    /** Stores one setting, as its row on a settings page does. */
    <T> void setting(Preferences.Key<T> key, T value) throws Exception {
        // runBlocking holds the test thread until DataStore has written the edit. The screen picks
        // up the change later, which is why callers then await its effect.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PreferencesKt.edit(
                SettingsStore.getSettingsStore(app), (prefs, c) -> {
                    ((MutablePreferences) prefs).set(key, value);
                    // The edit block must return Unit to satisfy its Kotlin function type.
                    return Unit.INSTANCE;
                }, cont));
    }

    private Uri photoUri(int index) {
        // Sorted by _ID ascending, so index 0 is the earliest inserted row. Unlike photos, pending
        // rows are not filtered out here.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns._ID)) {
            // The return value is not checked, so an index past the end makes getLong fail.
            cursor.moveToPosition(index);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
    }

    private ExifInterface exif(Uri uri) {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // ExifInterface reads the tags from the stream while it is open. Any IOException is
            // turned into an AssertionError so the test fails.
            return new ExifInterface(in);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShutterSavesAPublishedJpegAndTheCoverOpensIt() throws Exception {
        MediaStoreStandIn.install();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The accelerometer is added before launch so the activity finds it when it registers for
        // orientation.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);
        tap(activity, "Shutter");
        await(activity, "a saved photo", () -> photos().size() == 1);
        // The name is IMG_, eight digits, an underscore and six digits, and the full sensor size
        // is 4080 by 3072.
        assertTrue(photos().toString(), photos().get(0).matches("DCIM/Camera/IMG_\\d{8}_\\d{6}\\.jpg 4080x3072"));
        // Before any sensor event the first shot is tagged as rotated 90 degrees.
        assertEquals(String.valueOf(ExifInterface.ORIENTATION_ROTATE_90), exif(photoUri(0)).getAttribute(ExifInterface.TAG_ORIENTATION));
        // Zero shutter lag, on by default, is in the still request.
        assertEquals(Boolean.TRUE, CameraStandIn.lastRequest.get(CaptureRequest.CONTROL_ENABLE_ZSL));
        // Turned to landscape (gravity along the phone's x axis, the UI orientation snaps to 270°), the photo is upright as taken.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[] {9.81f, 0f, 0f}).build());
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // A null captureJob marks the end of the first shot.
        await(activity, "the first shot's end", () -> viewModel.captureJob == null);
        tap(activity, "Shutter");
        await(activity, "a second photo", () -> photos().size() == 2);
        // After the landscape event the second photo is tagged as normal orientation.
        assertEquals(String.valueOf(ExifInterface.ORIENTATION_NORMAL), exif(photoUri(1)).getAttribute(ExifInterface.TAG_ORIENTATION));

        // The cover shows the new photo and opens it for review.
        long id = ContentUris.parseId(photoUri(1));
        // The cover has to point at the second photo's id before the tap, or review would open an
        // older item.
        await(activity, "the cover", () -> viewModel.galleryState.getValue() != null && ContentUris.parseId(viewModel.galleryState.getValue().uri) == id);
        settle(activity);
        tap(activity, "Last capture");
        // getNextStartedActivity takes the started intent off the queue, so the later check sees
        // only the next start.
        Intent review = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_REVIEW, review.getAction());
        assertEquals(id, ContentUris.parseId(review.getData()));

        // On the lock screen it is the secure review, of this session's captures.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        tap(activity, "Last capture");
        Intent secure = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_REVIEW_SECURE, secure.getAction());
        // Both photos of this session are in the clip data.
        assertEquals(2, secure.getClipData().getItemCount());
        // Item 0 is the newest capture, the second photo.
        assertEquals(id, ContentUris.parseId(secure.getClipData().getItemAt(0).getUri()));
    }

    @Test
    public void aPhotoForAnotherAppIsReviewedAndReturnedAndItsOwnFilesAreRefused() throws Exception {
        // Only start is called, so controller is not set in this test.
        start(true);
        Intent capture = resolved(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CaptureActivity.class);
        // The output URI points into the app's own file provider. The activity refuses it by
        // finishing with RESULT_CANCELED before it shows the camera.
        Activity refused = Robolectric.buildActivity(CaptureActivity.class, new Intent(capture)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("content://sh.hnet.camera.files/capture/x.jpg"))).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());

        // The plain capture intent has no output URI, so the result carries a preview bitmap in
        // "data".
        Activity activity = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);
        tap(activity, "Shutter");
        // "Retake" on screen marks the review step after the shot.
        await(activity, "the review", () -> texts(activity).contains("Retake"));
        tap(activity, "OK");
        await(activity, "the result", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap preview = shadowOf(activity).getResultIntent().getParcelableExtra("data", Bitmap.class);
        // The returned bitmap is scaled so its longer side is 512 pixels.
        assertEquals(512, Math.max(preview.getWidth(), preview.getHeight()));
    }

    @Test
    public void theLockScreenCameraShowsOverTheKeyguardAndClosesWithTheScreen() throws Exception {
        start(true);
        // resolved first checks that the secure still-image action maps to SecureCameraActivity in
        // the manifest.
        Activity activity = Robolectric.buildActivity(SecureCameraActivity.class,
                resolved(new Intent("android.media.action.STILL_IMAGE_CAMERA_SECURE"), SecureCameraActivity.class)).setup().get();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.cameraDevice != null && engine.previewRequest != null);
        // The activity asks to be shown over the keyguard.
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(texts(activity).toString(), texts(activity).contains("PHOTO"));

        // setPackage keeps the broadcast inside the app, and it reaches the activity's receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF).setPackage(app.getPackageName()));
        settle(activity);
        // Turning the screen off finishes the lock-screen camera.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDngGivesWayToItsJpegTwinOnTheCover() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        long taken = System.currentTimeMillis();
        Uri jpeg = null;
        // The JPEG row is inserted first, then the DNG with the same base name, folder and
        // DATE_TAKEN.
        for (String name : new String[] {"IMG_1.jpg", "IMG_1.dng"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, name.endsWith(".dng") ? "image/x-adobe-dng" : "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
            values.put(MediaStore.MediaColumns.DATE_TAKEN, taken);
            Uri row = app.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            // jpeg keeps the first row's URI, the JPEG, and later rows leave it unchanged.
            jpeg = jpeg == null ? row : jpeg;
        }
        long id = ContentUris.parseId(jpeg);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // The cover must settle on the JPEG even though the DNG of the pair was inserted later.
        await(activity, "the JPEG on the cover", () -> viewModel.galleryState.getValue() != null
                && ContentUris.parseId(viewModel.galleryState.getValue().uri) == id);
    }

    @Test
    public void aProShotAt16by9IsA16by9JpegAndAFailedShotLeavesNoRow() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        // The aspect is written to the settings store, as a settings page would write it.
        setting(CameraSettingsRepository.ASPECT_KEY, "SIXTEEN_NINE");
        CameraEngine engine = app.getCameraEngine();
        // The session must be rebuilt at 16:9 before the shot, or the saved size would still be
        // 4:3.
        await(activity, "the 16:9 preview", () -> engine.previewRequest != null && engine.sessionConfig != null
                && engine.sessionConfig.aspectRatio == AspectRatio.SIXTEEN_NINE);
        // PRO may not show in the mode row right away, so the test waits for it.
        await(activity, "the PRO mode", () -> texts(activity).contains("PRO"));
        tap(activity, "PRO");
        CameraStandIn.failingCaptures.set(1);
        tap(activity, "Shutter");
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // Both the used-up failure and the released capture lock mean the failed shot has fully
        // ended.
        await(activity, "the failed shot", () -> CameraStandIn.failingCaptures.get() == 0 && !viewModel.getCaptureLock().isLocked());
        // Queries every external file, pending rows included, so zero rows shows the failed shot
        // removed its row.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
        tap(activity, "Shutter");
        await(activity, "a saved photo", () -> photos().size() == 1);
        // 4080 wide by 2294 high, close to 16:9 (4080 × 9 / 16 = 2295).
        assertTrue(photos().toString(), photos().get(0).endsWith(" 4080x2294"));
    }

    @Test
    public void geotaggingTagsPhotosOnlyWhileItIsOn() throws Exception {
        MediaStoreStandIn.install();
        // The fix has current wall and elapsed times so it counts as recent when the app reads it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Location permissions are granted before launch so that, once geotagging is on, no
        // request dialog is needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);
        tap(activity, "Shutter");
        await(activity, "a saved photo", () -> photos().size() == 1);
        // Geotagging is off by default, so the first photo has no position even though a fix
        // exists.
        assertEquals(null, exif(photoUri(0)).getLatLong());

        setting(CameraSettingsRepository.LOCATION_KEY, true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // The shutter takes a new press once the last photo's save has settled.
        await(activity, "the location", () -> viewModel.currentLocation() != null && viewModel.captureJob == null);
        tap(activity, "Shutter");
        await(activity, "a second photo", () -> photos().size() == 2);
        double[] latLong = exif(photoUri(1)).getLatLong();
        // The coordinates are compared within 1e-4 degrees.
        assertEquals(48.2, latLong[0], 1e-4);
        assertEquals(16.37, latLong[1], 1e-4);
    }

    @Test
    public void theLocationToggleAsksForTheLocationPermissionAndADenialSaysWhy() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);
        // The capture options, which hold the Location toggle, are reached from PRO mode.
        tap(activity, "PRO");
        settle(activity);
        tap(activity, "Capture options");
        tap(activity, "Location");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Fine and coarse location are requested together, fine first.
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), List.of(request.requestedPermissions));
        // Both denied, delivered straight to the activity as the platform's result would be.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        await(activity, "the denial's message", () -> texts(activity).contains("Geotagging needs the location permission"));

        // The answered dialog lets the next request through, as the platform's result dispatch does.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        tap(activity, "Location");
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine granted and coarse denied is enough to turn geotagging on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        await(activity, "geotagging on", () -> viewModel.uiState.getValue().settings.geotagging);
    }

    @Test
    public void aPhotoTakenBeforeTheFirstFixIsTaggedWhenTheFixComes() throws Exception {
        MediaStoreStandIn.install();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        setting(CameraSettingsRepository.LOCATION_KEY, true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // The tracker must already be listening so that a fix arriving later reaches it.
        await(activity, "geotagging", () -> engine.previewRequest != null && viewModel.locationTracker.isListening);
        tap(activity, "Shutter");
        await(activity, "a saved photo", () -> photos().size() == 1);
        // No fix yet, so the saved photo has no position.
        assertEquals(null, exif(photoUri(0)).getLatLong());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation delivers the fix to the registered listeners, unlike
        // setLastKnownLocation.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Each poll reads the EXIF again, so this waits for the file already saved to be rewritten
        // with the position.
        await(activity, "the tag", () -> exif(photoUri(0)).getLatLong() != null);
        assertEquals(16.37, exif(photoUri(0)).getLatLong()[1], 1e-4);
    }

    @Test
    public void videoCameraOpensVideoModeAndTheSelfieShortcutTheFrontCamera() throws Exception {
        // resolved first checks that the video camera action maps to MainActivity.
        MainActivity activity = launch(resolved(new Intent(MediaStore.INTENT_ACTION_VIDEO_CAMERA), MainActivity.class), true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        await(activity, "video mode", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO);

        // The launcher's "Selfie" shortcut (res/xml/shortcuts.xml), as the launcher sends it.
        Intent selfie = null;
        android.content.res.XmlResourceParser shortcuts = app.getResources().getXml(R.xml.shortcuts);
        // The loop stops at the end of the document or once the selfie intent is found.
        for (int event = shortcuts.next(); selfie == null && event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = shortcuts.next()) {
            if (event == org.xmlpull.v1.XmlPullParser.START_TAG && "intent".equals(shortcuts.getName())) {
                Intent intent = Intent.parseIntent(app.getResources(), shortcuts, android.util.Xml.asAttributeSet(shortcuts));
                // Only an intent tag whose START extra is "SELFIE" is kept; other tags leave
                // selfie null and the walk goes on.
                selfie = "SELFIE".equals(intent.getStringExtra("sh.hnet.camera.START")) ? intent : null;
            }
        }
        // newIntent hands the intent to the running activity instead of creating a new one.
        controller.newIntent(selfie);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()) && engine.previewRequest != null);
    }

    @Test
    public void settingsOpenFromTheExtraAndTheOptionsSheetAndBackOrANewIntentReturnsToTheCamera() throws Exception {
        // Settings are opened by the extra while the camera permission is denied.
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).putExtra("sh.hnet.camera.SETTINGS", true), false);
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("Settings", "Photo", "General", "Video")));
        // The camera screen was not started under the settings, so it did not ask for the camera.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        // Granted now so that the camera screen can open without a request after going back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(activity, "Video");
        await(activity, "the Video page", () -> texts(activity).contains("4K video"));

        // The first back leaves the Video page and the second leaves settings for the camera
        // screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        CameraEngine engine = app.getCameraEngine();
        await(activity, "the camera screen", () -> texts(activity).contains("PHOTO") && engine.previewRequest != null);

        // The options sheet leads there too, and the camera is let go while settings show.
        tap(activity, "More options");
        tap(activity, "Settings");
        // Showing settings releases the camera device.
        await(activity, "settings again", () -> texts(activity).contains("General") && engine.cameraDevice == null);

        // A new intent for a mode goes back to the camera screen from any page, and one with the extra opens
        // settings over it.
        tap(activity, "About");
        // The About page does not show "General", which tells it apart from the settings page.
        await(activity, "About", () -> !texts(activity).contains("General"));
        // A START extra brings back the camera screen from the About page and opens camera "1".
        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("sh.hnet.camera.START", "SELFIE"));
        await(activity, "the front camera", () -> engine.cameraDevice != null && "1".equals(engine.cameraDevice.getId()));
        // A SETTINGS extra reopens settings over the camera and releases the device again.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("sh.hnet.camera.SETTINGS", true));
        await(activity, "settings from the intent", () -> texts(activity).contains("General") && engine.cameraDevice == null);
    }

    @Test
    public void anErrorShowsTheErrorCardAndAvailabilityRestoresThePreview() throws Exception {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = app.getCameraEngine();
        await(activity, "preview", () -> engine.previewRequest != null);

        CameraStandIn.reportError(4);
        await(activity, "error card", () -> texts(activity).contains("Camera error"));
        // Camera "0" reported available again makes the engine reopen it and restore the preview.
        CameraStandIn.setAvailable(app, "0", true);
        await(activity, "preview again", () -> engine.previewRequest != null && !texts(activity).contains("Camera error"));
    }

    @Test
    public void aPermanentDenialOpensAppInfo() throws Exception {
        // The "first_run" flag marks the camera as asked before. commit writes it at once, so the
        // activity sees it at launch.
        app.getSharedPreferences("first_run", 0).edit().putBoolean("asked:" + Manifest.permission.CAMERA, true).commit();
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN), false);
        await(activity, "the permission request", () -> shadowOf(activity).getLastRequestedPermission() != null);
        // Asked before, and the answer is no again, without a rationale: the denial is permanent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denied again with no rationale shown, so the screen treats the denial as permanent and
        // offers App info.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        settle(activity);
        tap(activity, "Open App info");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data names the app's own package, so the details page opens for this app.
        assertEquals("package:sh.hnet.camera", started.getDataString());
    }
}
