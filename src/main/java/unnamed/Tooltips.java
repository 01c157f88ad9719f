package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Hand-ons for the material3 tooltip members the Java composables call in R8's argument order. */
public final class Tooltips {
    private Tooltips() {
    }

    /**
     * TooltipBox(positionProvider, tooltip, state, modifier, onDismissRequest, focusable,
     * enableUserInput, hasAction, content); changed and default bits are the caller's.
     */
    public static void Layout(PopupPositionProvider positionProvider, Function3 tooltip, TooltipState state, Modifier modifier, boolean focusable,
            Function2 content, Composer composer, int changed, int defaults) {
        if (modifier == null) {
            modifier = Modifier.Companion;
        }
        TooltipKt.TooltipBox(positionProvider, tooltip, state, modifier, null, focusable, true, false, content, composer, changed, defaults);
    }

    /** rememberTooltipState() with its defaults. */
    public static TooltipState rememberDrawOptions(Composer composer) {
        return TooltipKt.rememberTooltipState(false, false, null, composer, 0, 7);
    }
}
