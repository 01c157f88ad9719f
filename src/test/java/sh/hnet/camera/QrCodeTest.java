/*
 * Drives MainActivity under Robolectric, with CameraStandIn feeding camera frames that carry the
 * QR text a test sets, then checks what the app does with the code it detects. launch starts a new
 * process and activity and waits until the engine has both a preview request and an analysis
 * reader. await is the shared polling loop, and tapTheCode and detect build on it by streaming one
 * frame per round until the code shows up. CameraStandIn.qrText is static and shared by every
 * test, so noCode clears it after each one. Intents the app starts are read back from the shadow
 * application.
 */
package sh.hnet.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import sh.hnet.camera.stubs.AppStart;
import sh.hnet.camera.stubs.CameraStandIn;
import unnamed.CameraEngine;
import unnamed.CameraViewModel;
import unnamed.CaptureMode;
import unnamed.ContactContent;
import unnamed.DetectionState;
import unnamed.LabeledItem;
import unnamed.PlainTextContent;
import unnamed.UnknownContent;

/** A QR code the camera sees is bracketed on the camera screen; tapping it opens its dialog, whose action opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTest {
    /**
     * The Robolectric application cast to the app's own type; it gives each helper the camera
     * engine and the shadow used to grant permissions and read started intents.
     */
    private final CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();

    @After
    public void noCode() {
        // qrText is static, so a code left set would appear in the frames of the next test,
        // including tests that expect no code at all.
        CameraStandIn.qrText = null;
    }

    private MainActivity launch() throws Exception {
        AppStart.newProcess();
        // The engine is taken before the activity is built so that the wait below can watch its
        // preview request and analysis reader.
        CameraEngine engine = app.getCameraEngine();
        CameraStandIn.install(app);
        // Granted before setup, so the activity starts with CAMERA already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, MainActivity.class)).setup().get();
        // Both fields are awaited because the tests go on to stream frames and read analysis
        // results.
        await(activity, "preview", () -> engine.previewRequest != null && engine.analysisReader != null);
        return activity;
    }

    /**
     * Polls ok until it is true or 10 s of wall time pass. Each round runs 20 ms of main-looper
     * work, shows the window's surfaces to CameraStandIn and sleeps 20 ms so that other threads
     * can progress.
     */
    private static void await(MainActivity activity, String what, BooleanSupplier ok) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                CameraEngine engine = ((CameraApplication) activity.getApplication()).getCameraEngine();
                // The failure message carries the screen, the engine's state, its request state
                // and its analysis reader, which shows where the start stalled.
                fail("timed out waiting for " + what + "; on screen: " + AppStart.screen(activity) + "; " + engine.engineState.getValue()
                        + ", " + engine.requestState.getValue() + ", analysis " + engine.analysisReader);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            Thread.sleep(20);
        }
    }

    /** Streams frames until the code is found, then taps it. */
    private MainActivity tapTheCode(String text) throws Exception {
        // Set before launch so that the first frames already carry the code.
        CameraStandIn.qrText = text;
        MainActivity activity = launch();
        CameraEngine engine = app.getCameraEngine();
        // Each round streams one more frame and then tries the tap. tap returns false until the
        // bracket with the text is on screen, so the loop ends on the first tap that lands.
        await(activity, "the code", () -> {
            CameraStandIn.streamFrames(engine, 1);
            return AppStart.tap(text);
        });
        // The dialog is recognized by its Copy button in the screen dump.
        await(activity, "the dialog", () -> AppStart.screen(activity).contains("text: Copy"));
        return activity;
    }

    @Test
    public void aQrCodeInViewIsBracketedAndItsDialogOpensTheLink() throws Exception {
        tapTheCode("https://example.org");
        // For a link, Open in the dialog starts ACTION_VIEW with the code's text as its data.
        AppStart.tap("Open");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org", started.getDataString());
    }

    @Test
    public void onTheLockScreenTheLinkOpensOnceTheUserHasUnlocked() throws Exception {
        // Locking before the code is tapped puts the Open tap under the lock screen.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        tapTheCode("https://example.org");
        AppStart.tap("Open");
        // While the device is locked no activity starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Unlocking alone, with no further tap, starts the view intent that was held back.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org", started.getDataString());
    }

    @Test
    public void aContactWithoutAVCardViewerOpensTheContactsEditorPrefilled() throws Exception {
        // Three EMAIL fields: the first becomes the primary email and the second the secondary
        // one; nothing is asserted about the third.
        tapTheCode("MECARD:ORG:Acme;EMAIL:ann@example.org;EMAIL:a@example.org;EMAIL:b@example.org;;");
        Intent insert = new Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/raw_contact");
        ResolveInfo editor = new ResolveInfo();
        editor.activityInfo = new ActivityInfo();
        editor.activityInfo.packageName = "contacts";
        editor.activityInfo.name = "Editor";
        // Only the raw-contact insert intent gets a handler, so with checks on, any other intent
        // the app tries, such as one for a vCard viewer, cannot resolve.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(insert, editor);
        // With checkActivities true, Robolectric throws for an intent that no registered activity
        // resolves, instead of recording it as started.
        shadowOf(app).checkActivities(true);
        AppStart.tap("Open");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, started.getAction());
        assertEquals("Acme", started.getStringExtra("company"));
        assertEquals("ann@example.org", started.getStringExtra("email"));
        assertEquals("a@example.org", started.getStringExtra("secondary_email"));
    }

    /** What the view model's detector makes of the code once the camera sees it. */
    private static LabeledItem detect(MainActivity activity, CameraViewModel viewModel, String text) throws Exception {
        CameraStandIn.qrText = text;
        // Each round streams one frame and accepts only a result whose label equals text, so a
        // result left over from the previous code is not taken for this one.
        await(activity, "the code " + text, () -> {
            CameraStandIn.streamFrames(((CameraApplication) activity.getApplication()).getCameraEngine(), 1);
            DetectionState state = viewModel.frameAnalyzer.resultView.getValue();
            return state != null && state.content.getLabel().equals(text);
        });
        return viewModel.frameAnalyzer.resultView.getValue().content;
    }

    @Test
    public void eachKindOfCodeGivesItsContent() throws Exception {
        MainActivity activity = launch();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        // A link becomes PlainTextContent and a text with a space becomes UnknownContent; the
        // check rests on equality of the content objects.
        assertEquals(new PlainTextContent("https://example.org/a"), detect(activity, viewModel, "https://example.org/a"));
        assertEquals(new UnknownContent("two words"), detect(activity, viewModel, "two words"));
        // A link only without spaces.
        assertEquals(new UnknownContent("https://example.org and more"), detect(activity, viewModel, "https://example.org and more"));
        // The Java string puts a backslash before the semicolon, so the code reads ORG:Acme\; Co,
        // and the escaped semicolon stays in the company name as Acme; Co.
        ContactContent contact = (ContactContent) detect(activity, viewModel, "MECARD:ORG:Acme\\; Co;EMAIL:ann@example.org;EMAIL:a@example.org;;");
        assertEquals("Acme; Co", contact.company);
        assertEquals(List.of("ann@example.org", "a@example.org"), contact.emails);
        // A WIFI: text without a network name falls back to text.
        assertEquals(new UnknownContent("WIFI:T:WPA;;"), detect(activity, viewModel, "WIFI:T:WPA;;"));
    }

    @Test
    public void onlyPhotoModeLooksForCodes() throws Exception {
        CameraStandIn.qrText = "https://example.org";
        MainActivity activity = launch();
        CameraViewModel viewModel = new ViewModelProvider(activity).get(CameraViewModel.class);
        AppStart.tap("VIDEO");
        // VIDEO must also have an analysis reader before frames are streamed, so the frames really
        // do pass through analysis.
        await(activity, "video mode", () -> viewModel.uiState.getValue().mode == CaptureMode.VIDEO && app.getCameraEngine().analysisReader != null);
        CameraStandIn.streamFrames(app.getCameraEngine(), 8);
        // Running the analyzer's worker looper until it is idle means any frame it had queued has
        // been handled before the null check.
        shadowOf(viewModel.frameAnalyzer.workerThread.getLooper()).idle();
        assertEquals(null, viewModel.frameAnalyzer.resultView.getValue());
        AppStart.tap("PHOTO");
        // Back in PHOTO the same code is found, so the detector was off only for VIDEO.
        detect(activity, viewModel, "https://example.org");
    }

    @Test
    public void withNoAppForTheCodeTheMessageSaysSo() throws Exception {
        MainActivity activity = tapTheCode("https://example.org");
        // Nothing is registered for ACTION_VIEW, so with checks on the start fails, and the app
        // reports this as a message.
        shadowOf(app).checkActivities(true);
        AppStart.tap("Open");
        await(activity, "the message", () -> AppStart.screen(activity).contains("text: No app can open this code"));
    }
}
