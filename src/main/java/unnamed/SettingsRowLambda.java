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
 * Shows one settings row (moved out of ScreenContentLambda tag 0).
 */
public final class SettingsRowLambda implements Function2 {
   public Object text;
   public Object first;
   public Object holder;
   public boolean flag;

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unit = Unit.INSTANCE;
      byte tag = 0;
      switch (tag) {
         case 0: {
            String title = (String) this.text;
            Function0 navigationHandler = (Function0) this.first;
            Modifier modifier = (Modifier) this.holder;
            boolean hasBadge = this.flag;

            Composer composer = (Composer) o;
            ((Integer) o1).getClass();

            SettingsItem.navigationRow(title, navigationHandler, modifier, hasBadge, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
            return unit;
         }
      }
      return unit;
   }
}
