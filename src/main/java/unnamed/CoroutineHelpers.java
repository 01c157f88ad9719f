package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Hand-on to kotlinx.coroutines' builders for coroutine bodies that pass their own continuation. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** withContext(context, block) resuming completion: the block's value, or COROUTINE_SUSPENDED. */
    public static Object runWithContext(CoroutineContext context, Object block, Continuation completion) {
        return BuildersKt.withContext(context, (Function2) block, completion);
    }
}
