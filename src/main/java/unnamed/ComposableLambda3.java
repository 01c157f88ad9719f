/*
 * Builds one of three settings UI pieces for Compose, chosen by the switchId given at
 * construction: a frame-rate dropdown, a radio row for one volume-key action, or a column of up to
 * three menu items. The four capture fields hold the inputs, and each branch casts them to
 * different types, so the caller must fill them in the order that branch expects before invoke
 * runs. Every branch follows the same pattern. It checks the changed flags and skips the group
 * when nothing changed. Otherwise it reads strings, remembers a click handler keyed on the inputs
 * it captures, and emits the item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposableLambda3 implements Function3 {
   /**
    * Selects the branch in invoke. Any value other than 1, 2 or 3 makes invoke return Unit without
    * emitting anything.
    */
   public final byte switchId;
   /**
    * The slots are typed per branch. For example, slot 1 holds the fps option list in branch 1,
    * the volume-key action in branch 2 and the settings snapshot in branch 3.
    */
   public Object capture1;
   public Object capture2;
   public Object capture3;
   public Object capture4;

   public ComposableLambda3(byte switchId) {
      this.switchId = switchId;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      byte z = this.switchId;
      Function0 nodeFactory = NodeConstructors.layoutNode;
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      // Every branch ends by returning Unit.INSTANCE, except case 2 with an action outside
      // its three labels, which throws.
      switch (z) {
         // Branch 1 shows a dropdown of frame rates whose selection handler captures the launch
         // scope and the repository.
         case 1: {
            ArrayList fpsOptions = (ArrayList)this.capture1;
            SettingsSnapshot settings = (SettingsSnapshot)this.capture2;
            CoroutineScope launchScope = (CoroutineScope)this.capture3;
            CameraSettingsRepository repository = (CameraSettingsRepository)this.capture4;
            ColumnScope scope = (ColumnScope)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            // When the caller left the scope's two-bit field at zero, the scope is compared here
            // and the field records 4 if it changed or 2 if it did not.
            if ((flags & 6) == 0) {
               flags |= !composer.changed(scope) ? 2 : 4;
            }

            // (flags & 19) == 18 means the scope was reported unchanged and nothing forces a run,
            // so the body is skipped. For example, flags 18 skips, while flags 20 (scope changed)
            // gives 20 & 19 = 16 and runs.
            if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
               String title = ComposeHelpers.getString(2131427490, composer);
               int fps = settings.videoFps;
               // falls back to 30 when the saved rate is not among the options
               Integer selectedFps = fpsOptions.contains(fps) ? fps : 30;
               ContentLambda2 label = new ContentLambda2((byte)6);
               // The handler is rebuilt only when the launch-scope or repository instance changed
               // or the slot is still empty. Otherwise the remembered one is reused, so the
               // dropdown receives the same callback object.
               boolean changed = composer.changedInstance(launchScope) | composer.changedInstance(repository);
               Object onSelect = composer.rememberedValue();
               if (changed || onSelect == empty) {
                  ParamsLambda lambda = new ParamsLambda((byte)6);
                  onSelect = lambda;
                  lambda.settings = launchScope;
                  lambda.callbacks = repository;
                  // The fence orders the field writes before the lambda is stored in the composer,
                  // so anyone reading the remembered value sees its captures already set.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onSelect);
               }

               // flags & 14 forwards the scope's change bits to the dropdown.
               CameraPermissionScreens.OptionDropdown(scope, title, fpsOptions, selectedFps, label, (Function1)onSelect, null, null, composer, flags & 14, 192);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            VolumeKeysAction action = (VolumeKeysAction)this.capture1;
            SettingsSnapshot settings = (SettingsSnapshot)this.capture2;
            CoroutineScope launchScope = (CoroutineScope)this.capture3;
            CameraSettingsRepository repository = (CameraSettingsRepository)this.capture4;
            ColumnScope scope = (ColumnScope)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            if ((flags & 6) == 0) {
               flags |= !composer.changed(scope) ? 2 : 4;
            }

            if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
               ValuePair labels;
               // Each action maps to a pair of string resources: the first is the title and the
               // second the subtitle shown under it.
               switch (action) {
                  case SHUTTER:
                     labels = new ValuePair(2131427512, 2131427420);
                     break;
                  case ZOOM:
                     labels = new ValuePair(2131427514, 2131427422);
                     break;
                  case VOLUME:
                     labels = new ValuePair(2131427513, 2131427421);
                     break;
                  // Any other action throws NoWhenBranchMatchedException.
                  default:
                     throw new NoWhenBranchMatchedException();
               }

               int titleRes = ((Number)labels.first).intValue();
               int subtitleRes = ((Number)labels.second).intValue();
               String title = ComposeHelpers.getString(titleRes, composer);
               // The row is marked selected only when the saved volume-key setting is this exact
               // action.
               boolean selected = settings.volumeKeys == action;
               // The action's ordinal is part of the key, so a different action rebuilds the
               // handler even when the scope and repository are the same instances.
               boolean changed = composer.changedInstance(launchScope) | composer.changedInstance(repository) | composer.changed(action.ordinal());
               Object onClick = composer.rememberedValue();
               if (changed || onClick == empty) {
                  KeyActionLambda lambda = new KeyActionLambda((byte)6);
                  onClick = lambda;
                  lambda.first = launchScope;
                  lambda.second = repository;
                  lambda.third = action;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onClick);
               }

               UiKit.radioItem(scope, title, selected, (Function0)onClick, ComposeHelpers.getString(subtitleRes, composer), composer, flags & 14, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Branch 3 shows a column of menu items, with the third item gated by the camera check
         // below.
         case 3: {
            SettingsSnapshot settings = (SettingsSnapshot)this.capture1;
            CoroutineScope launchScope = (CoroutineScope)this.capture2;
            CameraSettingsRepository repository = (CameraSettingsRepository)this.capture3;
            List cameras = (List)this.capture4;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            // This branch never reads p0, so it tests mask 17 against 16 instead of the 19/18 test
            // used when there is a scope argument.
            if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
               Modifier modifier = ComposeHelpers.fullWidth(Modifier.Companion);
               // Opens a full-width column node. The startNode below must be balanced by an
               // endNode on every return path, including the early ones in the camera scan.
               MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Objects2.verticalTop, LayoutConstants.start, composer, 0);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CameraSupport.composeModifierRemembered(composer, modifier);
               composer.startNode();
               // The layout node is created only while inserting. On recomposition the existing
               // node is reused and only its properties are set again.
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposeHelpers.set(LayoutConstants.setMeasurePolicy, composer, policy);
               ComposeHelpers.set(LayoutConstants.setCompositionLocalMap, composer, locals);
               Integer boxedHash = keyHash;
               ComposeHelpers.set(LayoutConstants.setCompositeKeyHash, composer, boxedHash);
               ComposeHelpers.syncKeyHash(composer);
               ComposeHelpers.set(LayoutConstants.setModifier, composer, materialized);
               String firstLabel = ComposeHelpers.getString(2131427658, composer);
               boolean changed = composer.changedInstance(settings) | composer.changedInstance(launchScope) | composer.changedInstance(repository);
               Object firstAction = composer.rememberedValue();
               if (changed || firstAction == empty) {
                  SessionConfigurator configurator = new SessionConfigurator((byte)0);
                  firstAction = configurator;
                  configurator.owner = settings;
                  configurator.scope = launchScope;
                  configurator.state = repository;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(firstAction);
               }

               UiKit.menuItem(firstLabel, (Function1)firstAction, composer, 0, 0);
               String secondLabel = ComposeHelpers.getString(2131427656, composer);
               // The second handler also captures the camera list, so a new list instance rebuilds
               // it.
               boolean changed2 = composer.changedInstance(settings) | composer.changedInstance(launchScope) | composer.changedInstance(repository) | composer.changedInstance(cameras);
               Object secondAction = composer.rememberedValue();
               if (changed2 || secondAction == empty) {
                  SwitchLambda lambda = new SwitchLambda((byte)1);
                  secondAction = lambda;
                  lambda.first = cameras;
                  lambda.second = settings;
                  lambda.third = launchScope;
                  lambda.fourth = repository;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(secondAction);
               }

               UiKit.menuItem(secondLabel, (Function1)secondAction, composer, 0, 0);
               // the third item is left out when cameras are listed but none is a rear camera with flash
               if (!cameras.isEmpty()) {
                  if (cameras.isEmpty()) {
                     composer.startReplaceGroup(88355906);
                     composer.endReplaceGroup();
                     composer.endNode();
                     return unit;
                  }

                  // Looks for the first camera that is not front-facing and has a flash. Finding
                  // one leaves the loop and falls through to the third item. Running out instead
                  // closes an empty replace group and the node, then returns.
                  Iterator iterator = cameras.iterator();
                  CameraSpec camera;
                  do {
                     if (!iterator.hasNext()) {
                        composer.startReplaceGroup(88355906);
                        composer.endReplaceGroup();
                        composer.endNode();
                        return unit;
                     }

                     camera = (CameraSpec)iterator.next();
                  } while (camera.front || !camera.flash);
               }

               // The third item sits in its own replace group, keyed differently from the empty
               // group on the early-return paths, so the composer can tell the two outcomes apart
               // between recompositions.
               composer.startReplaceGroup(1665407016);
               String thirdLabel = ComposeHelpers.getString(2131427657, composer);
               boolean changed3 = composer.changedInstance(settings) | composer.changedInstance(launchScope) | composer.changedInstance(repository);
               Object thirdAction = composer.rememberedValue();
               if (changed3 || thirdAction == empty) {
                  SessionConfigurator configurator = new SessionConfigurator((byte)1);
                  thirdAction = configurator;
                  configurator.owner = settings;
                  configurator.scope = launchScope;
                  configurator.state = repository;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(thirdAction);
               }

               UiKit.menuItem(thirdLabel, (Function1)thirdAction, composer, 0, 0);
               composer.endReplaceGroup();
               // Closes the column node opened by startNode.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
      // Reached only for a switchId other than 1, 2 or 3.
      return Unit.INSTANCE;
   }
}
