/*
 * Restart callback for a composable. When it is invoked with a Composer, it calls Renderers.render
 * again with the captured arguments, the stored changed flags and the defaults, then returns Unit.
 * The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeRunner implements Function2 {

    public Callable brush;
    public Brush enabled;
    public boolean colors;
    public ButtonColors brushMode;
    public BrushMode modifier;
    public ComposableLambdaImpl mask;
    public int changed;
    public byte defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Callable brush = this.brush;
        Brush enabled = this.enabled;
        boolean colors = this.colors;
        ButtonColors brushMode = this.brushMode;
        BrushMode modifier = this.modifier;
        ComposableLambdaImpl mask = this.mask;
        int changed = this.changed;
        byte defaults = this.defaults;
        Composer composer = (Composer) p1;
        // changed | 1 sets bit 0 before the flags pass through updateChangedFlags. Stored flags of
        // 6 become 7, and flags that already have bit 0 set stay the same.
        Renderers.render(brush, enabled, colors, brushMode, modifier, mask, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
