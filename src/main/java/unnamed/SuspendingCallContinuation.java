package unnamed;

public final class SuspendingCallContinuation extends e10 {
    public final yl owner;
    public int label;
    public Object value;

    public SuspendingCallContinuation(yl owner, e10 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object obj) {
        this.value = obj;
        label |= 0x80000000;
        Object obj2 = yl.E(owner, this);

        // Only a finished result is wrapped by us.a. The suspension marker is returned as is.
        if (obj2 != v10.COROUTINE_SUSPENDED) {
            return us.a(obj2);
        }

        return obj2;
    }
}
