/*
 * Draws PanelHeader's titled section by calling HeaderContent with enabled and onToggle, skipping
 * when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Kind 1: content of PanelHeader's titled section (with or without a scope receiver). */
public final class HeaderContentLambda implements Function2, Function3 {
    public final byte kind;
    public Function1 onToggle;
    public boolean enabled;

    public HeaderContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CameraScreenKt.HeaderContent(this.enabled, this.onToggle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        // Drops the scope and repacks the flags: bits 3 to 6 move down to bits 0 to 3, and only
        // bits 1 to 3 are kept, with bit 0 added back. For example, 18 gives 2, which skips.
        return invoke(composerObj, ((Integer) changedObj) >> 3 & 0xe | ((Integer) changedObj) & 1);
    }
}
