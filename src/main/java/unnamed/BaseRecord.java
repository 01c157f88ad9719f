package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the small record classes (PermissionState, SampleMetadata, Snapshot2), and the static
 * helpers the Java code calls under this name: library hand-ons and the permission bookkeeping in
 * the "first_run" preferences ("asked:" + permission).
 */
public class BaseRecord {

    /** modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Canvas(modifier, onDraw). */
    public static void drawCanvas(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /**
     * True when every permission was asked before and none offers a rationale now, so the system
     * won't show the request again (the user has to go to the app settings).
     */
    public static boolean W(Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("first_run", 0);
        for (String permission : permissions) {
            if (!prefs.getBoolean("asked:" + permission, false) || activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    /** Marks every permission as asked. */
    public static void S(Context context, String[] permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences("first_run", 0).edit();
        for (String permission : permissions) {
            editor.putBoolean("asked:" + permission, true);
        }
        editor.apply();
    }
}
