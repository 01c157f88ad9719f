/*
 * Stores every argument of one AirplaneMode.TimeDisplay call and replays that call each time it is
 * invoked with a Composer, so it can serve as a two-argument restart callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public ComposeScope scope;
    public Modifier modifier;
    public boolean enabled;
    public ComposableLambdaImpl startPointer;
    public ComposableLambdaImpl endPointer;
    public ComposableLambdaImpl dragPointer;
    public Interaction interaction;
    public ContentState contentState;
    public LayoutState layoutState;
    public Theme theme;
    public ComposableLambdaImpl hoverPointer;
    public int flags;
    public short index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ComposeScope scope = this.scope;
        // Bit 0 is ORed into the saved flags before updateChangedFlags, and index passes through
        // unchanged.
        AirplaneMode.TimeDisplay(scope, this.modifier, this.enabled, this.startPointer, this.endPointer, this.dragPointer, this.interaction, this.contentState, this.layoutState, this.theme, this.hoverPointer, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.index);
        return Unit.INSTANCE;
    }
}
