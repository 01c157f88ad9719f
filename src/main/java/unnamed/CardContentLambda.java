/*
 * A composable body whose receiver scope is ignored; it passes its stored fields to
 * CameraScreenKt.GestureCardContent with flags 0, or skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Kind 4: content of GestureStateCard (title, message; a tap reports the state). */
public final class CardContentLambda implements Function3 {
    public final byte kind;
    public GestureState state;
    public String title;
    public Object colors;
    public String message;
    public Function1 onClick;

    public CardContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        // The first argument is false only when (changed & 17) is 16, which lets the composer
        // skip: changed 16 may skip, while 17 or 0 always runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            CameraScreenKt.GestureCardContent(this.state, this.title, this.colors, this.message, this.onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
