package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;

import java.lang.invoke.VarHandle;
/**
 * Shows a settings row with a badge (moved out of ScreenContentLambda tag 1).
 */
public final class SettingsBadgeRowLambda implements Function2 {
   public Object text;
   public Object first;
   public Object holder;
   public boolean flag;

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unit = Unit.INSTANCE;
      byte tag = 1;
      switch (tag) {
         case 1: {
            Function0 navigationHandler = (Function0) this.first;
            boolean hasBadge = this.flag;
            ItemSourceList itemSource = (ItemSourceList) this.holder;
            String labelText = (String) this.text;

            Composer composer = (Composer) o;
            int intValue = ((Integer) o1).intValue();

            // Bit 0 and whether the low two bits equal 2 go to Y. A false result skips the body
            // and calls b0 instead.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               ContentRow contentRow2 = new ContentRow((byte) 13);
               contentRow2.e = labelText;
               // The fence keeps the write of e ordered before contentRow2 is handed on, so a
               // reader of the row also sees labelText.
               VarHandle.storeStoreFence();

               rk.e(navigationHandler, null, hasBadge, itemSource, null, ComposableLambdaKt.rememberComposableLambda(1358415338, true, contentRow2, composer, 0), composer, 1572864, 50);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
      return unit;
   }
}
