package unnamed;

import kotlin.ResultKt;

/** R8's bag of statics, as far as LocationSampler.kt calls it: M is ResultKt.throwOnFailure. */
public final class co1 {
    private co1() {
    }

    public static void M(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
