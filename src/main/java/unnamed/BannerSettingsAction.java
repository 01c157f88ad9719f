package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of the settings banner (CameraControls.showActivityBanner, ScreenContentLambda tag 2):
 * opens this app's system details screen, as the other settings buttons do. The activity and flag are
 * the banner's inputs, held so the action is rebuilt when they change.
 */
public final class BannerSettingsAction implements Function0 {
    public final byte tag;
    public boolean e;
    public Activity f;
    public Context g;

    public BannerSettingsAction(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // 268435456 is FLAG_ACTIVITY_NEW_TASK; the context may not be an activity.
        g.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", g.getPackageName(), null)).addFlags(268435456));
        return Unit.INSTANCE;
    }
}
