/*
 * Hosts composable content for a window. Content runs whatever Function2 contentState holds inside
 * a restart group, and when that group returns a scope it attaches an ItemLambda holding this view
 * to the scope. The window and the create-on-attach flag are plain fields returned by their
 * getters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.view.Window;

import java.lang.invoke.VarHandle;

public final class DialogHostView extends AbstractHostView implements WindowHost {
   public Window window;
   public boolean shouldCreateComposition;
   public lk1 contentState;

   public DialogHostView(Context context) {
      super(context);
   }

   @Override
   public final void Content(int i, Composer composer) {
      composer.startRestartGroup(576708319);
      // With i at 0, a changed instance gives 4, whose low bits differ from 2, so the body runs;
      // otherwise the value is 2 and shouldExecute may skip the body.
      int flagValue = i | (composer.changedInstance(this) ? 4 : 2);
      if (composer.shouldExecute((flagValue & 3) != 2, flagValue & 1)) {
         ((Function2) this.contentState.getValue()).invoke(composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      ItemSource scopeUpdateScope = composer.endRestartGroup();
      if (scopeUpdateScope != null) {
         ItemLambda updateLambda = new ItemLambda((byte)19);
         updateLambda.e = this;
         VarHandle.storeStoreFence();
         scopeUpdateScope.d = updateLambda;
      }
   }

   @Override
   public final boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   @Override
   public final Window getWindow_2() {
      return this.window;
   }
}
