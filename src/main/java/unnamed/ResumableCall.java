/*
 * A continuation frame for a suspending CameraEngine call. resume saves the delivered value, flags
 * the state and re-enters owner.execute, passing null and this frame, so execution continues from
 * the frame's recorded state.
 */
package unnamed;

public final class ResumableCall extends BaseContinuation {

    public final CameraEngine owner;
    public int state;
    public Object result;

    public ResumableCall(CameraEngine owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // mark the call as resumed
        this.state |= 0x80000000;
        return this.owner.execute(null, this);
    }

}
