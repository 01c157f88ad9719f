/*
 * A Compose State whose getValue always returns the boolean given at construction, boxed.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ConstantBooleanState implements State {
    public final boolean value;

    public ConstantBooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
