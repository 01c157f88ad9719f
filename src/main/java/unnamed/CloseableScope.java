/*
 * Keeps keyed AutoCloseables, plus a set of extra ones, in a registry whose maps are guarded by
 * its lock. putCloseable stores a value under a key and closes whatever it replaced. close marks
 * the registry closed, closes each stored value and then calls the onCleared hook, which
 * subclasses may override.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class CloseableScope {

    public final CloseableRegistry registry;

    public CloseableScope() {
        CloseableRegistry registry = new CloseableRegistry();
        registry.lock = new LockToken((byte) 17);
        registry.closeables = new LinkedHashMap<>();
        registry.extraCloseables = new LinkedHashSet<>();
        // Orders the writes to the registry's fields before the registry is published through the
        // final field.
        VarHandle.storeStoreFence();
        this.registry = registry;
    }

    public void onCleared() {
    }

    public final void putCloseable(String key, AutoCloseable value) {
        CloseableRegistry registry = this.registry;
        if (registry != null) {
            // After close, a new value is closed at once instead of being stored.
            if (registry.isClosed) {
                CloseableRegistry.closeQuietly(value);
                return;
            }
            AutoCloseable previous;
            synchronized (registry.lock) {
                previous = (AutoCloseable) registry.closeables.put(key, value);
            }
            // The replaced value is closed only after the lock is released.
            CloseableRegistry.closeQuietly(previous);
        }
    }

    public final void close() {
        CloseableRegistry registry = this.registry;
        if (registry != null && !registry.isClosed) {
            registry.isClosed = true;
            synchronized (registry.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.closeables.values()) {
                    CloseableRegistry.closeQuietly(closeable);
                }
                Iterator iterator = registry.extraCloseables.iterator();
                while (iterator.hasNext()) {
                    CloseableRegistry.closeQuietly((AutoCloseable) iterator.next());
                }
                // Only the extra set is emptied; keyed entries stay, so getCloseable still returns
                // them after they have been closed.
                registry.extraCloseables.clear();
            }
        }
        // Runs on every call, including calls made after the registry was already closed.
        onCleared();
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableRegistry registry = this.registry;
        if (registry != null) {
            synchronized (registry.lock) {
                return (AutoCloseable) registry.closeables.get(key);
            }
        }
        return null;
    }
}
