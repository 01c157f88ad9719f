/*
 * Shows one control icon inside a composable lambda; the creator fills iconId, label and action
 * before invoke, and invoke passes all three to ControlContents.icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content of CameraControls.showLabeledButton (kind 6): the icon iconId described by label, turned
 * by the angle action gives.
 */
public final class LabeledButtonLambda implements Function2 {
    public final byte kind;
    public Function0 action;
    public int iconId;
    public String label;

    public LabeledButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // Only the low two bits of changed are tested: a value of 2 (no forcing bit, nothing
        // changed) lets shouldExecute skip, while 3 or 0 always runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ControlContents.icon(this.iconId, this.label, this.action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
