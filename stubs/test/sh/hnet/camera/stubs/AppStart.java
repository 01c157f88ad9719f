// The start runner (PLAN §9): runs the app in Robolectric the way a person would; not a test of a job.
package sh.hnet.camera.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.exifinterface.media.ExifInterface;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import unnamed.DependencyProvider;
import unnamed.SettingsStore;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.hardware.camera2.CaptureRequest;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.lifecycle.ViewModelProvider;
import kotlin.coroutines.ContinuationInterceptor;
import org.robolectric.util.ReflectionHelpers;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import sh.hnet.camera.CameraApplication;
import unnamed.CameraEngine;
import unnamed.Mp4Muxer;
import unnamed.CaptureMode;

/**
 * The start (PLAN §9): runs the app in Robolectric the way a person would. It is the program's start,
 * not a test of a job. Robolectric creates the manifest's application; this installs the camera
 * stand-in, grants or denies the permissions, launches an activity and taps controls in order. After
 * each step it writes a PNG screenshot and prints the texts on screen and the files saved.
 *
 * <pre>
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
 *     -Dstart.activity=CaptureActivity -Dstart.action=android.media.action.IMAGE_CAPTURE \
 *     -Dstart.extras=key=value,flag=true -Dstart.permissions=granted|denied \
 *     -Dstart.taps=Text,Description,@0.5:0.4,hold:Shutter -Dstart.qr=text -Dstart.out=target/start \
 *     -Dstart.location=48.2,16.37 -Dstart.settings=location=true,aspect=SIXTEEN_NINE
 *     -Dstart.keys=VOLUME_DOWN -Dstart.wait=4 -Dstart.battery=5 -Dstart.thermal=4 -Dstart.storage=bytes
 * </pre>
 * Surefire hands -Dstart.* on to the forked test JVM as system properties.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-port-mdpi")
public class AppStart {
    private static final String PACKAGE = "sh.hnet.camera";
    private static final String[] PERMISSIONS = {
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private File out;
    private int shot;

    @Test
    public void start() throws Exception {
        String activityName = System.getProperty("start.activity", "");
        String action = System.getProperty("start.action", "");
        String extras = System.getProperty("start.extras", "");
        boolean granted = !"denied".equals(System.getProperty("start.permissions", "granted"));
        String taps = System.getProperty("start.taps", "");
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        // The engine registers for camera availability first, as on a device where the cameras exist at boot.
        ((CameraApplication) app).getCameraEngine();
        // The device's conditions: -Dstart.thermal=4 (PowerManager status), -Dstart.storage=bytes free,
        // -Dstart.battery=5 (percent, not charging; 5,charging while it charges).
        CameraStandIn.freeBytes = Long.getLong("start.storage", 64L << 30);
        String battery = System.getProperty("start.battery", "");
        if (!battery.isEmpty()) {
            CameraStandIn.setBattery(app, Integer.parseInt(battery.split(",")[0]), battery.endsWith(",charging"));
        }
        System.out.println("device: battery " + (battery.isEmpty() ? "unknown" : battery) + ", thermal status "
                + Integer.getInteger("start.thermal", 0) + ", free bytes " + CameraStandIn.freeBytes);
        CameraStandIn.install(app);
        CameraStandIn.setThermalStatus(Integer.getInteger("start.thermal", 0));
        MediaStoreStandIn.install();
        // The availability callbacks run on the engine's thread; wait until it has read both cameras.
        for (int i = 0; i < 500 && ((CameraApplication) app).getCameraEngine().cameras().size() < 2; i++) {
            idle();
            Thread.sleep(10);
        }
        String location = System.getProperty("start.location", "");
        if (!location.isEmpty()) {
            // The location service's last fix, as the device knows it.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(location.split(",")[0]));
            fix.setLongitude(Double.parseDouble(location.split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            System.out.println("location: " + location);
        }
        for (String pair : System.getProperty("start.settings", "").split(",")) {
            // A setting stored before the launch, by its key's name (location=true, aspect=SIXTEEN_NINE, video_fps=60).
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                Object typed = value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value)
                        : value.matches("-?\\d+") ? (Object) Integer.valueOf(value) : value;
                Preferences.Key<Object> prefKey = new Preferences.Key<>(key);
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PreferencesKt.edit(
                        SettingsStore.getSettingsStore(app), (prefs, c) -> {
                            ((MutablePreferences) prefs).set(prefKey, typed);
                            return Unit.INSTANCE;
                        }, cont));
                System.out.println("setting: " + key + " = " + typed);
            }
        }
        if (granted) {
            shadowOf(app).grantPermissions(PERMISSIONS);
        } else {
            shadowOf(app).denyPermissions(PERMISSIONS);
        }
        for (String name : System.getProperty("start.denied", "").split(",")) {
            // One permission denied while the others are granted (-Dstart.denied=RECORD_AUDIO).
            if (!name.trim().isEmpty()) {
                shadowOf(app).denyPermissions("android.permission." + name.trim());
                System.out.println("permission denied: " + name.trim());
            }
        }
        idle();
        System.out.println("application started: " + app.getClass().getName());
        System.out.println("permissions " + (granted ? "granted" : "denied") + ": camera, microphone, location");
        System.out.println("cameras: " + String.join(", ", app.getSystemService(android.hardware.camera2.CameraManager.class).getCameraIdList()));
        printState(app);

        Intent intent = action.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(action);
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        if (Boolean.getBoolean("start.locked")) {
            // The device is locked (-Dstart.locked=true): the keyguard shows, behind a PIN.
            android.app.KeyguardManager keyguard = app.getSystemService(android.app.KeyguardManager.class);
            shadowOf(keyguard).setKeyguardLocked(true);
            shadowOf(keyguard).setIsKeyguardSecure(true);
            System.out.println("keyguard: locked");
        }
        if (Boolean.getBoolean("start.upgrade")) {
            // As an update from version 2 leaves them: the last run was version 2 and its notice was seen.
            app.getSharedPreferences("WhatsNewPrefs", 0).edit().putInt("lastRunVersionCode", 2).putInt("seenVersionCode", 2).commit();
            System.out.println("upgrade from version 2");
        }
        if (activityName.isEmpty()) {
            activityName = action.isEmpty() ? "MainActivity" : resolve(app, intent);
        }
        String className = activityName.contains(".") ? activityName : PACKAGE + "." + activityName;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(className.substring(className.lastIndexOf('.') + 1) + " is not in the build yet");
            return;
        }
        intent.setClass(app, cls);
        System.out.println("launching " + cls.getSimpleName() + " with " + intent.toUri(0));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        step(activity, "launch");

        for (String text : taps.split(",")) {
            text = text.trim();
            if (text.isEmpty()) {
                continue;
            }
            System.out.println("tap: " + text);
            if (text.startsWith("hold:")) {
                // The shutter held for a burst (-Dstart.taps=hold:Shutter), 1.5 s.
                if (!hold(activity, text.substring("hold:".length()), 1500)) {
                    throw new AssertionError("nothing on screen shows '" + text + "'");
                }
            } else if (text.startsWith("@")) {
                String[] at = text.substring(1).split(":");
                tapAt(activity, Float.parseFloat(at[0]), Float.parseFloat(at[1]));
            } else {
                // What is not on screen yet may come within 10 s (a panel that closes, a control that shows).
                for (int i = 0; !tap(text); i++) {
                    if (i == 200) {
                        throw new AssertionError("nothing on screen shows '" + text + "'");
                    }
                    idle();
                }
            }
            File written = answerPicker(activity);
            step(activity, "tap-" + text);
            if (written != null && written.exists()) {
                System.out.println("written to " + written + ":");
                System.out.println(new String(java.nio.file.Files.readAllBytes(written.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        for (String key : System.getProperty("start.keys", "").split(",")) {
            // A hardware key pressed and released (-Dstart.keys=VOLUME_DOWN), by its KeyEvent name.
            if (!key.trim().isEmpty()) {
                boolean handled = pressKey(activity, KeyEvent.keyCodeFromString("KEYCODE_" + key.trim()));
                System.out.println("key: " + key.trim() + (handled ? " (handled by the app)" : " (left to the system)"));
                step(activity, "key-" + key.trim());
            }
        }
        if (Boolean.getBoolean("start.screenoff")) {
            // The screen turns off (-Dstart.screenoff=true), as the system broadcasts it.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            step(activity, "screen-off");
        }
        int wait = Integer.getInteger("start.wait", 0);
        if (wait > 0) {
            // Lets seconds pass on the clock (-Dstart.wait=4), as for a self-timer to run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(wait));
            step(activity, "wait-" + wait + "s");
        }
    }

    /** Presses and releases a hardware key on the activity, as the window hands it on; true when the app took it. */
    public static boolean pressKey(Activity activity, int keyCode) {
        boolean down = deliver(activity, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        boolean up = deliver(activity, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
        return down && up;
    }

    /**
     * As the window's input stage hands a key on: first to its unhandled-key manager (which gives the release
     * of a key a listener took to that listener), then to the activity, whose window offers what no view
     * took to the unhandled-key listeners.
     */
    private static boolean deliver(Activity activity, KeyEvent event) {
        Object unhandled = ReflectionHelpers.getField(activity.getWindow().getDecorView().getViewRootImpl(), "mUnhandledKeyManager");
        ReflectionHelpers.callInstanceMethod(unhandled, "preDispatch", ReflectionHelpers.ClassParameter.from(KeyEvent.class, event));
        if (ReflectionHelpers.<Boolean>callInstanceMethod(unhandled, "preViewDispatch", ReflectionHelpers.ClassParameter.from(KeyEvent.class, event))) {
            return true;
        }
        return activity.dispatchKeyEvent(event);
    }

    /**
     * What a new process starts without, for a test that launches the app again in the same JVM: no window
     * of an earlier activity on screen; no ViewModel factory holding an earlier Application; no settings
     * store read from an earlier Application's files; and Compose's
     * main dispatcher, kept from the first test, forgets the dispatches it had queued on the looper that
     * Robolectric cleared since (else it never posts one again).
     */
    public static void newProcess() {
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        SettingsStore.settingsHolder.value = null;
        // The burst queue is built anew, as the next process builds it: bursts left in its folder are recovered.
        DependencyProvider burstQueue = new DependencyProvider((byte) 4);
        burstQueue.application = (CameraApplication) RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(burstQueue.application, "cameraController", LazyKt.lazy(burstQueue));
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false);
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false);
    }

    /**
     * Stands in for the system document picker: when the app opened it, answers with the file that
     * -Dstart.pick names (under start.out; default picked.json). Gives the file when it is to be written.
     */
    private File answerPicker(Activity activity) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null) {
            return null;
        }
        String action = asked.intent.getAction();
        if (!Intent.ACTION_CREATE_DOCUMENT.equals(action) && !Intent.ACTION_OPEN_DOCUMENT.equals(action)) {
            return null;
        }
        File file = new File(out, System.getProperty("start.pick", "picked.json"));
        System.out.println("picker " + action + " answered with " + file);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return Intent.ACTION_CREATE_DOCUMENT.equals(action) ? file : null;
    }

    /** The activity of this app whose intent filter takes the intent, as Android would pick it. */
    private static String resolve(Application app, Intent intent) {
        Intent implicit = new Intent(intent).addCategory(Intent.CATEGORY_DEFAULT);
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(implicit, 0)) {
            if (info.activityInfo != null && PACKAGE.equals(info.activityInfo.packageName)) {
                return info.activityInfo.name;
            }
        }
        throw new AssertionError("no activity of the app takes " + intent.getAction());
    }

    /** Prints the application's fields that hold its parts, saying which lazy holders exist yet. */
    private static void printState(Application app) throws IllegalAccessException {
        for (Class<?> c = app.getClass(); c != Application.class && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(app);
                String shown;
                if (value instanceof Lazy) {
                    Lazy<?> lazy = (Lazy<?>) value;
                    shown = lazy.isInitialized() ? "created: " + name(lazy.getValue()) : "not created yet";
                } else {
                    shown = name(value);
                }
                System.out.println("  " + f.getName() + " = " + shown);
            }
        }
    }

    private static String name(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String) {
            return String.valueOf(value);
        }
        return value.getClass().getName();
    }

    /** Idles the main looper, gives background work a moment, writes the screenshot and prints the screen. */
    private void step(Activity activity, String name) throws Exception {
        idle();
        CameraEngine engine = ((CameraApplication) activity.getApplication()).getCameraEngine();
        for (int i = 0; i < 30; i++) {
            CameraStandIn.showSurfaces(activity.getWindow().getDecorView());
            // The camera sees the code the start asks for (-Dstart.qr) while the preview runs; PRO meters its frames.
            if (CameraStandIn.qrText != null && !CameraStandIn.qrText.isEmpty()
                    || engine.sessionConfig != null && engine.sessionConfig.mode == CaptureMode.PRO) {
                CameraStandIn.streamFrames(engine, 1);
            }
            Thread.sleep(100);
            idle();
        }
        if (engine.videoEncoder != null && engine.videoEncoder.frameSink != null) {
            lastMuxer = engine.videoEncoder.frameSink.muxer;
        }
        List<View> roots = roots(activity);
        File png = new File(out, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9._-]+", "_")));
        screenshot(activity.getWindow().getDecorView(), roots, png);
        System.out.println("--- " + name + ": screenshot " + png.getPath());
        System.out.println("on screen:");
        for (String line : screen(activity)) {
            System.out.println("  " + line);
        }
        System.out.println("camera: " + (engine.cameraDevice == null ? "closed" : "open " + engine.cameraDevice.getId())
                + (engine.previewRequest == null ? ", no preview" : ", preview running")
                + ", session status " + engine.engineState.getValue().gesture.getClass().getSimpleName());
        if (engine.previewRequest != null) {
            // What the preview request asks of the camera: zoom, auto-exposure mode (2 auto flash, 3 flash) and flash mode (2 torch).
            android.hardware.camera2.CaptureRequest r = engine.previewRequest;
            System.out.println("request: zoom " + r.get(android.hardware.camera2.CaptureRequest.CONTROL_ZOOM_RATIO)
                    + ", AE mode " + r.get(android.hardware.camera2.CaptureRequest.CONTROL_AE_MODE)
                    + ", flash mode " + r.get(android.hardware.camera2.CaptureRequest.FLASH_MODE));
        }
        printFiles(activity.getApplication());
        if (CameraStandIn.lastRequest != null && CameraStandIn.lastRequest != printedRequest) {
            printedRequest = CameraStandIn.lastRequest;
            System.out.println("capture request: " + CameraStandIn.describe(printedRequest));
        }
        if (activity.isFinishing()) {
            Intent data = shadowOf(activity).getResultIntent();
            System.out.println("activity finished: result " + shadowOf(activity).getResultCode()
                    + (data == null ? "" : " " + data.toUri(0) + (data.getExtras() == null ? "" : " " + data.getExtras())));
            // A returned uri (a video's FileProvider uri, or the caller's output): the size of what it holds.
            if (data != null && data.getData() != null && "content".equals(data.getData().getScheme())) {
                try (android.os.ParcelFileDescriptor file = activity.getContentResolver().openFileDescriptor(data.getData(), "r")) {
                    System.out.println("returned file: " + file.getStatSize() + " bytes");
                } catch (Exception e) {
                    System.out.println("returned file not readable: " + e);
                }
            }
        }
        Intent started = shadowOf(activity.getApplication()).peekNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started.getAction() + " " + started.toUri(0));
        }
    }

    /** Runs the main looper's work and lets 50 ms pass on its clock, so that a frame is drawn. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** All windows on screen (the activity and any dialog or popup), bottom first. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        if (roots.isEmpty()) {
            roots.add(activity.getWindow().getDecorView());
        }
        return roots;
    }

    private static void screenshot(View decor, List<View> roots, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** What the windows on screen show, a line each: "text: …", "field: …" or "description: …". */
    public static List<String> screen(Activity activity) {
        List<String> lines = new ArrayList<>();
        for (View root : roots(activity)) {
            collectTexts(root, lines);
        }
        return lines;
    }

    private static void collectTexts(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewRootForTest) {
            collectTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), lines);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("text: " + ((TextView) view).getText());
        }
        if (view.getContentDescription() != null) {
            lines.add("description: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), lines);
            }
        }
    }

    private static void collectTexts(SemanticsNode node, List<String> lines) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                lines.add("text: " + s.getText());
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            lines.add("field: " + config.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) {
                lines.add("description: " + s);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, lines);
        }
    }

    /**
     * Prints the MediaStore rows (through a registered provider, or the inserts Robolectric recorded): path, name,
     * published or pending, and for a photo its size and EXIF orientation and GPS tags.
     */
    private static void printFiles(Application app) {
        List<String> names = new ArrayList<>();
        for (Uri uri : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            Bundle all = new Bundle();
            all.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);
            try (Cursor cursor = app.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING}, all, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String line = cursor.getString(2) + cursor.getString(1) + " (" + uri.getPathSegments().get(1) + ", "
                            + (cursor.getInt(3) == 0 ? "published" : "pending") + ")";
                    if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                        line += photoDetails(app, ContentUris.withAppendedId(uri, cursor.getLong(0)));
                    } else {
                        line += videoDetails(app, ContentUris.withAppendedId(uri, cursor.getLong(0)));
                    }
                    names.add(line);
                }
            }
        }
        if (names.isEmpty()) {
            for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
                if (MediaStore.AUTHORITY.equals(insert.getUri().getAuthority()) && insert.getContentValues() != null) {
                    ContentValues values = insert.getContentValues();
                    names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + " (" + insert.getUri() + ", inserted)");
                }
            }
        }
        System.out.println(names.isEmpty() ? "files saved: none" : "files saved:");
        for (String name : names) {
            System.out.println("  " + name);
        }
    }

    /** A motion photo's XMP item length of its clip, and whether the clip follows the JPEG's end. */
    private static String motionClip(byte[] bytes) {
        String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("Item:Semantic=\"MotionPhoto\" Item:Length=\"(\\d+)\"").matcher(text);
        if (!text.contains("GCamera:MotionPhoto=\"1\"") || !item.find()) {
            return "";
        }
        int clip = Integer.parseInt(item.group(1));
        boolean after = clip < bytes.length - 2 && text.startsWith("\u00ff\u00d9", bytes.length - clip - 2);
        return ", Motion Photo XMP, clip " + clip + " bytes" + (after ? " after the image" : " (not after the image)");
    }

    /** The muxer of the last recording the start saw running, whose tracks a saved video is printed with. */
    private static Mp4Muxer lastMuxer;

    private static String videoDetails(Application app, Uri uri) {
        try (android.os.ParcelFileDescriptor file = app.getContentResolver().openFileDescriptor(uri, "r")) {
            return " " + file.getStatSize() + " bytes" + (lastMuxer == null ? "" : ", tracks: video (" + lastMuxer.videoFrameCount
                    + " frames)" + (lastMuxer.audioTrackIndex >= 0 ? ", AAC audio" : ", no audio"));
        } catch (IOException e) {
            return " (unreadable: " + e.getMessage() + ")";
        }
    }

    private static String photoDetails(Application app, Uri uri) {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            byte[] bytes = in.readAllBytes();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bytes));
            double[] latLong = exif.getLatLong();
            return " " + bounds.outWidth + "x" + bounds.outHeight + ", " + bytes.length + " bytes, EXIF orientation "
                    + exif.getAttribute(ExifInterface.TAG_ORIENTATION)
                    + (latLong == null ? ", no GPS" : ", GPS " + latLong[0] + "," + latLong[1]) + motionClip(bytes);
        } catch (IOException e) {
            return " (unreadable: " + e.getMessage() + ")";
        }
    }

    private CaptureRequest printedRequest;

    /** A finger's tap at a point given as fractions (0..1) of the activity's window: down, then up. */
    public static void tapAt(Activity activity, float x, float y) {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        float px = x * decor.getWidth();
        float py = y * decor.getHeight();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0);
        decor.dispatchTouchEvent(down);
        idle();
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0);
        decor.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /**
     * A finger held on the Compose control showing the text or description for millis of the clock
     * (and as long in real time, for the camera's frames), then lifted: down, then up.
     */
    public static boolean hold(Activity activity, String text, long millis) throws InterruptedException {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            SemanticsNode node = shown(root, text);
            if (node == null) {
                continue;
            }
            androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
            float x = (bounds.getLeft() + bounds.getRight()) / 2;
            float y = (bounds.getTop() + bounds.getBottom()) / 2;
            View decor = activity.getWindow().getDecorView();
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            decor.dispatchTouchEvent(down);
            for (long held = 0; held < millis; held += 50) {
                idle();
                Thread.sleep(50);
            }
            MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
            decor.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            idle();
            return true;
        }
        return false;
    }

    private static SemanticsNode shown(View view, String text) {
        if (view instanceof ViewRootForTest && view.getVisibility() == View.VISIBLE) {
            return shown((ViewRootForTest) view, text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode node = shown(((ViewGroup) view).getChildAt(i), text);
                if (node != null) {
                    return node;
                }
            }
        }
        return null;
    }

    /** The node showing the text: a control described by it (the shutter button) goes before a label showing it. */
    private static SemanticsNode shown(ViewRootForTest root, String text) {
        SemanticsNode top = root.getSemanticsOwner().getUnmergedRootSemanticsNode();
        SemanticsNode node = find(top, text, true);
        return node != null ? node : find(top, text, false);
    }

    /** Taps the first control showing the text or description: a Compose node's OnClick, else a View's click. */
    public static boolean tap(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (tap(root, text)) {
                idle();
                return true;
            }
        }
        return false;
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewRootForTest) {
            // The text often sits on a child of the clickable node.
            for (SemanticsNode node = shown((ViewRootForTest) view, text); node != null; node = node.getParent()) {
                if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        boolean shows = (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && text.contentEquals(view.getContentDescription()));
        if (shows && view.isClickable()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Where the control described by text lies in its window (compose bounds), or null when none shows. */
    public static androidx.compose.ui.geometry.Rect bounds(View view, String text) {
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, true);
            if (node != null) {
                return node.getBoundsInWindow();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            androidx.compose.ui.geometry.Rect found = bounds(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SemanticsNode find(SemanticsNode node, String text, boolean described) {
        SemanticsConfiguration config = node.getConfig();
        if (!described && config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (s.getText().equals(text)) {
                    return node;
                }
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())
                && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text, described);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
