/*
 * Calls CameraOverlay with the controller, option, enabled and variant fields set on this object,
 * so each field must be assigned before invoke runs; the Composer comes from the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1 replays CameraOverlay with the captured arguments. */
public final class OverlayUpdateLambda implements Function2 {
    public final byte kind;
    public CameraViewModel controller;
    public GridType option;
    public boolean enabled;
    public int variant;

    public OverlayUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only checked for null, and flags derived from the constant
        // 1 are passed instead.
        CameraScreens.CameraOverlay(this.controller, this.option, this.enabled, this.variant, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
