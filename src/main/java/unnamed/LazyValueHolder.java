package unnamed;

public final class LazyValueHolder {

    public ColorSet scope;
    /**
     * Volatile, so a write to beans is visible to other threads.
     */
    public volatile ArgList beans;
    public ActivityCallback factory;
    public Object instance;
}
