/*
 * Re-runs the badge row composable when Compose asks for it. Each invoke passes the six stored
 * fields to showBadgeRow in declared order, together with the composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.showBadgeRow with the captured arguments.
 */
public final class CoverBadgeState implements Function2 {
    public CoverEntry text;
    public float file;
    public Function0 container;
    public Float progress;
    public Modifier modifier;
    public Function1 callback;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored: updateChangedFlags(1) sets the force bit, so
        // showBadgeRow recomposes rather than skips.
        CameraControls.showBadgeRow(this.text, this.file, this.container, this.progress, this.modifier, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
