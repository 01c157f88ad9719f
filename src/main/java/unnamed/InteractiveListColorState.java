/*
 * Holds a mutable set of three flags (enabled, selected, dragged) with value equality, so
 * instances holding the same three flags compare equal and hash alike.
 */
package unnamed;

public final class InteractiveListColorState {
    public boolean enabled;
    public boolean selected;
    public boolean dragged;

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InteractiveListColorState)) return false;
        InteractiveListColorState a = (InteractiveListColorState) obj;
        if (this.enabled != a.enabled) return false;
        if (this.selected != a.selected) return false;
        return this.dragged == a.dragged;
    }

    @Override
    public int hashCode() {
        // Chains the flags in field order, (enabled*31 + selected)*31 + dragged, using
        // Boolean.hashCode for each.
        return Boolean.hashCode(this.dragged) + (Boolean.hashCode(this.enabled) * 31 + Boolean.hashCode(this.selected)) * 31;
    }

    @Override
    public String toString() {
        boolean a = this.enabled;
        boolean a2 = this.selected;
        boolean a3 = this.dragged;
        return "InteractiveListColorState(enabled=" + a + ", selected=" + a2 + ", dragged=" + a3 + ")";
    }
}
