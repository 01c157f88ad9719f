package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Anchor of a tooltip in CameraControls by kind. 0, of showBadgeRow: the thumbnail of the last
 * capture (state, a CoverEntry) in colours payload, turned by amount; a tap hands it to handler.
 * 1, of showSwitchRow: the switch button calling payload, counting taps in state, turned by amount
 * plus the animated handler.
 */
public final class SwitchButtonLambda implements Function2 {
    public final byte kind;
    public Object payload;
    public Object state;
    public String label;
    public float amount;
    public Object handler;

    public SwitchButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 0) {
                ControlContents.coverButton((AppColors) this.payload, (CoverEntry) this.state, (Function1) this.handler, this.label, this.amount, composer, 0);
            } else {
                ControlContents.switchButton((Function0) this.payload, (MutableIntState) this.state, this.label, this.amount, (State) this.handler, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
