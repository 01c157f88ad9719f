package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 23: the registration of a media store observer; invoking or closing it unregisters the
 * observer.
 */
public final class ObserverRecord implements Function0, AutoCloseable {
    public final byte kind;
    public CoverImageStore store;
    public CoverObserver observer;

    public ObserverRecord(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        store.getResolver().unregisterContentObserver(observer);
        return Unit.INSTANCE;
    }

    @Override
    public final void close() {
        invoke();
    }
}
