/*
 * Adapts a two-argument Kotlin function call into a SettingsItem render that draws from the
 * instance's name, content and enabled fields and takes the first argument as the Composer. The
 * second argument is ignored, and both switch branches make the same call, so kind does not change
 * the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeWrapper implements Function2 {
    public final byte kind;

    public ComposeWrapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte wrapperKind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (wrapperKind) {
            case 0:
                // enabled goes in as 1 or 0, and the changed-flags value is built from the
                // constant 1 through updateChangedFlags, not from the incoming second argument.
                SettingsItem.render(name, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), enabled ? 1 : 0);
                return unit;
            default:
                SettingsItem.render(name, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), enabled ? 1 : 0);
                return unit;
        }
    }

    public Function1 content;
    public boolean enabled;
    public String name;
}
