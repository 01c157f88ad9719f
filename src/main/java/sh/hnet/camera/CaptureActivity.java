/*
 * Handles capture requests from other apps and turns the intent's action and extras into an
 * ExternalCaptureMode. Output URIs that point into this app's own storage are rejected, and the
 * settings are then handed to a Compose screen. The result is preset to cancelled before any
 * check, so every early finish() reports cancel to the caller. For secure requests the window
 * shows over the lock screen and listens for SCREEN_OFF. receiverRegistered makes onDestroy
 * unregister only what onCreate registered.
 */
package sh.hnet.camera;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.lang.invoke.VarHandle;

import unnamed.BaseActivity;
import unnamed.CaptureContent;
import kotlin.io.CloseableKt;
import unnamed.ContentHost;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.PhotoDecoder;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.MotionPhotoTools;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReceiverCompat;
import unnamed.ScreenOffReceiver;
import unnamed.ExternalCaptureMode;

public final class CaptureActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Set only on the secure path; unregistering a receiver that was never registered would throw
     * IllegalArgumentException.
     */
    public boolean receiverRegistered;
    public final ScreenOffReceiver screenOffReceiver = new ScreenOffReceiver(this, (byte) 0);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean lowQuality = true;
        super.onCreate(bundle);
        Intent intent = getIntent();
        ComponentName callingActivity = getCallingActivity();
        // getCallingActivity is non-null only for a caller that started this activity for a
        // result, so other launches get no label.
        String packageName = callingActivity != null ? callingActivity.getPackageName() : null;
        String callerLabel;
        // A label is looked up only for another package; a request from this app itself gets none.
        if (packageName != null && !packageName.equals(getPackageName())) {
            Object labelResult;
            try {
                labelResult = getPackageManager()
                        .getApplicationLabel(getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0L))).toString();
            } catch (Throwable ex) {
                // Any lookup failure, such as NameNotFoundException for an unknown package, is
                // kept as a failure value and becomes a null label instead of a crash.
                labelResult = ResultKt.createFailure(ex);
            }
            callerLabel = (String) (labelResult instanceof Result.Failure ? null : labelResult);
        } else {
            callerLabel = null;
        }
        boolean isVideo = Intrinsics.areEqual(intent.getAction(), "android.media.action.VIDEO_CAPTURE");
        Uri uri = intent.getParcelableExtra("output", Uri.class);
        boolean isSecure = Intrinsics.areEqual(intent.getAction(), "android.media.action.IMAGE_CAPTURE_SECURE");
        Long durationExtra = MotionPhotoTools.getLongOrIntExtra(intent, "android.intent.extra.durationLimit");
        Long durationLimit = null;
        if (durationExtra != null) {
            long seconds = durationExtra.longValue();
            // The limit is kept only for a video request with a positive value. For example, 30
            // becomes 30000 ms, while 0 or -5 leaves durationLimit null.
            if (!isVideo || seconds <= 0) {
                durationExtra = null;
            }
            if (durationExtra != null) {
                // seconds to milliseconds
                durationLimit = Long.valueOf(durationExtra.longValue() * 1000);
            }
        }
        Long sizeLimit = MotionPhotoTools.getLongOrIntExtra(intent, "android.intent.extra.sizeLimit");
        if (sizeLimit != null) {
            long bytes = sizeLimit.longValue();
            // Same filter as the duration, but the size is passed on in bytes with no conversion.
            if (!isVideo || bytes <= 0) {
                sizeLimit = null;
            }
        }
        // lowQuality stays true only for a video request whose videoQuality extra is exactly 0; a
        // missing extra reads as 1 and clears it.
        if (!isVideo || intent.getIntExtra("android.intent.extra.videoQuality", 1) != 0) {
            lowQuality = false;
        }
        ExternalCaptureMode settings = new ExternalCaptureMode();
        settings.video = isVideo;
        settings.outputUri = uri;
        settings.callerLabel = callerLabel;
        settings.secure = isSecure;
        settings.durationLimit = durationLimit;
        settings.sizeLimit = sizeLimit;
        settings.lowQuality = lowQuality;
        VarHandle.storeStoreFence();
        // 0 is RESULT_CANCELED. It stands unless something later replaces it, so every finish()
        // below reports cancel.
        setResult(0);
        if (uri != null) {
            Application application = getApplication();
            PhotoDecoder resolver = (PhotoDecoder) ((CameraApplication) application).mediaResolver.getValue();
            // Besides this app's own files authority, every output whose scheme is not content is
            // refused, so file: paths never reach the capture screen.
            Context context = resolver.context;
            // Refuse output targets that would write into this app's own storage.
            if (!Intrinsics.areEqual(uri.getScheme(), "content")
                    || Intrinsics.areEqual(uri.getAuthority(), context.getPackageName() + ".files")) {
                finish();
                return;
            }
            // A MediaStore URI can name an item this app owns; its owner column is read to catch
            // that case.
            if (Intrinsics.areEqual(uri.getAuthority(), "media")) {
                Object ownerResult;
                try {
                    Cursor cursor = resolver.contentResolver.query(uri, new String[]{"owner_package_name"}, null,
                            null, null);
                    if (cursor == null) {
                        ownerResult = null;
                    } else {
                        try {
                            // An empty cursor gives a null owner, which lets the request through.
                            ownerResult = cursor.moveToFirst() ? cursor.getString(0) : null;
                        } catch (Throwable ex) {
                            // closeFinally closes the cursor while keeping this exception, which
                            // the outer catch then turns into a failure value.
                            CloseableKt.closeFinally(cursor, ex);
                            throw ex;
                        }
                        cursor.close();
                    }
                } catch (Throwable ex) {
                    // A query that throws counts as no owner, so the request goes ahead.
                    ownerResult = ResultKt.createFailure(ex);
                }
                if (Intrinsics.areEqual((String) (ownerResult instanceof Result.Failure ? null : ownerResult),
                        context.getPackageName())) {
                    finish();
                    return;
                }
            }
        }
        // Secure capture starts from the lock screen, so the window is shown over it and wakes the
        // display.
        if (settings.secure) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            ReceiverCompat.register(this, this.screenOffReceiver, intentFilter);
            this.receiverRegistered = true;
        }
        // The screen receives the parsed settings and this activity, both published behind the
        // fence just as the settings object was.
        CaptureContent captureContent = new CaptureContent((byte) 0);
        captureContent.settings = settings;
        captureContent.activity = this;
        VarHandle.storeStoreFence();
        ContentHost.setContent(this, new ComposableLambdaImpl(1827415809, true, captureContent));
    }

    @Override
    public final void onDestroy() {
        if (this.receiverRegistered) {
            unregisterReceiver(this.screenOffReceiver);
        }
        super.onDestroy();
    }
}
