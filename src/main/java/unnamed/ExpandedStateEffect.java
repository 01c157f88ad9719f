package unnamed;

import java.lang.invoke.VarHandle;

/**
 * Adds semantics actions only while expanded. Dismiss is always set; at most one of expand or
 * collapse follows.
 */
public final class ExpandedStateEffect implements Callback {

    public boolean expanded;
    public SheetState state;
    public String titleText;
    public String subtitle;
    public String description;
    public Function0 iconSpec;
    public CoroutineScope colors;

    @Override
    public final Object invoke(Object o) {

        SemanticsReceiver semantics = (SemanticsReceiver) o;
        boolean isExpanded = expanded;

        if (!isExpanded) {
            return Unit.INSTANCE;
        }

        SheetState state = this.state;
        String titleText = this.titleText;
        // subtitle labels the expand action, description the collapse action and titleText the
        // dismiss action.
        String desc = this.subtitle;
        String shortText = this.description;
        Function0 iconSpec = this.iconSpec;
        CoroutineScope colors = this.colors;

        PropertySetter setter = new PropertySetter((byte) 3);
        setter.first = iconSpec;

        // Field writes must land before the setter is stored in semantics.
        VarHandle.storeStoreFence();

        semantics.set(
                SemanticsActions.dismiss,
                new LabeledAction(titleText, setter)
        );

        // A partially expanded sheet gets expand. Otherwise it gets collapse, and only if
        // PartiallyExpanded is an anchor; if not, it gets neither.
        if (state.getCurrentValue() == SheetValue.PartiallyExpanded) {
            SheetStateLambda body = new SheetStateLambda((byte) 3);
            body.first = state;
            body.second = colors;
            body.third = state;
            VarHandle.storeStoreFence();

            semantics.set(SemanticsActions.expand, new LabeledAction(desc, body));

        } else if (state.anchoredDraggable.getAnchors().hasAnchorFor(SheetValue.PartiallyExpanded)) {
            SheetActionLambda body = new SheetActionLambda((byte) 8);
            body.first = state;
            body.second = colors;
            VarHandle.storeStoreFence();

            semantics.set(SemanticsActions.collapse, new LabeledAction(shortText, body));
        }

        return Unit.INSTANCE;
    }
}
