/*
 * Holds the arguments of one ExposureDial call and, when invoked with a composer, calls
 * ExposureDial again with them, so the dial can recompose on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/** Replays ExposureDial with the captured arguments. */
public final class DialUpdateLambda implements Function2 {
    public int index;
    public double step;
    public int baseIndex;
    public IntRange range;
    public Function1 onChange;
    public Modifier modifier;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only cast; the flags passed on are derived from the
        // constant 1.
        CameraScreens.ExposureDial(this.index, this.step, this.baseIndex, this.range, this.onChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
