/*
 * Holds the arguments of one settings-screen composable call and replays them into ScreenKt.render
 * when invoked with a Composer, so the screen can be recomposed with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class SettingsScreenContent implements Function2 {
   public ArrayList items;
   public Modifier source;
   public Actions callbacks;
   public List leading;
   public List trailing;
   public Function1 onFirst;
   public Function1 onSecond;
   public Function2 builder;
   public ThemeCallback theme;
   public int mode;
   public int count;

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      ArrayList items = this.items;
      Modifier source = this.source;
      Actions callbacks = this.callbacks;
      List leading = this.leading;
      List trailing = this.trailing;
      Function1 onFirst = this.onFirst;
      Function1 onSecond = this.onSecond;
      Function2 builder = this.builder;
      ThemeCallback theme = this.theme;
      int mode = this.mode;
      int count = this.count;
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // The changed argument is unboxed and ignored. The stored mode, with its low bit forced on,
      // and count go through updateChangedFlags before rendering.
      ScreenKt.render(items, source, callbacks, leading, trailing, onFirst, onSecond, builder, theme, composer, RecomposeScopeImplKt.updateChangedFlags(mode | 1), RecomposeScopeImplKt.updateChangedFlags(count));
      return Unit.INSTANCE;
   }
}
