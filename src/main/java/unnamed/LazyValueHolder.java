package unnamed;

import androidx.datastore.core.DataStore;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazyValueHolder {

    public CoroutineScope scope;
    /**
     * Volatile, so a write to value is visible to other threads.
     */
    public volatile DataStore value;
    public Function1 factory;
    public Object lock;
}
