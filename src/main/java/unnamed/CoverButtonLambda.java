package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Anchor of the tooltip of CameraControls.showBadgeRow (kind 0): the thumbnail of the last capture
 * (state) in colours payload, turned by amount; a tap hands it to handler.
 */
public final class CoverButtonLambda implements Function2 {
    public final byte kind;
    public AppColors payload;
    public CoverEntry state;
    public Function1 handler;
    public String label;
    public float amount;

    public CoverButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ControlContents.coverButton(this.payload, this.state, this.handler, this.label, this.amount, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
