package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Anchor of the tooltip of CameraControls.showLabeledItem (kind 1): an icon button (icon iconId,
 * described by label, turned by size) calling action.
 */
public final class BoxContentLambda implements Function2 {
    public final byte kind;
    public Function0 action;
    public int iconId;
    public String label;
    public float size;

    public BoxContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ControlContents.iconButton(this.iconId, this.label, this.size, this.action, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
