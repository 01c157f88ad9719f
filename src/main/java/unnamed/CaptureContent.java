package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * CaptureActivity's content: the camera screen for a capture another app asked for (settings, an
 * ExternalCaptureMode), with no settings action. The result the review hands over (onEvent) goes
 * back to the caller as RESULT_OK, and the activity finishes.
 */
public final class CaptureContent implements Function2 {
    public final byte kind;
    public ExternalCaptureMode settings;
    public Activity activity;

    public CaptureContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        Composer composer = (Composer) arg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Object onResult = composer.rememberedValue();
            if (onResult == Composer.Companion.getEmpty()) {
                onResult = (Function1) intent -> {
                    this.activity.setResult(Activity.RESULT_OK, (Intent) intent);
                    this.activity.finish();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onResult);
            }
            CameraControls.ViewModelScreen(this.settings, null, null, (Function1) onResult, null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
