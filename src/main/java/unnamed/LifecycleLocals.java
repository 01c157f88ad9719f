package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/** Composition locals of androidx.lifecycle.compose under the names the Java composables use. */
public final class LifecycleLocals {
    /** LocalLifecycleOwner. */
    public static final ProvidableCompositionLocal<LifecycleOwner> localOwner = LocalLifecycleOwnerKt.getLocalLifecycleOwner();

    private LifecycleLocals() {
    }
}
