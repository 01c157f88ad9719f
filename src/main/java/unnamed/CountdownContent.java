package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of CameraControls.showCountdown (kind 2): the recording clock in colours text, described
 * by icon, showing options seconds; actions is the blink phase of the dot.
 */
public final class CountdownContent implements Function2 {
    public final byte kind;
    public AppColors text;
    public String icon;
    public long options;
    public boolean actions;

    public CountdownContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ControlContents.countdown(this.text, this.icon, this.options, this.actions, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
