package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** Hand-on for rememberSaveable as the Java composables call it. */
public final class Saveables {
    private Saveables() {
    }

    /** rememberSaveable(inputs) { init() }: kept across recreation through the saveable registry. */
    public static <T> T rememberSaveable(Object[] inputs, Function0<? extends T> init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
