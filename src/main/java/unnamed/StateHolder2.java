package unnamed;

public final class StateHolder2
{

    public final ResourceCache store;

    /**
     * Each holder owns a new ResourceCache, so instances never share a store.
     */
    public StateHolder2() {
        super();
        this.store = new ResourceCache();
    }
}
