package unnamed;

final class ModifierElement extends w91 {
    public em0 element;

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
    public final r91 f() {
        em0 _measureFunction = element;
        xi0 node = new xi0();
        node.r = _measureFunction;
        return node;
    }

    /**
     * The node is reused and only its element is swapped, so f and g must set the same field.
     */
    @Override
    public final void g(r91 node) {
        xi0 _node = (xi0) node;
        _node.r = element;
    }
}
