/*
 * Holds the arguments of a showSwitchRow call and, when the composer invokes it, calls
 * showSwitchRow again with them, so text, file and container must be set before the block is used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts CameraControls.showSwitchRow (tag 2).
 */
public final class SwitchRowLambda implements Function2 {
    public final byte tag;
    public float text;
    public Function0 file;
    public Modifier container;

    public SwitchRowLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is not used; the fixed flags 1, passed through
        // updateChangedFlags, go to showSwitchRow instead.
        CameraControls.showSwitchRow(this.text, this.file, this.container, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
