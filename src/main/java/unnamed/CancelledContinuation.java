/*
 * Represents a cancelled continuation as an exceptional completion. When no cause is given, the
 * constructor supplies a CancellationException that names the continuation. The static initializer
 * records the Unsafe memory offset of the volatile resumed flag.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

import java.util.concurrent.CancellationException;

public final class CancelledContinuation extends CompletedExceptionally {
    public static final long resumedOffset;

    static {
        try {
            // getDeclaredField needs the exact declared field name. Any lookup failure is rethrown
            // unchecked, so the class fails to initialize.
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CancelledContinuation.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(final Continuation cameraStateMachine, Throwable throwable, boolean reusable) {
        // With a null cause the message reads "Continuation X was cancelled normally", where X is
        // the continuation's toString. The reusable flag goes to the superclass unchanged.
        super(throwable == null
                ? new CancellationException("Continuation " + cameraStateMachine + " was cancelled normally")
                : throwable,
                reusable);
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable escapes without wrapping. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
