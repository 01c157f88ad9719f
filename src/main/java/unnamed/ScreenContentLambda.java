package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.invoke.VarHandle;

/**
 * The tag fixed at construction picks which body h runs. The four untyped fields are cast
 * differently per tag, so they must be filled to match it.
 */
public final class ScreenContentLambda implements im0 {
   public final byte tag;

   public Object text;
   public Object first;
   public Object holder;
   public boolean flag;

   public ScreenContentLambda(byte b) {
      tag = b;
   }

   @Override
   public final Object h(Object o, Object o1) {
      wn2 unit = wn2.a;
      switch (this.tag) {
         case 0: {
            String title = (String) this.text;
            tl0 navigationHandler = (tl0) this.first;
            Modifier2 modifier = (Modifier2) this.holder;
            boolean hasBadge = this.flag;

            an0 composer = (an0) o;
            ((Integer) o1).getClass();

            SettingsItem.i(title, navigationHandler, modifier, hasBadge, composer, Flags.flagValue(3073));
            return unit;
         }

         case 1: {
            tl0 navigationHandler = (tl0) this.first;
            boolean hasBadge = this.flag;
            ItemSourceList itemSource = (ItemSourceList) this.holder;
            String labelText = (String) this.text;

            an0 composer = (an0) o;
            int intValue = ((Integer) o1).intValue();

            // Bit 0 and whether the low two bits equal 2 go to Y. A false result skips the body
            // and calls b0 instead.
            if (composer.Y(intValue & 1, (intValue & 3) != 2)) {
               ContentRow contentRow2 = new ContentRow((byte) 13);
               contentRow2.e = labelText;
               // The fence keeps the write of e ordered before contentRow2 is handed on, so a
               // reader of the row also sees labelText.
               VarHandle.storeStoreFence();

               rk.e(navigationHandler, null, hasBadge, itemSource, null, dm.M(1358415338, contentRow2, composer), composer, 1572864, 50);
            } else {
               composer.b0();
            }
            return unit;
         }

         default: {
            vv colorScheme = (vv) this.text;
            Activity settingsActivity = (Activity) this.first;
            boolean settingsSeparatorAbove = this.flag;
            Context settingsContext = (Context) this.holder;

            an0 composer = (an0) o;
            int intValue = ((Integer) o1).intValue();

            if (composer.Y(intValue & 1, (intValue & 3) != 2)) {
               Modifier2 padding = s61.F(p91.a, 16.0F);
               fw largeColumn_STAR_OFFSET = dw.a(Objects2.U(8.0F), MotionPhotoTools.q, composer, 6);
               int largeColumn_STAR_OFFSET_196 = Long.hashCode(composer.U);
               xl1 largeColumnCompositionLocal = composer.m();
               Modifier2 largeColumnContainer = wk.C(composer, padding);
               iy.b.getClass();

               composer.k0();
               // Exactly one of l or t0 runs, chosen by composer.T, before the Failures.I calls
               // write into the node.
               if (composer.T) {
                  composer.l(NodeParent.V);
               } else {
                  composer.t0();
               }

               Failures.I(MotionPhotoTools.A, composer, largeColumn_STAR_OFFSET);
               Failures.I(MotionPhotoTools.z, composer, largeColumnCompositionLocal);
               Failures.I(MotionPhotoTools.B, composer, Integer.valueOf(largeColumn_STAR_OFFSET_196));
               Failures.D(composer);

               Failures.I(MotionPhotoTools.y, composer, largeColumnContainer);

               String category_label = Failures.K(2131427670, composer);
               qi2 a = ((LocalTheme) composer.k(Codec.b)).b.h;
               wh2.b(category_label, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a, composer, 0, 0, 131070);

               String settings_label = Failures.K(2131427419, composer);
               qi2 a2 = ((LocalTheme) composer.k(Codec.b)).b.k;
               wh2.b(settings_label, null, colorScheme.s, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, a2, composer, 0, 0, 131066);

               // Uses | rather than || so i and h are called on all three inputs even when an
               // earlier one already reports a change.
               boolean invalidate = composer.i(settingsActivity) | composer.h(settingsSeparatorAbove) | composer.i(settingsContext);
               Object rememberedRunnable = composer.T();

               // The runnable is rebuilt when any input changed or nothing was stored yet
               // (ComposerSentinels.a). Otherwise the stored one is reused, so its captured values
               // stay current.
               if (invalidate || rememberedRunnable == ComposerSentinels.a) {
                  u70 recomposeRunnable = new u70((byte) 2);
                  recomposeRunnable.f = settingsActivity;
                  recomposeRunnable.e = settingsSeparatorAbove;
                  recomposeRunnable.g = settingsContext;

                  VarHandle.storeStoreFence();
                  composer.q0(recomposeRunnable);
                  rememberedRunnable = recomposeRunnable;
               }

               tl0 statefulDialogLauncher = (tl0) rememberedRunnable;

               pi vb = MotionPhotoTools.s;
               to0 statefulDialogLauncherModifier = new to0();
               statefulDialogLauncherModifier.a = vb;
               VarHandle.storeStoreFence();

               rk.b(statefulDialogLauncher, statefulDialogLauncherModifier, false, null, null, null, null, null, Objects2.A, composer, 805306368, 508);
               // This is the last call of the branch that began with k0.
               composer.r(true);
            } else {
               composer.b0();
            }
            return unit;
         }
      }
   }
}
