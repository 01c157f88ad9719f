package unnamed;

public final class FlowEmitterNode extends BaseContinuation {
    public SessionHolder flow;
    public k42 collector;
    public SharedFlowState sharedFlow;
    public Object value;
    public int labelBits;

    public FlowEmitterNode(d10 continuation) {
        super(continuation);
    }

    @Override // unnamed.BaseContinuation
    public final Object resume(Object obj) {
        this.value = obj;
        // Marks this frame as resuming; emit reads its state from this frame, not from the null
        // arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return SerializerUtils.emit(null, null, null, null, this);
    }
}
