/*
 * Turns camera extension session configuration into a single result for a suspended caller:
 * onConfigured and onConfigureFailed complete the shared continuation with the session or null,
 * and onClosed releases both ImageReaderChannel outputs.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.NotCompleted;

/**
 * Forwards camera extension session lifecycle events to the waiting continuation and closes the
 * session's outputs (the JPEG output and the postview) on close.
 */
public final class ExtensionSessionStateCallback extends CameraExtensionSession.StateCallback {
    public final CancellableContinuationImpl sessionCompleter;

    public final ImageReaderChannel onCloseAction;

    public final ImageReaderChannel closeable;

    /**
     * The continuation is cast to CancellableContinuationImpl, so another implementation fails
     * here with a ClassCastException.
     */
    public ExtensionSessionStateCallback(CancellableContinuation sessionCompleter, ImageReaderChannel onCloseAction, ImageReaderChannel closeable) {
        this.sessionCompleter = (CancellableContinuationImpl) sessionCompleter;
        this.onCloseAction = onCloseAction;
        this.closeable = closeable;
    }

    @Override
    public final void onClosed(CameraExtensionSession session) {
        session.getClass();
        // The first output is closed on every onClosed call; the second may be null and is
        // guarded.
        this.onCloseAction.close();
        ImageReaderChannel closeable = this.closeable;
        // The closed flag makes the close below run at most once per output.
        if (closeable != null && !closeable.closed) {
            closeable.closed = true;
            closeable.imageReader.close();
        }
    }

    @Override
    public final void onConfigureFailed(CameraExtensionSession session) {
        session.getClass();
        CancellableContinuationImpl stateMachine = this.sessionCompleter;
        Object state = stateMachine.getState$kotlinx_coroutines_core();
        // Resumes only while the continuation is still pending, so a cancelled or already
        // completed waiter is left alone; null tells it configuration failed.
        if (state instanceof NotCompleted) {
            stateMachine.resumeWith(null);
        }
    }

    @Override
    public final void onConfigured(CameraExtensionSession session) {
        try {
            session.getClass();
            CancellableContinuationImpl stateMachine = this.sessionCompleter;
            Object state = stateMachine.getState$kotlinx_coroutines_core();
            // If nobody is waiting any more, the configured session is closed instead, so it is
            // not left open without an owner.
            if (state instanceof NotCompleted) {
                stateMachine.resumeWith(session);
                return;
            } else {
                session.close();
                return;
            }
        } catch (Throwable thrown) {
            // Whatever was thrown is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
