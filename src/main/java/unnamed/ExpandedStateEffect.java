/*
 * Semantics block for a sheet. When expanded is true, it adds a dismiss action and then, depending
 * on the sheet's current value and anchors, either an expand or a collapse action; when expanded
 * is false, it adds nothing. Each action is a LabeledAction that pairs one text field with a
 * lambda object. The lambda's fields are filled before a store-store fence publishes it.
 */
package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.lang.invoke.VarHandle;

public final class ExpandedStateEffect implements Function1 {

    public boolean expanded;
    public SheetState state;
    public String titleText;
    public String subtitle;
    public String description;
    public Function0 iconSpec;
    public CoroutineScope colors;

    @Override
    public final Object invoke(Object o) {

        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) o;
        boolean isExpanded = expanded;

        // With expanded false the receiver is left untouched.
        if (!isExpanded) {
            return Unit.INSTANCE;
        }

        SheetState state = this.state;
        String titleText = this.titleText;
        // The local names cross over: titleText labels dismiss, subtitle labels expand, and
        // description labels collapse.
        String desc = this.subtitle;
        String shortText = this.description;
        Function0 iconSpec = this.iconSpec;
        CoroutineScope colors = this.colors;

        PropertySetter setter = new PropertySetter((byte) 3);
        setter.first = iconSpec;

        // The fence orders the field write above before the lambda is handed to semantics, so the
        // lambda is never published half-filled.
        VarHandle.storeStoreFence();

        semantics.set(
                SemanticsActions.INSTANCE.getDismiss(),
                new LabeledAction(titleText, setter)
        );

        // At most one of expand and collapse is added. Expand is used when the sheet currently
        // rests at PartiallyExpanded; otherwise collapse is added only if a PartiallyExpanded
        // anchor exists.
        if (state.getCurrentValue() == SheetValue.PartiallyExpanded) {
            SheetStateLambda body = new SheetStateLambda((byte) 3);
            body.first = state;
            body.second = colors;
            body.third = state;
            VarHandle.storeStoreFence();

            semantics.set(SemanticsActions.INSTANCE.getExpand(), new LabeledAction(desc, body));

        } else if (state.getAnchoredDraggableState$material3().getAnchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
            SheetActionLambda body = new SheetActionLambda((byte) 8);
            body.first = state;
            body.second = colors;
            VarHandle.storeStoreFence();

            semantics.set(SemanticsActions.INSTANCE.getCollapse(), new LabeledAction(shortText, body));
        }

        return Unit.INSTANCE;
    }
}
