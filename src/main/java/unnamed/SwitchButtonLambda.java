package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Anchor of the tooltip of CameraControls.showSwitchRow (kind 1): the switch button calling
 * payload, counting taps in state, turned by amount plus the animated handler.
 */
public final class SwitchButtonLambda implements Function2 {
    public final byte kind;
    public Function0 payload;
    public MutableIntState state;
    public String label;
    public float amount;
    public State handler;

    public SwitchButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ControlContents.switchButton(this.payload, this.state, this.label, this.amount, this.handler, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
