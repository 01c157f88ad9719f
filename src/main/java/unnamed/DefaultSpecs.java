/*
 * Declares one static composition local, whose default is supplied by a LazyInitializer of kind 14
 * built once at class initialization.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class DefaultSpecs {

   public static final StaticProvidableCompositionLocal DefaultRememberedStateChangeConsumerSpec;

   static {
      LazyInitializer config = new LazyInitializer((byte)14);
      DefaultRememberedStateChangeConsumerSpec = new StaticProvidableCompositionLocal(config);
   }
}
