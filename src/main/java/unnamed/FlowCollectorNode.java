package unnamed;

public final class FlowCollectorNode extends BaseContinuation {
    public final SuspendAction owner;
    public boolean completed;
    public cf2 cont;
    public Object result;
    public int labelBits;

    public FlowCollectorNode(SuspendAction suspendAction, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = suspendAction;
    }

    @Override // unnamed.BaseContinuation
    public final Object resume(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resuming, so perform receives this frame
        // instead of fresh arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.perform(false, null, this);
    }
}
