package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.AspectRatio;
import unnamed.CameraEngine;
import unnamed.CameraSettingsRepository;
import unnamed.CameraViewModel;
import unnamed.CaptureMode;

/** Night, RAW (DNG) and 50 MP captures, through MainActivity on the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NightRawTest {
    private final MainActivityTest main = new MainActivityTest();

    /** The camera screen at 16:9, in mode (its label in the mode row), with raw mode set. */
    private MainActivity launch(String mode, String rawMode) throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        main.setting(CameraSettingsRepository.ASPECT_KEY, "SIXTEEN_NINE");
        main.setting(CameraSettingsRepository.RAW_MODE_KEY, rawMode);
        CameraEngine engine = main.app.getCameraEngine();
        // The mode's label must be drawn before tap can find it, and the session must already be
        // 16:9, so later size checks see the new aspect and not the default one.
        main.await(activity, "the 16:9 preview", () -> engine.previewRequest != null && engine.sessionConfig != null
                && engine.sessionConfig.aspectRatio == AspectRatio.SIXTEEN_NINE && MainActivityTest.texts(activity).contains(mode));
        MainActivityTest.tap(activity, mode);
        // mode must be spelled exactly like a CaptureMode constant, because the same string serves
        // as the tapped label and as the argument to valueOf.
        main.await(activity, mode, () -> engine.previewRequest != null && engine.sessionConfig.mode == CaptureMode.valueOf(mode));
        return activity;
    }

    /** The published items in DCIM/Camera: name, then the DNGs' default crop (origin, size) as their tags read. */
    private List<String> items() {
        List<String> out = new ArrayList<>();
        try (Cursor cursor = main.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE},
                MediaStore.MediaColumns.IS_PENDING + " = 0", null, MediaStore.MediaColumns._ID)) {
            while (cursor.moveToNext()) {
                String item = cursor.getString(1) + " " + cursor.getString(2);
                if (cursor.getString(2).equals("image/x-adobe-dng")) {
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    try (InputStream in = main.app.getContentResolver().openInputStream(uri)) {
                        ByteBuffer dng = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                        // Tags 50719 and 50720 hold the default crop origin and size. Each decodes
                        // as "x/1,y/1", for example "0/1,390/1 4080/1,2294/1".
                        item += " crop " + tiffValues(dng, 50719) + " " + tiffValues(dng, 50720);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                }
                out.add(item);
            }
        }
        return out;
    }

    /** The two (signed) rational values of tag in the first IFD of a little-endian TIFF, as n/d,n/d. */
    private static String tiffValues(ByteBuffer tiff, int tag) {
        // The parse assumes little-endian TIFF. Offset 4 of the header holds the first IFD's
        // offset, and the IFD starts with a 16-bit entry count followed by 12-byte entries: tag
        // (2), type (2), count (4), then value or offset (4).
        int ifd = tiff.getInt(4);
        for (int i = 0; i < tiff.getShort(ifd); i++) {
            int entry = ifd + 2 + i * 12;
            // The tag is read as an unsigned 16-bit value. Tags such as 50719 are above 32767 and
            // would come out negative from a plain getShort.
            if ((tiff.getShort(entry) & 0xffff) == tag) {
                // Two rationals take 16 bytes, more than the 4-byte value field holds, so that
                // field is an offset to four 32-bit ints: numerator and denominator of each value.
                int at = tiff.getInt(entry + 8);
                return tiff.getInt(at) + "/" + tiff.getInt(at + 4) + "," + tiff.getInt(at + 8) + "/" + tiff.getInt(at + 12);
            }
        }
        // A missing tag gives null, which the caller's string concatenation turns into the text
        // "null".
        return null;
    }

    /** Clicks the last Compose node under view that shows text (through its clickable parent); false if none. */
    private static boolean tapLast(View view, String text) {
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the view drawn on top wins when several
            // show the same text. Here that is the suggestion's NIGHT over the mode row's NIGHT.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                if (tapLast(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        SemanticsNode node = view instanceof ViewRootForTest
                ? last(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        // The text node itself is often not clickable, so the search climbs parents until one has
        // an OnClick action and returns that action's result.
        for (; node != null; node = node.getParent()) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                return node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            }
        }
        return false;
    }

    /**
     * Finds the deepest, last-ordered semantics node whose text is exactly text, or null. The Text
     * property is a list, so its toString "[NIGHT]" only matches a node with that single text.
     */
    private static SemanticsNode last(SemanticsNode node, String text) {
        List<SemanticsNode> children = node.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            SemanticsNode found = last(children.get(i), text);
            if (found != null) {
                return found;
            }
        }
        boolean shows = node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().equals("[" + text + "]");
        return shows ? node : null;
    }

    @Test
    public void aNightShotSavesOneCroppedJpegAndOneWithNoFrameIn15sFails() throws Exception {
        MainActivity activity = launch("NIGHT", "OFF");
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        MainActivityTest.tap(activity, "Shutter");
        // The await polls until exactly one photo has appeared.
        main.await(activity, "the night photo", () -> main.photos().size() == 1);
        // The extension's 4:3 frame cropped to 16:9; the still request also fills the postview.
        assertTrue(main.photos().toString(), main.photos().get(0).matches("DCIM/Camera/IMG_\\d{8}_\\d{6}\\.jpg 4080x2295"));
        // Two targets mean the JPEG output and the postview surface.
        assertEquals(2, CameraStandIn.lastRequest.getTargets().size());
        assertEquals(95, (int) CameraStandIn.lastRequest.get(CaptureRequest.JPEG_QUALITY));

        // No frame within 15 s: the shot fails and nothing is saved.
        CameraStandIn.nightFramesWithheld = true;
        // The flag is set before waiting, so the next night session already withholds frames. The
        // regular session has to come back before the shutter is drawn again.
        main.await(activity, "the regular session again", () -> !viewModel.uiState.getValue().nightCaptureActive
                && main.app.getCameraEngine().captureSession != null);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the night shot", () -> main.app.getCameraEngine().extensionSession != null);
        // Advancing 14 s stays under the 15 s limit, so the shot must still be active. The next 2
        // s bring the total to 16 s, which passes the limit and should fail the shot.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        MainActivityTest.settle(activity);
        assertTrue(viewModel.uiState.getValue().nightCaptureActive);
        // The extension's progress shows while the frame processes.
        assertTrue(MainActivityTest.texts(activity).contains("50 %"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.await(activity, "the failure", () -> viewModel.uiState.getValue().nightFailed);
        main.await(activity, "its message", () -> MainActivityTest.texts(activity).contains("Photo not saved"));
        // The count is still the first shot's single photo, so the failed shot saved nothing.
        assertEquals(1, main.photos().size());
    }

    @Test
    public void aDarkPreviewSuggestsNightAndTheSuggestionSwitchesToNight() throws Exception {
        MainActivity activity = launch("PHOTO", "OFF");
        CameraEngine engine = main.app.getCameraEngine();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        CameraStandIn.aeState = CameraMetadata.CONTROL_AE_STATE_FLASH_REQUIRED;
        try {
            // Two frames are enough for the suggestion to appear.
            CameraStandIn.streamFrames(engine, 2);
            main.await(activity, "the suggestion", () -> MainActivityTest.texts(activity).contains("Low light: try Night mode"));
            // The suggestion's action, drawn over the mode row's NIGHT.
            assertTrue(tapLast(activity.getWindow().getDecorView(), "NIGHT"));
            main.await(activity, "NIGHT", () -> viewModel.uiState.getValue().mode == CaptureMode.NIGHT);
            // The suggestion must go away once NIGHT is selected.
            assertFalse(MainActivityTest.texts(activity).contains("Low light: try Night mode"));
        } finally {
            CameraStandIn.aeState = CameraMetadata.CONTROL_AE_STATE_CONVERGED;
        }
    }

    @Test
    public void rawSavesADngNextToTheJpegCroppedToTheAspectAndAFailedCropKeepsIt() throws Exception {
        // The last known GPS fix and the location permissions are set before launch, so the view
        // model can read the location as soon as the location setting is turned on.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(main.app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(main.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = launch("PRO", "RAW");
        main.setting(CameraSettingsRepository.LOCATION_KEY, true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        main.await(activity, "the RAW session and the location", () -> main.app.getCameraEngine().rawOutput != null && viewModel.currentLocation() != null);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the JPEG and the DNG", () -> items().size() == 2);
        List<String> items = items();
        // base is the JPEG's name without its extension. The DNG must share it.
        String base = items.get(0).substring(0, items.get(0).indexOf(".jpg"));
        assertTrue(items.toString(), items.get(0).matches("IMG_\\d{8}_\\d{6}\\.jpg image/jpeg"));
        // The sensor's 4080x3072 frame, its default crop rewritten to the middle 16:9 part.
        assertEquals(base + ".dng image/x-adobe-dng crop 0/1,390/1 4080/1,2294/1", items.get(1));
        assertEquals("4080x3072 GPS 48.2,16.37", CameraStandIn.DNG_LOG.get(CameraStandIn.DNG_LOG.size() - 1));

        // A crop the rewrite does not take: the DNG keeps the whole frame.
        CameraStandIn.dngCropType = 10;
        // The shutter is pressed again only once the previous capture job is cleared and the
        // capture lock is free, and then 1 s more is idled.
        main.await(activity, "the next shot", () -> viewModel.captureJob == null && !viewModel.getCaptureLock().isLocked());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "the second JPEG and DNG", () -> items().size() == 4);
        // Index 3 is the second shot's DNG. Its crop stays the whole 4080x3072 frame from origin
        // 0,0.
        assertTrue(items().toString(), items().get(3).endsWith(".dng image/x-adobe-dng crop 0/1,0/1 4080/1,3072/1"));
    }

    @Test
    public void mp50PinsTheZoomAndTakesOneCaptureAtATime() throws Exception {
        MainActivity activity = launch("PRO", "OFF");
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // Zoom is set to 2 first, so the check after the MP50 switch shows the zoom being reset to
        // 1.0 and not just left at its default.
        viewModel.setZoomRatio(2.0, false);
        main.await(activity, "zoom 2", () -> viewModel.uiState.getValue().zoomRatio == 2.0);
        viewModel.setResolution(unnamed.SamplingMode.MP50);
        CameraEngine engine = main.app.getCameraEngine();
        // The MP50 session is recognised by a raw reader 8160 wide.
        main.await(activity, "the 50 MP session", () -> engine.rawOutput != null && engine.rawOutput.imageReader.getWidth() == 8160);
        assertEquals(1.0, viewModel.uiState.getValue().zoomRatio, 0.0);
        // Asking for zoom 3 while MP50 is active must leave it at 1.0.
        viewModel.setZoomRatio(3.0, false);
        MainActivityTest.settle(activity);
        assertEquals(1.0, viewModel.uiState.getValue().zoomRatio, 0.0);

        MainActivityTest.tap(activity, "Shutter");
        // One high-resolution slot exists. It drops to 0 while the capture runs and comes back to
        // 1 when it ends.
        main.await(activity, "the capture", () -> viewModel.getHighResCaptureSlots().getAvailablePermits() == 0);
        main.await(activity, "the JPEG and the 50 MP DNG", () -> items().size() == 2);
        // The full 8160x6144 frame, with nothing cropped.
        assertTrue(items().toString(), items().get(1).endsWith(".dng image/x-adobe-dng crop 0/1,0/1 8160/1,6144/1"));
        // The best preview size leaves zero shutter lag off.
        assertEquals(Boolean.FALSE, CameraStandIn.lastRequest.get(CaptureRequest.CONTROL_ENABLE_ZSL));
        main.await(activity, "the slot back", () -> viewModel.getHighResCaptureSlots().getAvailablePermits() == 1);
    }
}
