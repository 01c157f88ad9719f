/*
 * Adapts a seven-argument call into ComposableContent.content, passing Modifier.Companion as the
 * modifier. It records which arguments changed and skips the call when nothing needs recomposing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class ComposableWrapper implements ComposableFunction {
    @Override // unnamed.ComposableFunction
    public final Object invoke(String str, Boolean bool, ScopeHolder scopeHolder, Object obj, Object obj2, Composer composer, Integer num) {
        boolean booleanValue = bool;
        Function3 composableLambda2 = (Function3) obj;
        Function0 function0 = (Function0) obj2;
        int intValue = num;
        Modifier modifier = Modifier.Companion;
        int i;
        // Each argument owns three bits of num, and only when those bits are zero is the composer
        // asked: 4 or 2 for slot 0, 32 or 16 for slot 1, and so on, for changed or unchanged.
        if ((intValue & 6) == 0) {
            i = (composer.changed(modifier) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            i |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composer.changed(scopeHolder) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composer.changedInstance(composableLambda2) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            i |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        if (composer.shouldExecute((i & 599187) != 599186, i & 1)) {
            // Bits are regrouped for content's parameter order: str, booleanValue and scopeHolder
            // drop one slot (>> 3), the modifier moves from slot 0 to slot 3 (<< 9), and the two
            // lambdas keep slots 4 and 5.
            ComposableContent.content(str, booleanValue, scopeHolder, modifier, composableLambda2, function0, composer, (i & 458752) | (((i >> 3) & 1022) | ((i << 9) & 7168) | (57344 & i)));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
