package unnamed;

/**
 * Saves the result and sets label's sign bit, keeping its lower bits, before re-entering owner.
 */
public final class ContinuationImpl3 extends ContinuationImpl2 {
    public boolean savedFlag;
    public SuspendState savedState;
    public Object value;
    public int label;
    public final SuspendAction owner;

    public ContinuationImpl3(SuspendAction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        value = result;
        label |= Integer.MIN_VALUE;
        return owner.resumeWith(false, this);
    }
}
