package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ModifierHelpers {
    public static final jz defaultLayer = dm.s(new CodecConfig((byte) 2));

    /**
     * A null rule returns base unchanged. Otherwise an element holding item and rule is appended.
     */
    public static final Modifier applyOptionalModifier(Modifier base, final ItemHolder item, final ItemRule rule) {
        if (rule == null) {
            return base;
        }

        OptionalModifierElement element = new OptionalModifierElement();
        element.holder = item;
        element.rule = rule;

        VarHandle.storeStoreFence();
        return base.then(element);
    }
}
