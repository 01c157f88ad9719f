package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 15 replays GestureStateCard with the captured arguments. */
public final class UpdateLambdaB implements Function2 {
    public final byte kind;
    public GestureState state;
    public Function1 onClick;
    public Modifier modifier;

    public UpdateLambdaB(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        CameraScreens.GestureStateCard(this.state, this.onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
