/*
 * Calls CameraControls.showLabeledItem with the argument values held in its fields, using the
 * first call argument as the composer and ignoring the second.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument lambda that re-invokes a composable with the stored arguments: showLabeledItem.
 */
public final class DeferredComposable implements Function2 {
   public final byte switchId;
   public int count;
   public float size;
   public Modifier modifier;
   public CharSequence label;
   public Object state;

   public DeferredComposable(byte switchId) {
      this.switchId = switchId;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      byte z = this.switchId;
      Unit unit = Unit.INSTANCE;
      switch (z) {
         // Every switchId lands here, so the byte does not change what invoke does.
         default: {
            int count = this.count;
            // label must hold a String and state a Function0, or these casts throw
            // ClassCastException.
            String label = (String)this.label;
            float size = this.size;
            Modifier modifier = this.modifier;
            Function0 onClick = (Function0)this.state;
            Composer composer = (Composer)p0;
            // updateChangedFlags(1) passes changed flags with the lowest (force) bit set, so the
            // callee runs its body instead of skipping.
            CameraControls.showLabeledItem(count, label, size, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
      }
   }
}
