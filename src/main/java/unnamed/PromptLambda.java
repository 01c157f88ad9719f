/*
 * Keeps mode and modifier so a recompose scope can call CameraControls.showCountdown again with
 * them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.showCountdown (tag 24).
 */
public final class PromptLambda implements Function2 {
    public final byte tag;
    public CameraMode mode;
    public Modifier modifier;

    public PromptLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Flags of 1 set the force bit, so the restarted call runs its body instead of skipping.
        CameraControls.showCountdown(this.mode, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
