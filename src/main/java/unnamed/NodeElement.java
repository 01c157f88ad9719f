/*
 * Modifier element that carries mode and enabled into an IntrinsicWidthModifier node: create
 * builds a fresh node holding both values, and update copies them onto an existing node. equals
 * and hashCode cover the same two fields, which is what Compose compares to decide whether a new
 * element differs from the previous one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class NodeElement extends ModifierNodeElement {
    public Mode mode;
    public boolean enabled;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        NodeElement other = o instanceof NodeElement ? (NodeElement) o : null;
        if (other == null) {
            return false;
        }
        return (mode == other.mode) && (enabled == other.enabled);
    }

    @Override
    public final Modifier.Node create() {
        IntrinsicWidthModifier intrinsicWidthModifier = new IntrinsicWidthModifier();
        intrinsicWidthModifier.intrinsicSize = mode;
        intrinsicWidthModifier.enforceWidth = enabled;
        return intrinsicWidthModifier;
    }

    @Override
    public final void update(Modifier.Node node) {
        IntrinsicWidthModifier intrinsicWidthModifier = (IntrinsicWidthModifier) node;
        intrinsicWidthModifier.intrinsicSize = mode;
        intrinsicWidthModifier.enforceWidth = enabled;
    }

    @Override
    public final int hashCode() {
        // mode must be non-null here, or hashing throws NullPointerException.
        return Boolean.hashCode(enabled) + mode.hashCode() * 31;
    }

    public NodeElement() {}
}
