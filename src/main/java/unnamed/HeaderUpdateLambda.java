/*
 * A recompose update that calls PanelHeader again with the stored enabled, onToggle and onClose.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 2 replays PanelHeader with the captured arguments. */
public final class HeaderUpdateLambda implements Function2 {
    public final byte kind;
    public boolean enabled;
    public Function1 onToggle;
    public Function0 onClose;

    public HeaderUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Fixed flag 1 goes in place of the incoming flags.
        CameraScreens.PanelHeader(this.enabled, this.onToggle, this.onClose, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
