/*
 * Calls one of four composable functions again with the modifier, content and changed flags held
 * in its fields, picking the target by tag: 0 and 1 go to SettingsItem.l and m, 2 goes to
 * ToggleRow.d, and any other tag goes to cn1.a. The first argument of invoke must be a Composer.
 * The second must be a non-null Integer, which is only checked and never used. All three fields
 * must be set before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambda implements Function2 {
   public final byte tag;

   public int changed;
   public Modifier modifier;
   public ComposableLambdaImpl content;

   public ComposableLambda(byte b) {
      tag = b;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unit = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            Modifier modifier2 = this.modifier;
            ComposableLambdaImpl state = this.content;
            int changed2 = this.changed;
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            // Bit 0 is set on the captured flags before updateChangedFlags adjusts them, and every
            // case passes them on the same way, so a change to this flag handling has to be made
            // in all four.
            SettingsItem.l(modifier2, state, composer, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1));
            return unit;
         }
         case 1: {
            Modifier modifier3 = this.modifier;
            ComposableLambdaImpl state2 = this.content;
            int changed3 = this.changed;
            Composer composer2 = (Composer) o;
            ((Integer) o1).getClass();
            SettingsItem.m(modifier3, state2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed3 | 1));
            return unit;
         }
         case 2: {
            Modifier modifier4 = this.modifier;
            ComposableLambdaImpl state3 = this.content;
            int changed4 = this.changed;
            Composer composer3 = (Composer) o;
            ((Integer) o1).getClass();
            ToggleRow.d(modifier4, state3, composer3, RecomposeScopeImplKt.updateChangedFlags(changed4 | 1));
            return unit;
         }
         default: {
            Modifier modifier5 = this.modifier;
            ComposableLambdaImpl state4 = this.content;
            int changed5 = this.changed;
            Composer composer4 = (Composer) o;
            ((Integer) o1).getClass();
            cn1.a(modifier5, state4, composer4, RecomposeScopeImplKt.updateChangedFlags(changed5 | 1));
            return unit;
         }
      }
   }
}
