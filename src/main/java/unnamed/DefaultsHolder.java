/*
 * Creates one static CompositionLocal when the class loads, with its default supplied by a
 * LazyInitializer.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultsHolder {
    public static final StaticProvidableCompositionLocal defaultInstance;

    static {
        LazyInitializer config = new LazyInitializer((byte) 19);
        defaultInstance = new StaticProvidableCompositionLocal(config);
    }
}
