/*
 * Restart lambda that calls SharedFunctions.provideStyle again with the captured minimum font
 * size, text style, content and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepBasedTextContent implements Function2 {

    public long minFontSize;
    public TextStyle textStyle;
    public Function2 content;
    public int stepFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long minFontSize = this.minFontSize;
        TextStyle textStyle = this.textStyle;
        Function2 content = this.content;
        int stepFlags = this.stepFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags(stepFlags | 1) keeps the original flags and sets bit 0, forcing the
        // call to run rather than skip.
        SharedFunctions.provideStyle(minFontSize, textStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(stepFlags | 1));
        return Unit.INSTANCE;
    }
}
