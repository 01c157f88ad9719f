/*
 * Holds a static composition local created with a CodecConfig default value. Also provides a
 * helper that appends an OptionalModifierElement, carrying an item and a rule, to a modifier
 * chain.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Modifier;
import java.lang.invoke.VarHandle;

public abstract class ModifierHelpers {
    public static final jz defaultLayer = CompositionLocalKt.staticCompositionLocalOf(new CodecConfig((byte) 2));

    public static final Modifier applyOptionalModifier(Modifier base, final ItemHolder item, final ItemRule rule) {
        // A null rule returns the chain unchanged, so no element is added.
        if (rule == null) {
            return base;
        }

        OptionalModifierElement element = new OptionalModifierElement();
        element.holder = item;
        element.rule = rule;

        // The fence orders the two field writes before the element is published through then.
        VarHandle.storeStoreFence();
        return base.then(element);
    }
}
