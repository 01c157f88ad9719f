/*
 * A Compose content lambda that forwards its six captured fields to one of three composable
 * functions, chosen by the kind byte fixed at construction. The creator fills the public fields
 * after construction. Each branch casts them to the types its target needs, so a field holding the
 * wrong type throws ClassCastException only when invoke runs. The Composer comes from the first
 * argument. The second argument is only cast and null-checked; it never feeds the changed flags,
 * which come from a fixed mask per branch.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {

    public boolean flag;
    public Function0 action;
    public Object value;
    public FunctionType content;
    public Object extra;
    public Object state;
    /**
     * Selects the branch: 0 calls PagerControls.show, 1 calls ToggleControls.show, and any other
     * value calls SettingsItem.show.
     */
    public final byte kind;

    public DispatchLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Function0 arg1 = this.action;
                FillStyle arg2 = (FillStyle) this.value;
                boolean arg3 = this.flag;
                BrushMode arg4 = (BrushMode) this.extra;
                KPager arg5 = (KPager) this.state;
                Modifier arg6 = (Modifier) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The mask is a constant run through updateChangedFlags, so the change bits the
                // caller passed in p2 have no effect on it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1572913);
                // The argument order differs from the field order: the changed flags go first,
                // then the modifier, action, composer, pager, fill style, brush mode and flag.
                PagerControls.show(changed, arg6, arg1, composer, arg5, arg2, arg4, arg3);
                return result;
            }

            case 1: {
                boolean arg1 = this.flag;
                Function0 arg2 = this.action;
                FillStyle arg3 = (FillStyle) this.value;
                ToggleState arg4 = (ToggleState) this.extra;
                ToggleStyle arg5 = (ToggleStyle) this.state;
                Modifier arg6 = (Modifier) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(196657);
                ToggleControls.show(arg1, arg2, arg3, arg4, arg5, arg6, composer, changed);
                return result;
            }

            // Any kind other than 0 or 1 ends here; content, extra and state must all hold
            // Function0 callbacks.
            default: {
                LabeledItem arg1 = (LabeledItem) this.value;
                boolean arg2 = this.flag;
                Function0 arg3 = this.action;
                Function0 arg4 = (Function0) this.extra;
                Function0 arg5 = (Function0) this.state;
                Function0 arg6 = (Function0) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                SettingsItem.show(arg1, arg2, arg3, arg4, arg5, arg6, composer, changed);
                return result;
            }
        }
    }

}
