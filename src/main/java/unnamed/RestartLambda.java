/*
 * Restart callback that re-renders a Compose control with the arguments of the original call when
 * given a Composer. kind 0 calls ControlComposables.render and any other kind calls
 * renderAlternate, both with the same argument order. All fields must hold the original call's
 * values before invoke runs, since each call reads them afresh.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2 {
    public final byte kind;
    public int flags;
    public Params params;
    public Modifier target;
    public BrushMode options;
    public Thunk action;
    public boolean flag;
    public ComposableLambdaImpl callback;

    public RestartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        byte kind = this.kind;
        int i;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Thunk action = this.action;
                Modifier target = this.target;
                boolean flag = this.flag;
                BrushMode options = this.options;
                Params params = this.params;
                ComposableLambdaImpl callback = this.callback;
                i = this.flags;
                // changed is used only for the null check that its cast and getClass perform.
                Composer composer = (Composer) value;
                ((Integer) changed).getClass();
                // flags | 1 sets the lowest changed bit before updateChangedFlags, the Compose
                // convention that forces the restarted call to re-evaluate its parameters.
                ControlComposables.render(RecomposeScopeImplKt.updateChangedFlags(i | 1), callback, action, composer, params, target, options, flag);
                return unit;
            default:
                Modifier target2 = this.target;
                Thunk action2 = this.action;
                boolean flag2 = this.flag;
                BrushMode options2 = this.options;
                Params params2 = this.params;
                ComposableLambdaImpl callback2 = this.callback;
                int i2 = this.flags;
                Composer composer2 = (Composer) value;
                ((Integer) changed).getClass();
                // Same restart path as kind 0, with the same flag handling, routed to the
                // alternate renderer.
                ControlComposables.renderAlternate(RecomposeScopeImplKt.updateChangedFlags(i2 | 1), callback2, action2, composer2, params2, target2, options2, flag2);
                return unit;
        }
    }
}
