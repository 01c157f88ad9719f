/*
 * Function2 that replays one TintedIconDrawer.drawIcon call with the stored fields each time it is
 * invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

public final class DeferredInvocation implements Function2 {
    public byte flags;
    public s91 target;
    public int count;
    public long offset;
    public String tag;
    public Painter source;
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into count sets the lowest flag bit before updateChangedFlags adjusts it; the
        // Integer argument is only null-checked.
        TintedIconDrawer.drawIcon(this.source, this.tag, this.target, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
