/*
 * Static composition local whose default comes from LazyInitializer kind 1. Changing a provided
 * value recomposes the whole providing subtree.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedDefaults {

    public static final ProvidableCompositionLocal defaultLocal = CompositionLocalKt.staticCompositionLocalOf(new LazyInitializer((byte) 1));
}
