package unnamed;

import android.app.Activity;
import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Composition locals of androidx.activity.compose under the names the Java composables use. */
public final class ActivityLocals {
    /** LocalActivity. */
    public static final ProvidableCompositionLocal<Activity> localActivity = LocalActivityKt.getLocalActivity();

    private ActivityLocals() {
    }
}
