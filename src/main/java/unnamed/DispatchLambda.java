/*
 * A two-argument function object that forwards a Compose call to one of two functions, chosen by
 * the type byte fixed at construction: type 0 calls ControlPanel.update and any other value calls
 * Painter.draw. Both branches pass the stored scope, pointerState and state, the Composer from the
 * first argument, and a constant changed-flags value run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DispatchLambda implements Function2 {
    public Modifier scope;
    public ComposableLambdaImpl pointerState;
    public boolean state;
    public final byte type;

    public DispatchLambda(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;

        switch (type) {
            case 0: {
                Modifier scope = this.scope;
                boolean state = this.state;
                ComposableLambdaImpl pointerState = this.pointerState;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                ControlPanel.update(scope, state, pointerState, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                return unit;
            }
            default: {
                Modifier scope = this.scope;
                ComposableLambdaImpl pointerState = this.pointerState;
                // Painter.draw takes the flag as an int in its last position, so true becomes 1
                // and false becomes 0.
                int state = this.state ? 1 : 0;
                Composer composer = (Composer)composerValue;
                ((Integer)changedValue).getClass();
                Painter.draw(scope, pointerState, composer, RecomposeScopeImplKt.updateChangedFlags(49), state);
                return unit;
            }
        }
    }
}
