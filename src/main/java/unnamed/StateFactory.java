package unnamed;

import java.lang.invoke.VarHandle;

public final class StateFactory implements Factory {
    public static final StateFactory INSTANCE = new StateFactory();

    @Override
    public final StateBase create(ItemHolder holder) {
        StateImpl state = new StateImpl();
        state.holder = holder;
        // Fence keeps the holder write ordered before the new state is returned and shared.
        VarHandle.storeStoreFence();
        return state;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
