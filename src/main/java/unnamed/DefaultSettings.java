/*
 * Holds one static composition local whose default value comes from a LazyInitializer.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultSettings {
    public static final StaticProvidableCompositionLocal defaultInstance = new StaticProvidableCompositionLocal(new LazyInitializer((byte) 23));
}
