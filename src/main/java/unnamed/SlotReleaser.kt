package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Semaphore

/** Gives a capture's slot back exactly once, however often release is called. */
class SlotReleaser(val slot: Semaphore?, val released: AtomicBoolean) {
    fun release() {
        if (slot != null && released.compareAndSet(false, true)) {
            slot.release()
        }
    }
}
