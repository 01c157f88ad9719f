/*
 * Drives MainActivity under Robolectric through its settings screens and checks that choices reach
 * the settings store, which stored() reads back, and the CameraViewModel. launch ends any running
 * activity through finish, can open on settings through an intent extra, and then settles. Every
 * tap and wait afterwards runs settle rounds of main-looper work, surface showing and short
 * sleeps. Backups go through tapAndPick, which answers the document picker the app opens with a
 * file URI. The shared controller field ties launch to the @After finish, so a second launch in
 * one test first tears down the earlier activity.
 */
package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.LocaleManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import androidx.lifecycle.ViewModelProvider;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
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
import unnamed.ActionContinuation;
import unnamed.AspectRatio;
import unnamed.CameraViewModel;
import unnamed.SettingsSnapshot;
import unnamed.WhatsNewDestination;

/** Settings: rows write the store, backup and restore, About and Licenses, language, and What's new after an upgrade. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    /**
     * The controller of the running activity; launch and finish both use it to end the previous
     * activity before another one starts.
     */
    private ActivityController<MainActivity> controller;

    /** Starts MainActivity (settings first when asked), after the one started before has gone. */
    private MainActivity launch(boolean settings) throws Exception {
        AppStart.newProcess();
        // On a repeat launch the old activity is ended. Only the first launch fetches the engine
        // and installs CameraStandIn.
        if (controller != null) {
            finish();
        } else {
            app.getCameraEngine();
            CameraStandIn.install(app);
        }
        // Up to 500 rounds of 10 ms, about 5 s, for the engine to list at least two cameras. The
        // loop goes on without failing if they never appear.
        for (int i = 0; i < 500 && app.getCameraEngine().cameras().size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The boolean extra chooses whether the activity opens on the settings screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class).putExtra("sh.hnet.camera.SETTINGS", settings);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        settle(activity);
        return activity;
    }

    /**
     * Ends the activity and runs the main thread's work out, so Compose's dispatcher on this thread
     * (one per thread, kept from test to test) has nothing left waiting on a message that is gone.
     */
    @After
    public void finish() throws Exception {
        if (controller != null) {
            // Walks the lifecycle down in order before the main looper is idled.
            controller.pause().stop().destroy();
            // Ten rounds of 20 ms give queued messages, including those posted while the activity
            // was destroyed, a chance to run.
            for (int i = 0; i < 10; i++) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Takes about 200 ms per call: five rounds of 20 ms of main-looper time, surface showing and a
     * 20 ms sleep, so Compose and background work move forward between checks.
     */
    private static void settle(Activity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    /**
     * Retries ok with a settle between tries until 10 s have passed, then fails with the visible
     * texts.
     */
    private static void await(Activity activity, String what, BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; on screen: " + texts(activity));
            }
            settle(activity);
        }
    }

    /**
     * Keeps only the screen lines that start with "text: " and drops that prefix, so tests compare
     * bare strings.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (String line : AppStart.screen(activity)) {
            if (line.startsWith("text: ")) {
                out.add(line.substring("text: ".length()));
            }
        }
        return out;
    }

    private static boolean shows(Activity activity, String prefix) {
        return texts(activity).stream().anyMatch(t -> t.startsWith(prefix));
    }

    private static void tap(Activity activity, String text) throws Exception {
        // AppStart.tap reports false when no node shows text, and this turns that into a failure
        // naming what is on screen.
        if (!AppStart.tap(text)) {
            fail("nothing to tap shows " + text + "; on screen: " + texts(activity));
        }
        settle(activity);
    }

    /** Taps text, then answers the document picker it opens with file, as the system picker would. */
    private static void tapAndPick(Activity activity, String text, File file) throws Exception {
        tap(activity, text);
        // The picker launch is taken from the shadow's record of activities started for a result,
        // and receiveResult answers it with RESULT_OK and the file's URI.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle(activity);
    }

    private SettingsSnapshot stored() {
        try {
            // Blocks this thread until the settings flow emits its first value, so the check sees
            // the store itself rather than the screen.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(app.getSettingsRepository().settingsStore, cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aRowChangedOnAPageIsStoredAndReachesTheViewModel() throws Exception {
        MainActivity activity = launch(true);
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // QR codes starts on, so the tap on its row turns it off.
        assertTrue(stored().qrCodes);
        tap(activity, "General");
        await(activity, "the General page", () -> texts(activity).contains("QR codes"));
        tap(activity, "QR codes");
        await(activity, "QR codes off in the store", () -> !stored().qrCodes);
        // The store and the view model's settings state are awaited separately, and both must show
        // the change.
        await(activity, "QR detection off in the view model", () -> !viewModel.getSettingsState().getValue().qrDetection);

        // A new start reads it back.
        MainActivity again = launch(false);
        CameraViewModel next = new ViewModelProvider(again).get(CameraViewModel.class);
        // A new activity gets its own view model, so the off value must come back from the store.
        assertTrue(next != viewModel);
        await(again, "QR detection still off", () -> next.getSettingsState().getValue() != null && !next.getSettingsState().getValue().qrDetection);
    }

    @Test
    public void aChoiceInTheCameraScreensOptionsIsStored() throws Exception {
        MainActivity activity = launch(false);
        // PRO on screen marks the camera screen as ready for taps.
        await(activity, "the camera", () -> texts(activity).contains("PRO"));
        tap(activity, "Capture options");
        // The option chip shows the enum constant's name as its text.
        tap(activity, "SIXTEEN_NINE");
        await(activity, "16:9 in the store", () -> stored().aspect == AspectRatio.SIXTEEN_NINE);

        // In VIDEO the HDR chip is HDR video's; Ultra HDR stays.
        await(activity, "VIDEO", () -> AppStart.tap("VIDEO"));
        // Both taps sit in one retried condition, so the options are reopened until the HDR chip
        // can be tapped.
        await(activity, "the HDR chip", () -> AppStart.tap("Capture options") && AppStart.tap("HDR off"));
        await(activity, "HDR video off in the store", () -> !stored().hdrVideo);
        // ultraHdr is unchanged, because in VIDEO the chip changes only hdrVideo.
        assertTrue(stored().ultraHdr);
    }

    @Test
    public void exportThenImportGivesBackTheSettingsAndOtherFilesAreRejected() throws Exception {
        MainActivity activity = launch(true);
        // One temporary directory holds the backup and the files that must be refused.
        File dir = Files.createTempDirectory("backup").toFile();
        File backup = new File(dir, "backup.json");
        tapAndPick(activity, "Export settings", backup);
        await(activity, "the export message", () -> texts(activity).contains("Settings exported to backup.json"));
        String json = new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8);
        // The JSON carries a format marker and the qrCodes value, which is still on at this point.
        assertTrue(json, json.contains("\"format\": \"sh.hnet.camera.backup\"") && json.contains("\"qrCodes\": true"));
        // Export also stamps last_backup in the stamps preferences; 0 is the default when the key
        // is missing.
        assertTrue(app.getSharedPreferences("stamps", 0).getLong("last_backup", 0L) > 0L);

        tap(activity, "General");
        await(activity, "the General page", () -> texts(activity).contains("QR codes"));
        tap(activity, "QR codes");
        await(activity, "QR codes off", () -> !stored().qrCodes);
        // Importing after QR codes was turned off shows that the restore replaced the stored value
        // with the exported one.
        tapAndPick(activity, "Import settings", backup);
        await(activity, "the restore message", () -> texts(activity).contains("Settings restored"));
        assertTrue(stored().qrCodes);

        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        tapAndPick(activity, "Import settings", text);
        // The rejection names the file, and the reason after the colon is not checked.
        await(activity, "the rejection", () -> shows(activity, "notes.txt is not a settings backup: "));

        File large = new File(dir, "large.json");
        // 300 × 1024 = 307,200 zero bytes, above the 256 kB limit, so this file is refused for its
        // size.
        Files.write(large.toPath(), new byte[300 * 1024]);
        tapAndPick(activity, "Import settings", large);
        await(activity, "the size rejection", () -> texts(activity).contains("large.json is not a settings backup: Larger than 256 kB"));
    }

    @Test
    public void aboutLeadsToTheLicenceTextAndAMissingAssetGivesNone() throws Exception {
        MainActivity activity = launch(true);
        tap(activity, "About");
        await(activity, "About", () -> texts(activity).containsAll(List.of("Camera", "Version 3", "Cameras")));
        tap(activity, "Licenses");
        await(activity, "the licence text", () -> shows(activity, "GNU GENERAL PUBLIC LICENSE"));

        // Without the asset the reader gives null, and the screen says the text is not available.
        AssetManager empty = ReflectionHelpers.callConstructor(AssetManager.class);
        // A context whose asset manager is built empty through reflection, so no asset can be
        // found through it.
        ContextWrapper noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return empty;
            }
        };
        // Runs ActionContinuation directly as a coroutine, with that context and a null second
        // argument; its result must be null.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new ActionContinuation(noAssets, null, (byte) 0).invoke(scope, cont)));
    }

    @Test
    public void languageSetsTheAppLocale() throws Exception {
        MainActivity activity = launch(true);
        tap(activity, "Language");
        await(activity, "the languages", () -> texts(activity).contains("System default"));
        // Picking English sets the application locales through LocaleManager to the single tag en.
        tap(activity, "English");
        settle(activity);
        assertEquals("en", app.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
    }

    @Test
    public void anUpgradeShowsWhatsNewOnceAndItsActionOpensIt() throws Exception {
        // A last run of version 2 makes this start an upgrade to 3.
        app.getSharedPreferences("WhatsNewPrefs", 0).edit().putInt("lastRunVersionCode", 2).commit();
        MainActivity activity = launch(false);
        await(activity, "the notice", () -> texts(activity).contains("What's new in 3"));
        tap(activity, "Show");
        await(activity, "What's new", () -> texts(activity).contains("Choose the app language in Settings."));
        // Show pushes the What's new destination on top of the back stack, which then holds four
        // entries.
        assertEquals(WhatsNewDestination.INSTANCE, activity.backStack.get(activity.backStack.size() - 1));
        assertEquals(4, activity.backStack.size());

        // A second launch after the notice has been shown must not show it again.
        MainActivity again = launch(false);
        await(again, "the camera screen", () -> texts(again).contains("PHOTO"));
        assertFalse(shows(again, "What's new"));
    }

    @Test
    public void aFreshInstallNeverShowsWhatsNew() throws Exception {
        MainActivity activity = launch(false);
        await(activity, "the camera screen", () -> texts(activity).contains("PHOTO"));
        assertFalse(shows(activity, "What's new"));
        // The start records 3 as the seen version even though nothing was shown.
        assertEquals(3, app.getSharedPreferences("WhatsNewPrefs", 0).getInt("seenVersionCode", 0));
    }
}
