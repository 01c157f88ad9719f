/*
 * Holds one static composition local, created at class load, whose default comes from
 * LazyInitializer id 17.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SharedScheduler {
    public static final StaticProvidableCompositionLocal dispatcher;

    static {
        LazyInitializer config = new LazyInitializer((byte) 17);
        dispatcher = new StaticProvidableCompositionLocal(config);
    }
}
