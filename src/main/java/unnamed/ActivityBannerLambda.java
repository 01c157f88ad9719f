/*
 * Re-runs the activity banner when Compose restarts its group, handing back the activity, flag and
 * modifier held in the fields from the first run.
 */
package unnamed;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.showActivityBanner (tag 1).
 */
public final class ActivityBannerLambda implements Function2 {
    public final byte tag;
    public Activity text;
    public boolean file;
    public Modifier container;

    public ActivityBannerLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A changed value of 1 sets the force bit, so the banner recomposes instead of skipping.
        CameraControls.showActivityBanner(this.text, this.file, this.container, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
