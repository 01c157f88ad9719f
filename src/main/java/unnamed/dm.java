package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8's bag of statics, as far as LocationSampler.kt calls it: S is BuildersKt.withContext, G is
 * BuildersKt.launch with its defaults (a null start is CoroutineStart.DEFAULT). S takes the caller's
 * continuation typed Object, so that Kotlin calls it as a plain function.
 */
public final class dm {
    private dm() {
    }

    public static Object S(CoroutineContext context, Object block, Object continuation) {
        return BuildersKt.withContext(context, (Function2) block, (Continuation) continuation);
    }

    public static Job G(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return BuildersKt.launch(scope, context, start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }
}
