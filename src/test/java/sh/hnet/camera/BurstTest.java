/*
 * Robolectric tests of burst capture against MediaStoreStandIn, each launching MainActivity
 * through the MainActivityTest helper. Two tests hold the shutter after the preview is up; the
 * third seeds the no-backup burst folder with a manifest and three JPEG frames before the launch.
 * Each then waits until the burst folder is empty and hands the saved photo list to assertCover,
 * which checks every name against FRAME, a single cover and the gallery's count.
 */
package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import androidx.lifecycle.ViewModelProvider;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sh.hnet.camera.stubs.AppStart;
import sh.hnet.camera.stubs.CameraStandIn;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraEngine;
import unnamed.CameraViewModel;
import unnamed.CoverEntry;

/** Holding the shutter takes a burst: its frames go through the burst folder into DCIM/Camera under one prefix, the first one the cover. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BurstTest {
    /**
     * Holds the launch, await, photos and app helpers; JUnit makes a new test object for each
     * test, so each test gets its own.
     */
    private final MainActivityTest main = new MainActivityTest();
    /**
     * Group 1 is the shared prefix, then come a three-digit frame number and an optional _COVER,
     * and the listing must end in the 4080x3072 size; for
     * IMG_11111111_222222222_BURST003_COVER.jpg group 1 is IMG_11111111_222222222_BURST and group
     * 2 is _COVER.
     */
    private static final Pattern FRAME = Pattern.compile("DCIM/Camera/(IMG_\\d{8}_\\d{9}_BURST)\\d{3}(_COVER)?\\.jpg 4080x3072");
    /**
     * Group 1 is the quoted id of the first BurstID attribute found in a file's text.
     */
    private static final Pattern BURST_ID = Pattern.compile("GCamera:BurstID=\"([^\"]+)\"");

    @Test
    public void aHeldShutterSavesEveryFrameUnderOnePrefixWithOneCover() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "preview", () -> engine.previewRequest != null);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        assertTrue(AppStart.hold(activity, "Shutter", 3000));
        // An empty burst folder means every frame has left the staging folder for the store.
        main.await(activity, "the burst saved", () -> viewModel.captureJob == null && burstFolder().length == 0);
        List<String> photos = main.photos();
        // Only a lower bound: how many frames a 3 s hold yields depends on timing.
        assertTrue(photos.toString(), photos.size() >= 2);
        assertCover(photos, viewModel, activity);
        // Every 10th frame of a burst ticks; from the 150th the haptic marks the long burst.
        viewModel.getLongBurst().tryEmit(true);
        main.await(activity, "the long burst", () -> MainActivityTest.lastHaptic(activity) == android.view.HapticFeedbackConstants.GESTURE_END);
        viewModel.getLongBurst().tryEmit(false);
        main.await(activity, "the tick", () -> MainActivityTest.lastHaptic(activity) == android.view.HapticFeedbackConstants.SEGMENT_FREQUENT_TICK);
        // Each frame's XMP names the same burst.
        Set<String> ids = new HashSet<>();
        // Only rows with IS_PENDING = 0, that is finished saves, are read, and only their _ID.
        try (Cursor cursor = main.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
            while (cursor.moveToNext()) {
                try (InputStream in = main.app.getContentResolver().openInputStream(
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))) {
                    // ISO-8859-1 maps every byte to one char, so the binary JPEG decodes without
                    // error and the ASCII XMP text stays matchable.
                    Matcher id = BURST_ID.matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
                    // A frame with no id adds null, which the check below rejects.
                    ids.add(id.find() ? id.group(1) : null);
                }
            }
        }
        assertTrue(ids.toString(), ids.size() == 1 && !ids.contains(null));
    }

    @Test
    public void aBurstStopsWhenLessThan400MiBOfStorageAreLeft() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "preview", () -> engine.previewRequest != null);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // A second into the burst the storage runs low; the burst ends while the shutter is still held.
        AtomicBoolean stoppedWhileHeld = new AtomicBoolean();
        Thread storage = new Thread(() -> {
            try {
                Thread.sleep(1000);
                // 300L << 20 is 314,572,800 bytes, 300 MiB, under the 400 MiB limit the test
                // names.
                CameraStandIn.freeBytes = 300L << 20;
                // Polls every 50 ms for at most 100 rounds, about 5 s, so with the first second it
                // ends by about 6 s, before the 7 s hold does; a true reading was therefore taken
                // while the shutter was held.
                for (int i = 0; i < 100 && !stoppedWhileHeld.get(); i++) {
                    Thread.sleep(50);
                    stoppedWhileHeld.set(engine.burst == null && viewModel.getBurstCount().getValue() == null);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag the sleep cleared.
                Thread.currentThread().interrupt();
            }
        });
        storage.start();
        try {
            assertTrue(AppStart.hold(activity, "Shutter", 7000));
        } finally {
            // In finally so the thread has finished and the 64 GiB (64L << 30) of free space is
            // back even when the hold fails, leaving later tests with room.
            storage.join();
            CameraStandIn.freeBytes = 64L << 30;
        }
        assertTrue(stoppedWhileHeld.get());
        main.await(activity, "the burst saved", () -> viewModel.captureJob == null && burstFolder().length == 0);
        assertCover(main.photos(), viewModel, activity);
    }

    @Test
    public void aBurstLeftInTheBurstFolderIsSavedAtTheNextStart() throws Exception {
        MediaStoreStandIn.install();
        // This process's own start has looked at the (empty) burst folder.
        main.app.getBurstQueue();
        // Gives that start's scan time to finish before the files below appear.
        Thread.sleep(500);
        // An earlier run put aside three frames and stopped before it saved them.
        File folder = new File(main.app.getNoBackupFilesDir(), "burst");
        folder.mkdirs();
        String id = "0b7c5d1e-2f3a-4b5c-8d9e-0f1a2b3c4d5e";
        // The manifest is named by the id with the .burst suffix; the frames below share the same
        // id stem.
        Files.write(new File(folder, id + ".burst").toPath(), "1700000000000\n-\n0\n".getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = Bitmap.createBitmap(4080, 3072, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        for (int i = 0; i < 3; i++) {
            // Frame names are the id, the index and a number that grows by 100 per frame, so the
            // third is id_2_1700000000200.jpg.
            File frame = new File(folder, id + "_" + i + "_" + (1700000000000L + 100 * i) + ".jpg");
            Files.write(frame.toPath(), jpeg.toByteArray());
            frame.setLastModified(System.currentTimeMillis() - 60000);
        }
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        main.await(activity, "the burst recovered", () -> main.photos().size() == 3 && burstFolder().length == 0);
        assertCover(main.photos(), viewModel, activity);
    }

    /** All photos are frames of one burst, exactly one of them its cover, and the cover shows their count. */
    private void assertCover(List<String> photos, CameraViewModel viewModel, MainActivity activity) throws Exception {
        String prefix = null;
        int covers = 0;
        for (String photo : photos) {
            Matcher frame = FRAME.matcher(photo);
            assertTrue(photos.toString(), frame.matches());
            assertTrue(photos.toString(), prefix == null || prefix.equals(frame.group(1)));
            prefix = frame.group(1);
            covers += frame.group(2) != null ? 1 : 0;
        }
        assertEquals(photos.toString(), 1, covers);
        // The gallery state may update after the files are saved, so its count is awaited rather
        // than read once.
        main.await(activity, "the cover's count", () -> {
            CoverEntry cover = viewModel.galleryState.getValue();
            return cover != null && cover.imageCount == photos.size();
        });
    }

    private File[] burstFolder() {
        File[] files = new File(main.app.getNoBackupFilesDir(), "burst").listFiles();
        // listFiles returns null when the folder is missing or not a directory; the empty array
        // lets callers treat that as an empty folder.
        return files != null ? files : new File[0];
    }
}
