package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import android.database.Cursor;
import android.provider.MediaStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraEngine;
import unnamed.RecordingSession;

/** VIDEO mode records from the shutter into MediaStore Video, with sound when RECORD_AUDIO is granted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    private final MainActivityTest main = new MainActivityTest();

    @Test
    public void theShutterStartsAndStopsARecordingThatIsPublished() throws Exception {
        MediaStoreStandIn.install();
        MainActivity activity = main.launch(new Intent(Intent.ACTION_MAIN), true);
        shadowOf(main.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        CameraEngine engine = main.app.getCameraEngine();
        main.await(activity, "preview", () -> engine.previewRequest != null);
        MainActivityTest.tap(activity, "VIDEO");
        main.await(activity, "video session", () -> engine.previewRequest != null && engine.sessionConfig != null
                && engine.sessionConfig.mode == unnamed.CaptureMode.VIDEO);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "recording", () -> engine.engineState.getValue().recording != null);
        RecordingSession recording = (RecordingSession) engine.engineState.getValue().recording;
        Thread.sleep(300);
        MainActivityTest.tap(activity, "Shutter");
        main.await(activity, "a published video", () -> !videos().isEmpty());
        assertTrue(videos(), videos().matches("DCIM/Camera/?VID_\\d{8}_\\d{6}\\.mp4 [1-9]\\d*;"));
        assertEquals(null, engine.engineState.getValue().recording);
        // The file has a video track with frames, and a sound track (RECORD_AUDIO is granted).
        assertEquals(0, recording.muxer.videoTrackIndex);
        assertTrue(recording.muxer.videoFrameCount > 0);
        assertEquals(1, recording.muxer.audioTrackIndex);
    }

    /** Published rows of MediaStore Video as "path name size;". */
    private String videos() {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = main.app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME},
                MediaStore.MediaColumns.IS_PENDING + " = 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                try (ParcelFileDescriptor file = main.app.getContentResolver().openFileDescriptor(uri, "r")) {
                    out.append(cursor.getString(1)).append(cursor.getString(2)).append(' ').append(file.getStatSize()).append(';');
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out.toString();
    }
}
