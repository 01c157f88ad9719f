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
 * The tag fixed at construction picks which body h runs. The four untyped fields are cast
 * differently per tag, so they must be filled to match it.
 */
public final class ScreenContentLambda implements Function2 {
   public final byte tag;

   public Object text;
   public Object first;
   public Object holder;
   public boolean flag;

   public ScreenContentLambda(byte b) {
      tag = b;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Unit unit = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            String title = (String) this.text;
            Function0 navigationHandler = (Function0) this.first;
            Modifier modifier = (Modifier) this.holder;
            boolean hasBadge = this.flag;

            Composer composer = (Composer) o;
            ((Integer) o1).getClass();

            SettingsItem.i(title, navigationHandler, modifier, hasBadge, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
            return unit;
         }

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

         default: {
            vv colorScheme = (vv) this.text;
            Activity settingsActivity = (Activity) this.first;
            boolean settingsSeparatorAbove = this.flag;
            Context settingsContext = (Context) this.holder;

            Composer composer = (Composer) o;
            int intValue = ((Integer) o1).intValue();

            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               Modifier padding = s61.F(Modifier.Companion, 16.0F);
               MeasurePolicy largeColumn_STAR_OFFSET = ColumnKt.columnMeasurePolicy(Objects2.U(8.0F), MotionPhotoTools.q, composer, 6);
               int largeColumn_STAR_OFFSET_196 = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap largeColumnCompositionLocal = composer.getCurrentCompositionLocalMap();
               Modifier largeColumnContainer = ComposedModifierKt.materializeModifier(composer, padding);
               ComposeUiNode.Companion.getClass();

               composer.startReusableNode();
               // Exactly one of l or t0 runs, chosen by composer.T, before the Failures.I calls
               // write into the node.
               if (composer.getInserting()) {
                  composer.createNode(NodeParent.V);
               } else {
                  composer.useNode();
               }

               Failures.I(MotionPhotoTools.A, composer, largeColumn_STAR_OFFSET);
               Failures.I(MotionPhotoTools.z, composer, largeColumnCompositionLocal);
               Failures.I(MotionPhotoTools.B, composer, Integer.valueOf(largeColumn_STAR_OFFSET_196));
               Failures.D(composer);

               Failures.I(MotionPhotoTools.y, composer, largeColumnContainer);

               String category_label = StringResources_androidKt.stringResource(2131427670, composer, 0);
               TextStyle a = ((LocalTheme) composer.consume(Codec.b)).b.h;
               wh2.b(category_label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a, composer, 0, 0, 131070);

               String settings_label = StringResources_androidKt.stringResource(2131427419, composer, 0);
               TextStyle a2 = ((LocalTheme) composer.consume(Codec.b)).b.k;
               wh2.b(settings_label, null, colorScheme.s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a2, composer, 0, 0, 131066);

               // Uses | rather than || so i and h are called on all three inputs even when an
               // earlier one already reports a change.
               boolean invalidate = composer.changedInstance(settingsActivity) | composer.changed(settingsSeparatorAbove) | composer.changedInstance(settingsContext);
               Object rememberedRunnable = composer.rememberedValue();

               // The runnable is rebuilt when any input changed or nothing was stored yet
               // (ComposerSentinels.a). Otherwise the stored one is reused, so its captured values
               // stay current.
               if (invalidate || rememberedRunnable == Composer.Companion.getEmpty()) {
                  u70 recomposeRunnable = new u70((byte) 2);
                  recomposeRunnable.f = settingsActivity;
                  recomposeRunnable.e = settingsSeparatorAbove;
                  recomposeRunnable.g = settingsContext;

                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(recomposeRunnable);
                  rememberedRunnable = recomposeRunnable;
               }

               Function0 statefulDialogLauncher = (Function0) rememberedRunnable;

               pi vb = MotionPhotoTools.s;
               to0 statefulDialogLauncherModifier = new to0();
               statefulDialogLauncherModifier.a = vb;
               VarHandle.storeStoreFence();

               rk.b(statefulDialogLauncher, statefulDialogLauncherModifier, false, null, null, null, null, null, Objects2.A, composer, 805306368, 508);
               // This is the last call of the branch that began with k0.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
