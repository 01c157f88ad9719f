package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;

/**
 * A channel's iterator as LocationSampler.kt calls it: b is the suspending hasNext (the caller's
 * continuation typed Object, so that Kotlin calls it as a plain function), c is next.
 */
public final class sl {
    public final ChannelIterator<Object> iterator;

    public sl(ChannelIterator<Object> iterator) {
        this.iterator = iterator;
    }

    public Object b(Object continuation) {
        return iterator.hasNext((Continuation) continuation);
    }

    public Object c() {
        return iterator.next();
    }
}
