/*
 * Renders the string held in the text field, and the variant byte given at construction chooses
 * the layout. Variants 0 to 3 and 6 draw straight into a row: plain text, text after an icon,
 * offset text, or text inside nested replaceable groups. The other variants receive a
 * TooltipScope. Each one records whether that scope changed, then wraps a new ContentRow (a
 * variant-specific byte plus the same text) in a remembered composable lambda. That lambda goes to
 * Box.box, or to Box.boxWithText for variant 5. Every branch returns Unit and skips its body when
 * the composer reports nothing to do.
 */
package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import java.lang.invoke.VarHandle;

public final class ContentLambda implements Function3 {
   public final byte variant;
   /**
    * Must be assigned before invoke runs; each branch copies it into a local first and passes that
    * local on, including into any ContentRow it creates.
    */
   public String text;

   /**
    * The variant is final, but text is a mutable field set after construction, so one instance can
    * be retargeted to new text while keeping its layout.
    */
   public ContentLambda(byte variant) {
      this.variant = variant;
   }

   /**
    * The first argument is cast to RowScope for variants 0 to 3 and 6, and to TooltipScope for the
    * rest, so callers must pass the matching scope.
    */
   @Override
   public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
      // The same Unit instance is returned from every branch, whether the body ran or was skipped.
      Unit u = Unit.INSTANCE;
      // Any variant above 11 falls to the default branch, which builds ContentRow variant 4.
      switch (this.variant) {
         case 0: {
            String text = this.text;
            RowScope $this$ListItem = (RowScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            // getClass throws NullPointerException for a null scope, even though this branch never
            // reads the scope otherwise.
            $this$ListItem.getClass();
            // The body runs unless the change bits show the inputs are unchanged, in which case
            // the existing group is skipped.
            if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
               // A fixed drawable resource id, loaded as a Painter with painterResource.
               int icon$iv$iv = 2130968614;
               Painter painter$iv$iv = PainterResources_androidKt.painterResource(icon$iv$iv, $composer, 0);
               Modifier.Companion modifier = Modifier.Companion;
               // The icon has a null content description and padding of 18. The text after it gets
               // a modifier built by MathUtils.padding with 8 as its first value.
               IconFactory.icon(painter$iv$iv, null, Padding.padding(modifier, 18.0F), 0L, $composer, 440, 8);
               Texts.basicText(text, MathUtils.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262140);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 1: {
            String text = this.text;
            RowScope $this$ListItem = (RowScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ListItem.getClass();
            if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
               // Same plain text call as variant 6, with no modifier.
               Texts.basicText(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 2: {
            String text = this.text;
            RowScope $this$ListItem = (RowScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ListItem.getClass();
            if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
               // Opens an outer group and an inner one that closes at once with nothing in it.
               // Each start needs its endReplaceGroup, or the composer's group nesting goes out of
               // balance.
               $composer.startReplaceableGroup(1963307308);
               $composer.startReplaceableGroup(1963576543);
               $composer.endReplaceGroup();
               Texts.basicText(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
               $composer.endReplaceGroup();
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 3: {
            String text = this.text;
            RowScope $this$ListItem = (RowScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ListItem.getClass();
            if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
               // The text is shifted by 4 through MathUtils.offset applied to Modifier.Companion.
               Texts.basicText(text, MathUtils.offset(Modifier.Companion, 4.0F, 0.0F, 2), 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 48, 0, 262140);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 4: {
            String text = this.text;
            TooltipScope $this$DialogContentRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$DialogContentRow.getClass();
            // When the mask-6 bits carry nothing about the scope, the composer is asked:
            // changedInstance if bit 8 is set, changed otherwise. The result ORs in 4 for changed
            // or 2 for unchanged. For example, $changed 0 with an unchanged scope becomes 2.
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$DialogContentRow) : $composer.changedInstance($this$DialogContentRow)) ? 4 : 2;
            }

            // Mask 19 gives 18 only when the scope was found unchanged, bit 16 is set and bit 1 is
            // clear. Any other combination, such as 2 from the example above, asks the body to
            // run.
            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // A fresh ContentRow (variant 12) gets this branch's text. The fence then orders
               // that field write before the row is handed to rememberComposableLambda.
               ContentRow row = new ContentRow((byte)12);
               row.text = text;
               VarHandle.storeStoreFence();
               // Only the scope's change bits (mask 14) are forwarded to Box.box, together with a
               // fixed flag constant. Each branch uses its own lambda key.
               Box.box($this$DialogContentRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1992333750, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 5: {
            String text = this.text;
            TooltipScope $this$DialogContentRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            // Unlike the other TooltipScope branches, this one does not call getClass on the scope
            // before passing it to the composer.
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$DialogContentRow) : $composer.changedInstance($this$DialogContentRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // The same text goes both directly to boxWithText and into ContentRow variant 22,
               // which forms the box's content.
               String passedText$iv = text;
               ContentRow row = new ContentRow((byte)22);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.boxWithText($this$DialogContentRow, passedText$iv, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(660974002, true, row, $composer, 54), $composer, $changed & 14);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 6: {
            String text = this.text;
            RowScope $this$MediaControlButton = (RowScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            // This branch neither checks nor reads its scope; it only draws plain text.
            if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
               Texts.basicText(text, null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 7: {
            String text = this.text;
            TooltipScope $this$ExpandedListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ExpandedListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ExpandedListingRow) : $composer.changedInstance($this$ExpandedListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // Same pattern as variant 4, but with ContentRow variant 26 and its own lambda key.
               ContentRow row = new ContentRow((byte)26);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ExpandedListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1829975423, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 8: {
            String text = this.text;
            TooltipScope $this$ExpandedListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ExpandedListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ExpandedListingRow) : $composer.changedInstance($this$ExpandedListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // Same pattern as variant 4, but with ContentRow variant 25 and its own lambda key.
               ContentRow row = new ContentRow((byte)25);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ExpandedListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-105769060, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 9: {
            String text = this.text;
            TooltipScope $this$ExpandedListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ExpandedListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ExpandedListingRow) : $composer.changedInstance($this$ExpandedListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // Same pattern as variant 4, but with ContentRow variant 2 and its own lambda key.
               ContentRow row = new ContentRow((byte)2);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ExpandedListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-764972312, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 10: {
            String text = this.text;
            TooltipScope $this$ListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ListingRow) : $composer.changedInstance($this$ListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // Same pattern as variant 4, but with ContentRow variant 0 and its own lambda key.
               ContentRow row = new ContentRow((byte)0);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-318344184, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         case 11: {
            String text = this.text;
            TooltipScope $this$ExpandedListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ExpandedListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ExpandedListingRow) : $composer.changedInstance($this$ExpandedListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // Same pattern as variant 4, but with ContentRow variant 1 and its own lambda key.
               ContentRow row = new ContentRow((byte)1);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ExpandedListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(-144025621, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         default: {
            String text = this.text;
            TooltipScope $this$ExpandedListingRow = (TooltipScope)scopeObj;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            $this$ExpandedListingRow.getClass();
            if (($changed & 6) == 0) {
               $changed |= (($changed & 8) == 0 ? $composer.changed($this$ExpandedListingRow) : $composer.changedInstance($this$ExpandedListingRow)) ? 4 : 2;
            }

            if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
               // ContentRow variant 4 is built for every variant number without a case of its own.
               ContentRow row = new ContentRow((byte)4);
               row.text = text;
               VarHandle.storeStoreFence();
               Box.box($this$ExpandedListingRow, null, 0.0F, null, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1872059525, true, row, $composer, 54), $composer, $changed & 14 | 805306368, 255);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
      }
   }
}
