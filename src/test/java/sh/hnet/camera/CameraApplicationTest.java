package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.hnet.camera.stubs.MediaStoreStandIn;
import unnamed.CameraSettingsRepository;
import unnamed.GridType;
import unnamed.SettingsSnapshot;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CameraApplicationTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    private Uri pendingRow(String name, long ageSeconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000L - ageSeconds);
        return app.getContentResolver().insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
    }

    private boolean exists(Uri uri) {
        Bundle args = new Bundle();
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
        for (int i = 0; i < 100 && exists(stale); i++) {
            Thread.sleep(50);
        }

        assertFalse(exists(stale));
        assertTrue(exists(fresh));
    }

    @Test
    public void settingsRepositoryReadsDefaultsAndKeepsAChange() throws Exception {
        CameraSettingsRepository repository = app.getRepository();
        SettingsSnapshot before = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(repository.settingsStore, cont));
        assertEquals(new SettingsSnapshot(), before);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PreferencesKt.edit(
                SettingsStore.getSettingsStore(app), (prefs, c) -> {
                    ((MutablePreferences) prefs).set(CameraSettingsRepository.GRID_KEY, GridType.THIRDS.name());
                    return Unit.INSTANCE;
                }, cont));

        SettingsSnapshot after = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(app.getRepository().settingsStore, cont));
        assertEquals(GridType.THIRDS, after.grid);
        assertEquals(before.aspect, after.aspect);
    }
}
