package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/** Hand-on for rememberComposableLambda as the Java composables call it. */
public final class ComposableHelpers {
    private ComposableHelpers() {
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static Function2 composableLambda(int key, Object block, Composer composer) {
        return (Function2) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
