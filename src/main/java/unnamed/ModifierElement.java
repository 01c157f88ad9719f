/*
 * A ModifierNodeElement that carries one Function3 as a measure block. create builds a
 * LayoutModifierImpl with it, and update writes the current function into an existing node.
 * Equality is by the function's identity, so any different function object counts as a change.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.layout.LayoutModifierImpl;
import kotlin.jvm.functions.Function3;

final class ModifierElement extends ModifierNodeElement {
    public Function3 element;

    public ModifierElement() {
    }

    @Override
    public final int hashCode() {
        // element must be non-null here; identical elements give equal hashes, which matches
        // equals.
        return element.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if ((obj instanceof ModifierElement)) {
            ModifierElement otherModifierElement = (ModifierElement) obj;
            return element == otherModifierElement.element;
        } else {
            return false;
        }
    }

    @Override
    public final Modifier.Node create() {
        Function3 _measureFunction = element;
        LayoutModifierImpl node = new LayoutModifierImpl(_measureFunction);
        // The function is set through setMeasureBlock as well as being passed to the constructor.
        node.setMeasureBlock(_measureFunction);
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        LayoutModifierImpl _node = (LayoutModifierImpl) node;
        _node.setMeasureBlock(element);
    }
}
