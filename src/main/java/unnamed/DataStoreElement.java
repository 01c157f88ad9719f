/*
 * Marks a coroutine context as running inside a DataStore update and refuses a nested update on
 * the same store. Elements form a chain through parent. updateData walks up from this element and
 * throws as soon as one holds the same store instance; it returns quietly once the chain ends.
 * Because the element is keyed by the DataStore update-context key, a context holds at most one of
 * them.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.UpdatingDataContextElement.Companion;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DataStoreElement implements CoroutineContext.Element {
    public DataStoreElement parent;
    public DataStore store;

    /**
     * With a chain of two elements on stores A and B, an update on B passes the first element,
     * reaches the parent and throws there, while an update on C passes both and returns.
     */
    public final void updateData(DataStore update) {
        if (store != update) {
            DataStoreElement parentElement = this.parent;
            if (parentElement != null) parentElement.updateData(update);
            return;
        }
        throw new IllegalStateException("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Companion.Key.INSTANCE;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext l) {
        return CoroutineContext.Element.DefaultImpls.plus(this, l);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key k) {
        return CoroutineContext.Element.DefaultImpls.get(this, k);
    }

    /**
     * Applies operation exactly once, with this as the only element.
     */
    @Override
    public final Object fold(Object o, Function2 operation) {
        return operation.invoke(o, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key k) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, k);
    }
}
