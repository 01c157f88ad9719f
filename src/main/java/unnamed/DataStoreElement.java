package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Context element that records which store is running updateData. parent points to the element of
 * an enclosing call, if any.
 */
public final class DataStoreElement implements ContextElement {
    public DataStoreElement parent;
    public SuspendAction store;

    /**
     * Walks up the parent chain. It fails as soon as an enclosing element holds the same store,
     * and returns normally once the chain ends without a match.
     */
    public final void updateData(EffectProvider update) {
        if (store != update) {
            DataStoreElement parentElement = this.parent;
            if (parentElement != null) parentElement.updateData(update);
            return;
        }
        throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final ContextKey getKey() {
        // Every instance uses the same key, so a context holds at most one. Nesting is tracked
        // through parent instead.
        return Marker.UPDATE_DATA_KEY;
    }

    @Override
    public final Pipeline andThen(Pipeline l) {
        return CameraSupport.foldContextElement(this, l);
    }

    @Override
    public final ContextElement createProcessor(ContextKey k) {
        return CameraSupport.getElementIfKeyMatches(this, k);
    }

    @Override
    public final Object apply(Function2 operation, Object o) {
        return operation.invoke(o, this);
    }

    @Override
    public final Pipeline withContext(ContextKey k) {
        return CameraSupport.elementOrEmptyForKey(this, k);
    }
}
