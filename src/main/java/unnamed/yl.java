package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.channels.ReceiveChannel;

/** A channel as LocationSampler.kt calls it: iterator, and a is cancel. */
public final class yl {
    public final ReceiveChannel<Object> channel;

    public yl(ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    public sl iterator() {
        return new sl(channel.iterator());
    }

    public void a(CancellationException cause) {
        channel.cancel(cause);
    }
}
