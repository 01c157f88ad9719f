/*
 * Writes every entry of items as one text line inside a column, styled with the body text style
 * and content colour of the theme provided through ThemeLocals.localTheme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Column content of a settings list (ComposeLambda case 0): each of items on a line of its own, as
 * body text in the theme's content colour.
 */
public final class ListContentLambda implements Function3 {
    public final byte kind;
    public List items;

    public ListContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only bits 0 and 4 of changed are tested: exactly 16 lets shouldExecute skip, while 17
        // always runs because bit 0 forces it.
        if (composer.shouldExecute((changed & 0b10001) != 0b10000, changed & 1)) {
            // Reading the theme here means a change to it recomposes this content with the new
            // style and colour.
            TextStyle style = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).typography.body;
            long color = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors.content;
            // An empty list emits nothing; String.valueOf turns any element, null included, into
            // the shown text.
            for (Object item : this.items) {
                Texts.basicText(String.valueOf(item), MathUtils.padding(Modifier.Companion, 6.0f, 0.0f, 2), color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0b110000, 0, 131064);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
