package unnamed;

public final class SuspendFunctionContinuation extends e10 {
    public final xh0 body;
    public int label;
    public Object value;
    public Object savedValue;
    public rh0 owner;

    public SuspendFunctionContinuation(xh0 xh0, d10 continuation) {
        super(continuation);
        this.body = xh0;
    }

    @Override
    public final Object t(Object result) {
        this.value = result;
        // Setting the sign bit on label marks this call as a resume when body.a re-enters.
        label |= 0x80000000;
        return body.a(null, this);
    }
}
