package unnamed;

public final class EmptyState extends SingletonBase {

    /**
     * Shared instance wrapping an Object created once, here.
     */
    public static final EmptyState EMPTY = new EmptyState(new Object());

    public EmptyState(Object value) {
        super(value);
    }
}
