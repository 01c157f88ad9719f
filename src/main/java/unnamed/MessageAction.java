package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Kind 1: shows message through the camera screen's message runner. */
public final class MessageAction implements Function0 {
    public final byte kind;
    public final String message;
    public final CoroutineScope scope;
    public final MutexRunner shutterState;

    public MessageAction(String message, CoroutineScope scope, MutexRunner shutterState, byte kind) {
        this.kind = kind;
        this.message = message;
        this.scope = scope;
        this.shutterState = shutterState;
    }

    @Override
    public final Object invoke() {
        CameraScreens.launchAction(this.scope, this.shutterState, this.message);
        return Unit.INSTANCE;
    }
}
