/*
 * Stores the arguments for ControlPanel.b and repeats that call when invoked with a Composer as
 * the first argument. The second argument is ignored and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawStrokeInvoker implements Function2 {
    public ColorProducer shader;
    public String name;
    public Modifier paint;
    public TextStyle style;
    public byte mode;
    public boolean antiAlias;
    public int color;
    public boolean fill;
    public int flags;
    public short limit;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags, with its lowest bit set, goes through updateChangedFlags to form the changed
        // mask. fill is passed as 1 or 0, and limit as the last argument.
        int i = this.flags | 0x1;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(i);
        ControlPanel.b(name, paint, style, mode, antiAlias, color, fill ? 1 : 0, shader, (Composer) obj, i2, limit);
        return Unit.INSTANCE;
    }
}
