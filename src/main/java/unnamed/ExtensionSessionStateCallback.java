package unnamed;

import android.hardware.camera2.CameraExtensionSession;

/**
 * Forwards camera extension session lifecycle events to the state machine and closes the shared
 * session on close.
 */
public final class ExtensionSessionStateCallback extends CameraExtensionSession.StateCallback {
    public final CameraStateMachine sessionCompleter;

    public final JpegCapture onCloseAction;

    public final SessionConfig closeable;

    public ExtensionSessionStateCallback(CameraStateMachine sessionCompleter, JpegCapture onCloseAction, SessionConfig closeable) {
        this.sessionCompleter = sessionCompleter;
        this.onCloseAction = onCloseAction;
        this.closeable = closeable;
    }

    @Override
    public final void onClosed(CameraExtensionSession session) {
        // Throws NullPointerException if the session is null.
        session.getClass();
        this.onCloseAction.run();
        SessionConfig closeable = this.closeable;
        // The released flag makes the close below run at most once per SessionConfig.
        if (closeable != null && !closeable.released) {
            closeable.released = true;
            closeable.session.close();
        }
    }

    @Override
    public final void onConfigureFailed(CameraExtensionSession session) {
        session.getClass();
        CameraStateMachine stateMachine = this.sessionCompleter;
        ICaptureError state = stateMachine.getState();
        // A configure failure clears the session only while opening. It is ignored in any other
        // state.
        if (state instanceof OpeningState) {
            stateMachine.setSession(null);
        }
    }

    @Override
    public final void onConfigured(CameraExtensionSession session) {
        try {
            session.getClass();
            CameraStateMachine stateMachine = this.sessionCompleter;
            ICaptureError state = stateMachine.getState();
            if (state instanceof OpeningState) {
                stateMachine.setSession(session);
                return;
            } else {
                session.close();
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
