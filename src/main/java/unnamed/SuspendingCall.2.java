/*
 * Continuation object for a suspending call on CameraEngine.hasResult, holding the result it is
 * resumed with and a state word.
 */
package unnamed;

public final class SuspendingCall extends BaseContinuation {

    public SuspendingCall(CameraEngine pair, Continuation completion) {
        super(completion);
        this.engine = pair;
    }

    public final CameraEngine engine;
    public Object result;
    public int state;
    public CameraEngine caller;
    public CaptureConfig config;

    // Resumes engine.hasResult with the given result.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of state and keeps the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return engine.hasResult(null, this);
    }
}
