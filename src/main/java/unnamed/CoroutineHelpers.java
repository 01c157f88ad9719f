package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** Hand-on to kotlinx.coroutines' builders for coroutine bodies that pass their own continuation. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** withContext(context, block) resuming completion: the block's value, or COROUTINE_SUSPENDED. */
    public static Object runWithContext(CoroutineContext context, Object block, Continuation completion) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }

    /** async(block) in scope: the block's value, as a Deferred. */
    public static Deferred launchIn(CoroutineScope scope, Object block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }
}
