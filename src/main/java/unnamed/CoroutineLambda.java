package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Hand-on to the library's SuspendLambda for Kotlin classes, which cannot extend it themselves.
 * Subclasses build fresh instances in create(completion, value).
 */
public abstract class CoroutineLambda extends SuspendLambda {

    protected CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /** Starts the body with a Unit result. */
    public final Object invokeSuspend(Unit unit) {
        return invokeSuspend((Object) unit);
    }
}
