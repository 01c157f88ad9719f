package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Texts of tooltips and small surfaces by kind: 0, 1, 2, 4, 12, 22, 25 and 26 are ContentLambda's
 * tooltip texts, 13 the label of ScreenContentLambda's icon button, 28 the centred text of
 * CameraControls.showTitleText; 29 restarts showTitleText.
 */
public final class ContentRow implements Function2 {
    public final byte kind;
    public String text;

    public ContentRow(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (this.kind == 29) {
            CameraControls.showTitleText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 28) {
                ControlContents.centeredText(this.text, composer, 0);
            } else {
                ControlContents.text(this.text, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
