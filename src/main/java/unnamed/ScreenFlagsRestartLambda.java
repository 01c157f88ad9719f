/*
 * Restart block for a recompose scope. Whenever Compose restarts it, invoke calls
 * CameraControls.ApplyScreenFlags again with the captured lock and recording flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.ApplyScreenFlags with the captured flags (tags 0 and 1).
 */
public final class ScreenFlagsRestartLambda implements Function2 {
    public final byte tag;
    public boolean lock;
    public boolean recording;

    public ScreenFlagsRestartLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored. updateChangedFlags(1) passes the force bit, so
        // ApplyScreenFlags runs rather than skipping.
        CameraControls.ApplyScreenFlags(this.lock, this.recording, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
