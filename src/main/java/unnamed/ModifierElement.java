package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import kotlin.jvm.functions.Function1;

final class ModifierElement extends ModifierNodeElement {
    public Function1 element;

    public ModifierElement() {
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    /**
     * Equality is identity of element. hashCode uses element.hashCode(), which identical elements
     * share.
     */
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
        Function1 _measureFunction = element;
        xi0 node = new xi0();
        node.r = _measureFunction;
        return node;
    }

    /**
     * The node is reused and only its element is swapped, so f and g must set the same field.
     */
    @Override
    public final void update(Modifier.Node node) {
        xi0 _node = (xi0) node;
        _node.r = element;
    }
}
