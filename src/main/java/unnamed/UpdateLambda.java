package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.bindActivityHandler (tag 8).
 */
public final class UpdateLambda implements Function2 {
    public final byte tag;
    public Function1 callback;

    public UpdateLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        CameraControls.bindActivityHandler(this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
