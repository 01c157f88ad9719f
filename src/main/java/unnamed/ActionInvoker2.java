/*
 * Two-argument callback that re-runs rk.g with the three stored fields, casting its first argument
 * to the Composer and passing markups, with its low bit set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionInvoker2 implements Function2 {
    public ActionTarget actionDispatcher;
    public CloseHandler closeCallback;
    public CloseAction onClose;
    public short markups;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        rk.g(this.actionDispatcher, this.closeCallback, this.onClose, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.markups | 1));
        return Unit.INSTANCE;
    }
}
