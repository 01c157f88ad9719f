/*
 * Stores the arguments for EffectRunner.k and repeats that call when invoked with a Composer
 * first. The second argument is unused and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FillInvoker implements Function2 {
    public int width;
    public String fontFamily;
    public String text;
    public boolean bold;
    public float letterSpacing;
    public boolean italic;
    public Function0 colorProvider;
    public boolean underline;
    public String tooltip;
    public Function0 backgroundProvider;
    public int maxLines;
    public short flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Here maxLines, with its lowest bit set, becomes the changed mask through
        // updateChangedFlags, while flags is passed as the final argument.
        int i = this.maxLines | 0x1;
        int i2 = RecomposeScopeImplKt.updateChangedFlags(i);
        EffectRunner.k(width, fontFamily, text, bold, letterSpacing, italic, colorProvider, underline, tooltip, backgroundProvider, (Composer) obj, i2, flags);
        return Unit.INSTANCE;
    }
}
