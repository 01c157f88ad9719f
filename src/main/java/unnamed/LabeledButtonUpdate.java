/*
 * Re-runs CameraControls.showLabeledButton when its recompose scope is invalidated, reusing the
 * arguments stored in the fields, which must be set before invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.showLabeledButton with the captured arguments, change flags and defaults
 * mask.
 */
public final class LabeledButtonUpdate implements Function2 {
    public int iconId;
    public String label;
    public Function0 action;
    public Function0 onClick;
    public short changedFlags;
    public byte defaultFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 of the saved flags forces the restarted call to run (for example 0b110
        // becomes 0b111); the defaults mask is passed unchanged, so defaulted parameters stay
        // defaulted.
        CameraControls.showLabeledButton(this.iconId, this.label, this.action, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
