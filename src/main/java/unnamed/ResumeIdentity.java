package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumeIdentity extends ContinuationBase {
    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeIdentity(Continuation continuation) {
        super(continuation);
    }
}
