package unnamed;

public final class ResumeIdentity extends ContinuationBase {
    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        Failures.throwOnFailure(obj);
        return obj;
    }

    public ResumeIdentity(Continuation continuation) {
        super(continuation);
    }
}
