package unnamed;

public abstract class SharedDefaults {

    /**
     * Composition local whose default value comes from the DefaultsLambda built with kind 1.
     */
    public static final LocalKey defaultLocal = ComposeBase.localOf(new DefaultsLambda((byte) 1));
}
