package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Hand-ons for Compose runtime members the Java composables call in R8's form. */
public final class ComposeBase {
    private ComposeBase() {
    }

    /**
     * rememberComposableLambda(key, true, block): the block wrapped for tracked recomposition, typed
     * as the function type the callee takes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
