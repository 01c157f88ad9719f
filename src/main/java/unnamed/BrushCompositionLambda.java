/*
 * Recomposition callback that replays a Box.render call with the argument values stored in its
 * fields.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BrushCompositionLambda implements Function2 {

    public ShaderKey shaderKey;
    public Modifier brush;
    public float alpha;
    public BrushMode mode;
    public long x;
    public long y;
    public ComposableLambdaImpl modifierChain;
    public int flags;
    public short kind;

    public BrushCompositionLambda() {

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        int i = 1;

        // The second argument must be an Integer. Its value is ignored, and getClass throws if it
        // is null.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        // The value 1 is ORed into the stored flags before updateChangedFlags, and the composer
        // comes from the first argument.
        Box.render(shaderKey, brush, alpha, mode, x, y, modifierChain, composer, RecomposeScopeImplKt.updateChangedFlags(flags | i), kind);

        return Unit.INSTANCE;
    }
}
