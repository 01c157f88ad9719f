package unnamed;

/**
 * getValue() always returns the same boxed boolean given at construction.
 */
public final class ConstantBooleanState implements ReadableState {
    public final boolean value;

    public ConstantBooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
