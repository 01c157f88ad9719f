package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The library's SuspendLambda under the name LocationSampler.kt extends it by (a Kotlin class
 * cannot extend the library's internal base): create is r, invokeSuspend is t, invoke is h.
 */
public abstract class cf2 extends SuspendLambda implements Function2<Object, Object, Object> {
    protected cf2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation r(Continuation completion, Object value);

    public abstract Object t(Object result);

    public abstract Object h(Object p1, Object p2);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return r(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return h(p1, p2);
    }
}
