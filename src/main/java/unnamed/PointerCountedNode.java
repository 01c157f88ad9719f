/*
 * Concurrent linked-list node that packs two counters into one volatile int. tryAcquire and
 * releasePointer change the upper 16 bits in steps of 65536, and acquirePointer changes the lower
 * bits in steps of 1. The node reports removed once the packed value equals getPointerLimit()
 * while it has a successor, and acquirePointer unlinks it when its increment reaches that value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class PointerCountedNode extends ConcurrentLinkedListNode implements NotCompleted {
    public static final AtomicIntegerFieldUpdater UPDATER;
    public static final long CLEANED_AND_POINTERS_OFFSET;
    public final long pointerLimit;
    private volatile int cleanedAndPointers$volatile;

    static {
        // The same int is reached through a field updater for increments and through an Unsafe
        // offset for volatile reads and compare-and-swap.
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerCountedNode.class, "cleanedAndPointers$volatile");
        UPDATER = newUpdater;
        try {
            CLEANED_AND_POINTERS_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(PointerCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable th) {
            // Any reflection failure is rethrown unchecked, so class initialization fails.
            throw rethrow(th);
        }
    }

    public PointerCountedNode(long pointerBit, PointerCountedNode parent, int depth) {
        super(parent);
        this.pointerLimit = pointerBit;
        // The starting count fills the upper half: depth 2 gives 131072, with the lower half at 0.
        this.cleanedAndPointers$volatile = depth << 16;
    }

    public abstract int getPointerLimit();

    public abstract void processEvent(int i, CoroutineContext pipeline);

    public final void acquirePointer() {
        if (UPDATER.incrementAndGet(this) == getPointerLimit()) {
            remove();
        }
    }

    @Override // kotlinx.coroutines.internal.ConcurrentLinkedListNode
    public final boolean isRemoved() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET) == getPointerLimit() && getNext() != null;
    }

    public final boolean releasePointer() {
        // Takes one from the upper half and returns true exactly when the result hits the limit
        // and a successor exists.
        return UPDATER.addAndGet(this, -65536) == getPointerLimit() && getNext() != null;
    }

    public final boolean tryAcquire() {
        int intVolatile;
        do {
            // Retries until it either sees the removed state and gives up, or adds one to the
            // upper half with no concurrent change in between; 65539 becomes 131075.
            intVolatile = UnsafeAccess.UNSAFE.getIntVolatile(this, CLEANED_AND_POINTERS_OFFSET);
            if (intVolatile == getPointerLimit() && getNext() != null) {
                return false;
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, CLEANED_AND_POINTERS_OFFSET, intVolatile, intVolatile + 65536));
        return true;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
