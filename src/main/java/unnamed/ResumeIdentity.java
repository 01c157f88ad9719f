/*
 * Continuation step that rethrows a failed result and otherwise returns the resumed value
 * unchanged, adding no work of its own.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeIdentity extends ContinuationImpl {
    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeIdentity(Continuation continuation) {
        super(continuation);
    }
}
