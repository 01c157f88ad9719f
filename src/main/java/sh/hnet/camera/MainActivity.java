/*
 * Main camera entry point that turns each launching intent into a LaunchRequest held in Compose
 * state. The screen therefore reacts both to the first launch and to later intents delivered to
 * the same instance. launchCount numbers those launches: it is 1 on a fresh start, restored from
 * the saved bundle after recreation, incremented for each new intent and stored in every
 * AppLaunchMode. On a fresh start onCreate also records in SharedPreferences which version last
 * ran. After an upgrade it may record a notice version.
 */
package sh.hnet.camera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import unnamed.BaseActivity;
import unnamed.ShortcutAction;
import androidx.compose.runtime.MutableState;
import unnamed.ContentHost;
import unnamed.ItemSource;
import unnamed.BackStack;
import unnamed.HomeScreen;
import unnamed.LaunchContent;
import unnamed.LaunchRequest;
import unnamed.AppLaunchMode;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.Notice;
import unnamed.NoticeResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StateFactory;

public final class MainActivity extends BaseActivity {
    public long launchCount;
    public final MutableState launchState;
    /** The screens on top of the camera screen (settings, About, ...); the camera screen is its root. */
    public final BackStack backStack = new BackStack(new Object[]{HomeScreen.INSTANCE});
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Until onCreate parses the real intent, the state holds a default AppLaunchMode with settings
     * not requested.
     */
    public MainActivity() {
        AppLaunchMode launchState = new AppLaunchMode();
        LaunchRequest launchRequest = new LaunchRequest();
        launchRequest.state = launchState;
        launchRequest.settingsRequested = false;
        this.launchState = StateFactory.stateOf(launchRequest);
    }

    public final LaunchRequest parseIntent(Intent intent) {
        long launches = this.launchCount;
        ShortcutAction captureMode = null;
        // A null intent yields no capture mode and no settings request.
        String action = intent != null ? intent.getAction() : null;
        parsed:
        {
            if (action != null) {
                // The hash checks only pre-filter the action; equals confirms it, so a colliding
                // string cannot select a mode.
                int hashCode = action.hashCode();
                if (hashCode != 464109999) {
                    if (hashCode == 1130890360 && action.equals("android.media.action.VIDEO_CAMERA")) {
                        captureMode = ShortcutAction.VIDEO;
                        break parsed;
                    }
                } else if (action.equals("android.media.action.STILL_IMAGE_CAMERA")) {
                    captureMode = ShortcutAction.PHOTO;
                    break parsed;
                }
            }
            // Otherwise the start mode may be given by name in an extra.
            if (intent != null) {
                String startMode = intent.getStringExtra("sh.hnet.camera.START");
                if (startMode != null) {
                    // A name must match an enum constant exactly, case included; an unknown name
                    // leaves captureMode null.
                    Iterator iterator = ShortcutAction.getEntries().iterator();
                    while (iterator.hasNext()) {
                        ShortcutAction mode = (ShortcutAction) iterator.next();
                        if (Intrinsics.areEqual(mode.name(), startMode)) {
                            captureMode = mode;
                            break;
                        }
                    }
                }
            }
        }
        // The current launch count is stored with the mode, so each request records which launch
        // produced it.
        AppLaunchMode launchState = new AppLaunchMode(captureMode, launches);
        boolean settingsRequested = intent != null && intent.getBooleanExtra("sh.hnet.camera.SETTINGS", false);
        LaunchRequest launchRequest = new LaunchRequest();
        launchRequest.state = launchState;
        launchRequest.settingsRequested = settingsRequested;
        VarHandle.storeStoreFence();
        return launchRequest;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int upgraded;
        super.onCreate(bundle);
        // Version bookkeeping runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (bundle == null) {
            SharedPreferences sharedPreferences = getSharedPreferences("WhatsNewPrefs", 0);
            int lastRunVersion = sharedPreferences.getInt("lastRunVersionCode", 0);
            // Once 3 is stored as the last-run version this block is skipped, so it runs once
            // after installing or upgrading to it.
            if (lastRunVersion != 3) {
                // A stored 0 means no version was ever recorded, so the install times decide. Any
                // other value means an older version ran before, which counts as an upgrade.
                if (lastRunVersion == 0) {
                    // A fresh install has never been updated; an update keeps its first install time.
                    try {
                        PackageInfo packageInfo = getPackageManager()
                                .getPackageInfo(getPackageName(), PackageManager.PackageInfoFlags.of(0L));
                        upgraded = packageInfo.lastUpdateTime != packageInfo.firstInstallTime ? 1 : 0;
                    } catch (Exception ex) {
                        upgraded = 0;
                    }
                } else {
                    upgraded = 1;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("lastRunVersionCode", 3);
                // A fresh install marks version 3 as already seen, so nothing is flagged.
                if (upgraded == 0) {
                    editor.putInt("seenVersionCode", 3);
                } else if (sharedPreferences.getInt("seenVersionCode", 0) != 3) {
                    int count = 0;
                    NoticeResult noticeResult = ItemSource.find(this);
                    Notice notice = noticeResult != null ? noticeResult.notice : null;
                    if (notice != null) {
                        count = notice.getCount();
                    }
                    if (count > 0) {
                        editor.putInt("noticeVersionCode", 3);
                    }
                }
                // apply writes in the background, and all edits above go out together.
                editor.apply();
            }
        }
        // 1 on a fresh start; after recreation the count saved in onSaveInstanceState is kept.
        this.launchCount = bundle != null ? bundle.getLong("launches") : 1L;
        LaunchRequest launchRequest = parseIntent(getIntent());
        launchState.setValue(launchRequest);
        LaunchContent launchContent = new LaunchContent((byte) 0);
        launchContent.activity = this;
        VarHandle.storeStoreFence();
        ContentHost.setContent(this, new ComposableLambdaImpl(-1453160355, true, launchContent));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this one.
        setIntent(intent);
        // Incremented before parsing so the new request carries the next number; for example, the
        // first new intent after a fresh start gets 2.
        this.launchCount++;
        LaunchRequest launchRequest = parseIntent(intent);
        launchState.setValue(launchRequest);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so that onCreate restores the count after recreation instead of resetting it to 1.
        bundle.putLong("launches", this.launchCount);
    }
}
