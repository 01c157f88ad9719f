/*
 * WindowInsets whose four edges are read from an androidx Insets value held in a MutableState.
 * setState therefore swaps all edges at once, and readers in a snapshot-observing scope see the
 * update. Density and layout direction are ignored, so left and right come straight from the
 * stored value. Equality compares the current insets, while hashCode and toString use the name.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.Insets;

public final class BoundsHolder implements WindowInsets {

    public String name;
    public MutableState stateHolder;

    @Override
    public final int getBottom(Density changeSource) {
        return getState().bottom;
    }

    @Override
    public final int getTop(Density changeSource) {
        return getState().top;
    }

    @Override
    public final int getRight(Density changeSource, LayoutDirection buffer2) {
        return getState().right;
    }

    @Override
    public final int getLeft(Density changeSource, LayoutDirection buffer2) {
        return getState().left;
    }

    /**
     * Casts the state value to Insets. Every edge getter goes through here, so the state must hold
     * an Insets before any edge is read.
     */
    public final Insets getState() {
        return (Insets) this.stateHolder.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BoundsHolder)) return false;
        // Compares only the current insets; names play no part.
        return Objects2.areEqual(this.getState(), ((BoundsHolder) other).getState());
    }

    public final void setState(Insets state) {
        this.stateHolder.setValue(state);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as name(left=0, top=24, right=0, bottom=48); each edge re-reads the
        // state.
        String name = this.name;
        int left = this.getState().left;
        int top = this.getState().top;
        int right = this.getState().right;
        int bottom = this.getState().bottom;
        StringBuilder sb = new StringBuilder(name);
        sb.append("(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }
}
