/*
 * Compose restart lambda that calls MathUtils.render again with the arguments captured when it was
 * created.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class RenderLambda implements Function2 {
    public LayoutState state;
    public double elevation;
    public List items;
    public Modifier style;
    public float scale;
    public short flags;
    public byte mask;

    @Override
    public final Object invoke(Object o, Object o1) {
        LayoutState state = this.state;
        double elevation = this.elevation;
        List items = this.items;
        Modifier style = this.style;
        float scale = this.scale;
        short flags = this.flags;
        byte mask = this.mask;
        // The second argument is only null-checked; the changed flags come from the captured flags
        // field.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The low bit is ORed in before updateChangedFlags, as restart lambdas do, so this call is
        // treated as a forced recomposition.
        MathUtils.render(state, elevation, items, style, scale, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), mask);
        return Unit.INSTANCE;
    }
}
