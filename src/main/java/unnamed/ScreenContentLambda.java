/*
 * Draws one of three composable pieces chosen by tag from four captured fields. Tag 0 calls
 * SettingsItem.navigationRow with the title, handler, modifier and badge flag. Tag 1 draws an
 * IconButton whose content is a ContentRow showing labelText. Any other tag lays out a padded
 * column with two lines of text and a button whose click action is remembered across
 * recompositions. invoke takes a Composer and a non-null Integer of change flags; tag 1 and the
 * default read the flags, while tag 0 only checks them.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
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

public final class ScreenContentLambda implements Function2 {
   public final byte tag;

   /**
    * The fields change type by tag: text is a String for tags 0 and 1 and an AppColors otherwise,
    * and holder is a Modifier, IconButtonColors or Context.
    */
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

            // The flags are a fixed 3073 instead of the caller's, so the Integer passed in has no
            // effect on this call.
            SettingsItem.navigationRow(title, navigationHandler, modifier, hasBadge, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
            return unit;
         }

         case 1: {
            Function0 navigationHandler = (Function0) this.first;
            boolean hasBadge = this.flag;
            IconButtonColors itemSource = (IconButtonColors) this.holder;
            String labelText = (String) this.text;

            Composer composer = (Composer) o;
            int intValue = ((Integer) o1).intValue();

            // Bit 0 and whether the low two bits equal 2 go to shouldExecute. A false result skips
            // the body and calls skipToGroupEnd instead.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               ContentRow contentRow2 = new ContentRow((byte) 13);
               contentRow2.text = labelText;
               // The fence keeps the write of text ordered before contentRow2 is handed on, so a
               // reader of the row also sees labelText.
               VarHandle.storeStoreFence();

               // rememberComposableLambda keeps the wrapper across recompositions under its key
               // and updates it with contentRow2, so the button content follows labelText.
               IconButtonKt.IconButton(navigationHandler, null, hasBadge, itemSource, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1358415338, true, contentRow2, composer, 0), composer, 1572864, 50);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            AppColors colorScheme = (AppColors) this.text;
            Activity settingsActivity = (Activity) this.first;
            boolean settingsSeparatorAbove = this.flag;
            Context settingsContext = (Context) this.holder;

            Composer composer = (Composer) o;
            int intValue = ((Integer) o1).intValue();

            // Same skip test as tag 1; a false result skips the whole column, including the
            // remembered action.
            if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               Modifier padding = Paddings.padding(Modifier.Companion, 16.0F, 16.0F);
               // The column uses a start-aligned measure policy built from Objects2.U(8.0F),
               // inside the padding made from 16 and 16.
               MeasurePolicy largeColumn_STAR_OFFSET = ColumnKt.columnMeasurePolicy(Objects2.U(8.0F), Alignment.Companion.getStart(), composer, 6);
               int largeColumn_STAR_OFFSET_196 = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap largeColumnCompositionLocal = composer.getCurrentCompositionLocalMap();
               Modifier largeColumnContainer = ComposedModifierKt.materializeModifier(composer, padding);
               ComposeUiNode.Companion.getClass();

               // Node setup keeps this order: start the node, create it on first insertion or
               // reuse the existing one, apply measure policy, locals, key hash and modifier, then
               // close it with endNode after the children.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }

               Failures.I(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, largeColumn_STAR_OFFSET);
               Failures.I(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, largeColumnCompositionLocal);
               Failures.I(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(largeColumn_STAR_OFFSET_196));
               Failures.D(composer);

               Failures.I(ComposeUiNode.Companion.getSetModifier(), composer, largeColumnContainer);

               // The first line uses the theme body style with the default color; the second
               // passes colorScheme.content as its color.
               String category_label = StringResources_androidKt.stringResource(2131427670, composer, 0);
               TextStyle a = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).typography.body;
               Texts.basicText(category_label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a, composer, 0, 0, 131070);

               String settings_label = StringResources_androidKt.stringResource(2131427419, composer, 0);
               TextStyle a2 = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).typography.body;
               Texts.basicText(settings_label, null, colorScheme.content, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a2, composer, 0, 0, 131066);

               // The non-short-circuit | makes every changed call run, so each comparison is
               // recorded on every pass; with || a true first check would skip the other two.
               boolean invalidate = composer.changedInstance(settingsActivity) | composer.changed(settingsSeparatorAbove) | composer.changedInstance(settingsContext);
               Object rememberedRunnable = composer.rememberedValue();

               // A new BannerSettingsAction is built on first composition, when the slot is still
               // Empty, or when the activity, flag or context changed; otherwise the stored action
               // is reused.
               if (invalidate || rememberedRunnable == Composer.Companion.getEmpty()) {
                  BannerSettingsAction recomposeRunnable = new BannerSettingsAction((byte) 2);
                  recomposeRunnable.f = settingsActivity;
                  recomposeRunnable.e = settingsSeparatorAbove;
                  recomposeRunnable.g = settingsContext;

                  // The fence orders the three field writes before the action is stored and can be
                  // invoked.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(recomposeRunnable);
                  rememberedRunnable = recomposeRunnable;
               }

               Function0 statefulDialogLauncher = (Function0) rememberedRunnable;

               Alignment.Horizontal vb = Alignment.Companion.getEnd();
               // Aligning with getEnd places the button at the end edge of the column.
               Modifier statefulDialogLauncherModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, vb);
               VarHandle.storeStoreFence();

               rk.b(statefulDialogLauncher, statefulDialogLauncherModifier, false, null, null, null, null, null, Objects2.A, composer, 805306368, 508);
               // Closes the node opened by startReusableNode; without this call the composer's
               // node nesting would be left unbalanced.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
