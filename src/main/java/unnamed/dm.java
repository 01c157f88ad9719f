package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * R8's bag of statics, as far as LocationSampler.kt calls it: G is BuildersKt.launch with its
 * defaults (a null start is CoroutineStart.DEFAULT). Its withContext, S, is CoroutineHelpers.runWithContext.
 */
public final class dm {
    private dm() {
    }

    public static Job G(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return BuildersKt.launch(scope, context, start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }
}
