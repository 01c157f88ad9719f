/*
 * Runs one of two composable bodies chosen by the variant byte, and both read the shared modifier
 * and pagerState fields. Variant 0 creates a Boolean.TRUE value through ProviderFactory. It then
 * passes a new variant-1 instance, which carries the same two fields, to
 * ComposeRuntime.provideContent as its content. Any other variant emits one layout node. That
 * node's modifier is built from a remembered scroll callback and a remembered ModifierHolder, and
 * its alpha is zero until the ModifierState can calculate its position. The Function2 held in
 * pagerState is composed inside that node.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ActionLambda implements Function2 {
   /**
    * Selects the branch in invoke: 0 takes the first case, and every other value takes the default
    * case, including the 1 that case 0 creates.
    */
   public final byte variant;
   public ModifierState modifier;
   public UpdateStateHolder pagerState;

   public ActionLambda(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Unit u = Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            ModifierState modifier = this.modifier;
            UpdateStateHolder pagerState = this.pagerState;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            // If the composer reports that nothing needs to run, the group is skipped with
            // skipToGroupEnd and the method still returns Unit.
            if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
               ValueProvider it = ProviderFactory.instance.create(Boolean.TRUE);
               ActionLambda content = new ActionLambda((byte)1);
               content.modifier = modifier;
               content.pagerState = pagerState;
               // Keeps the two field stores above from being reordered after content is handed to
               // provideContent.
               VarHandle.storeStoreFence();
               ComposeRuntime.provideContent(it, ComposeRuntime.composableLambda(1022273628, content, $composer), $composer, 56);
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
         default: {
            ModifierState modifier = this.modifier;
            State pagerState = this.pagerState;
            Composer $composer = (Composer)composerObj;
            int $changed = ((Number)changedObj).intValue();
            if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
               // Remembered slots are read in sequence, so these rememberedValue and
               // updateRememberedValue calls must keep the same order on every run. The callback
               // is created once, on the pass that finds the EMPTY marker.
               Object remembered = $composer.rememberedValue();
               Marker empty = ComposerSentinels.EMPTY;
               if (remembered == empty) {
                  remembered = new RememberLambda((byte)15);
                  $composer.updateRememberedValue(remembered);
               }

               Function1 scrollCallback = (Function1)remembered;
               Modifier layoutListener = ModifierFactory.create(ModifierCompanion.INSTANCE, false, scrollCallback);
               // The holder is rebuilt whenever the composer sees a different modifier instance,
               // so the stored callback refers to the modifier of the current run.
               boolean changed = $composer.changedInstance(modifier);
               Object callback = $composer.rememberedValue();
               if (changed || callback == empty) {
                  ModifierHolder holder = new ModifierHolder((byte)0);
                  callback = holder;
                  holder.modifier = modifier;
                  VarHandle.storeStoreFence();
                  $composer.updateRememberedValue(callback);
               }

               // Content stays invisible until its position can be calculated
               Modifier contentModifier = Objects2.withAlpha(Objects2.withCallback(layoutListener, (Function1)callback), modifier.getCanCalculatePosition() ? 1.0F : 0.0F);
               // The content lambda is taken from pagerState's current value on each run, not
               // captured once.
               Function2 content = (Function2)pagerState.getValue();
               Object policy = $composer.rememberedValue();
               if (policy == empty) {
                  policy = MeasurePolicies.DEFAULT;
                  $composer.updateRememberedValue(policy);
               }

               IntrinsicMeasurePolicy measurePolicy = (IntrinsicMeasurePolicy)policy;
               int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
               Modifier materialized = CameraSupport.composeModifierRemembered($composer, contentModifier);
               ComposeSupport.instance.getClass();
               // Starts a reusable node: a new one is created from NodeFactory.CONSTRUCTOR while
               // inserting, and the existing one is reused otherwise.
               $composer.startReusableNode();
               if ($composer.getInserting()) {
                  $composer.createNode(NodeFactory.CONSTRUCTOR);
               } else {
                  $composer.useNode();
               }

               // The measure policy, composition locals, composite key hash and modifier are
               // applied in this order between creating the node and composing its children.
               Failures.set(MotionPhotoTools.SetMeasurePolicy, $composer, measurePolicy);
               Failures.set(MotionPhotoTools.SetLocalMap, $composer, localMap);
               Integer hashValue = compositeKeyHash;
               Failures.set(MotionPhotoTools.SetCompositeKeyHash, $composer, hashValue);
               Failures.endNode($composer);
               Failures.set(MotionPhotoTools.SetModifier, $composer, materialized);
               // Children are composed after the node's properties are set and before endNode
               // closes the node.
               content.invoke($composer, 0);
               $composer.endNode();
            } else {
               $composer.skipToGroupEnd();
            }

            return u;
         }
      }
   }
}
