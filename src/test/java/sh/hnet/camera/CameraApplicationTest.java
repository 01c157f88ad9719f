/*
 * Checks that the application's startup removes a pending MediaStore row added two hours ago but
 * keeps one added a minute ago. pendingRow inserts a pending image with a back-dated DATE_ADDED;
 * exists looks a row up with pending rows included.
 */
package sh.hnet.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.hnet.camera.stubs.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class CameraApplicationTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    private Uri pendingRow(String name, long ageSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        // DATE_ADDED is in seconds: for 7200 the row is dated two hours back.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000L - ageSeconds);
        return app.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
    }

    private boolean exists(Uri uri) {
        Bundle args = new Bundle();
        // Pending rows are left out of queries by default, so without this every row would read as
        // gone.
        args.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{"_id"}, args, null)) {
            return cursor.moveToFirst();
        }
    }

    @Test
    public void startupHousekeepingRemovesOnlyStaleLeftovers() throws Exception {
        MediaStoreStandIn.install();
        Uri stale = pendingRow("IMG_stale.jpg", 2 * 3600);
        Uri fresh = pendingRow("IMG_fresh.jpg", 60);

        app.onCreate();
        // The removal need not be done when onCreate returns, so this waits up to 100 × 50 ms = 5
        // s.
        for (int i = 0; i < 100 && exists(stale); i++) {
            Thread.sleep(50);
        }

        assertFalse(exists(stale));
        assertTrue(exists(fresh));
    }
}
