/*
 * Stores the arguments of one CameraScreens.IconChip call so it can be rerun with a new composer;
 * the flags passed to invoke are only null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 1 replays IconChip with the captured arguments, changed flags and defaults. */
public final class ChipUpdateLambda implements Function2 {
    public final byte kind;
    public int iconRes;
    public String label;
    public Modifier modifier;
    public String description;
    public boolean selected;
    public Function1 onClick;
    public int changed;
    public byte defaults;

    public ChipUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        ((Integer) changedObj).getClass();
        // The stored flags get the low force bit so that the body runs, and defaults is passed on
        // exactly as it was captured.
        CameraScreens.IconChip(this.iconRes, this.label, this.modifier, this.description, this.selected, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
