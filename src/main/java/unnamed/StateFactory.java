/*
 * Makes snapshot MutableStates with structural equality through three static methods that all
 * delegate to stateOf. Also acts as an IndicationNodeFactory whose create builds a StateImpl
 * holding the given InteractionSource.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.DelegatableNode;

public final class StateFactory implements IndicationNodeFactory {
    public static final StateFactory INSTANCE = new StateFactory();

    /**
     * A snapshot state holding value, with structural equality (mutableStateOf).
     */
    public static MutableState stateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableState mutableStateOf(Object value) {
        return stateOf(value);
    }

    public static MutableState mutableState(Object value) {
        return stateOf(value);
    }

    @Override
    public final DelegatableNode create(InteractionSource holder) {
        StateImpl state = new StateImpl();
        state.holder = holder;
        // The fence orders the holder write before the node is returned, so the node is not seen
        // without its holder.
        VarHandle.storeStoreFence();
        return state;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by identity only; the constant hash of -1 stays consistent with that, since
        // equal objects always share it.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
