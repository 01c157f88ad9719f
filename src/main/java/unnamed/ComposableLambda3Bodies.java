/*
 * Runs one of four composable bodies behind a single Function3, chosen by switchId. Each body
 * reads its inputs from the capture fields and takes its arguments as (scope or content, Composer,
 * changed flags). Every body settles the change bits of its first argument, asks the composer
 * whether to run, and otherwise skips to the group end. Remembered objects are read from the
 * composer's slot table in a fixed order, with Composer's empty sentinel marking a first run, so
 * those calls must keep the same sequence on every composition. Case 5 also emits its own layout
 * node around its content.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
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

// Cases 0, 4, 5 and the default of ComposableLambda3: composable bodies that nothing constructs
// (an item-registry effect, a labelled field decoration, an animated selection, a titled section).
public final class ComposableLambda3Bodies implements Function3 {
   /**
    * Chooses the body in invoke: 0, 4 and 5 have their own cases, and every other value runs the
    * default titled section.
    */
   public final byte switchId;
   /**
    * The captures hold a different type in each case, and invoke casts them without checking
    * switchId. A construction whose captures do not match its switchId fails with
    * ClassCastException on the first call.
    */
   public Object capture1;
   public Object capture2;
   public Object capture3;
   public Object capture4;

   public ComposableLambda3Bodies(byte switchId) {
      this.switchId = switchId;
   }

   @Override
   public final Object invoke(Object p0, Object p1, Object p2) {
      byte z = this.switchId;
      Codec nodeFactory = NodeFactories.DEFAULT;
      // The sentinel that rememberedValue returns for a slot never written, so comparing against
      // it detects the first composition of the group.
      SlotMarker empty = Companion.EMPTY;
      Unit unit = Unit.INSTANCE;
      // Every branch ends by returning Unit.INSTANCE, except case 2 with an action outside
      // its three labels, which returns null.
      switch (z) {
         case 0: {
            Object item = this.capture1;
            ProgressSink sink = (ProgressSink)this.capture2;
            ItemRegistry registry = (ItemRegistry)this.capture3;
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.capture4;
            ItemScope scope = (ItemScope)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            // The body compares the scope itself only when the caller left the scope's bits (mask
            // 6) undecided. It then sets 2 for unchanged or 4 for changed, and bit 8 chooses
            // instance comparison over equals.
            if ((flags & 6) == 0) {
               flags |= ((flags & 8) == 0 ? !composer.changed(scope) : !composer.changedInstance(scope)) ? 2 : 4;
            }

            // The body runs unless flags & 19 equals 18, meaning the scope is unchanged and the
            // force bit 1 is clear. For example, flags 2|16 = 18 lets the composer skip, while
            // 4|16 = 20 runs the body.
            if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
               // The effect lambda is rebuilt whenever any of its three captures changes, so the
               // bound effect always holds the current sink, item and registry.
               boolean changed = composer.changed(sink) | composer.changedInstance(item) | composer.changedInstance(registry);
               Object effect = composer.rememberedValue();
               if (changed || effect == empty) {
                  ActionLambda3 lambda = new ActionLambda3((byte)1);
                  effect = lambda;
                  lambda.first = sink;
                  lambda.second = item;
                  lambda.third = registry;
                  // Keeps the capture writes ordered before the store that hands the lambda to the
                  // slot table.
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(effect);
               }

               EffectRunner.bindEffect(scope, item, (Function1)effect, composer);
               ArrayMapStorage entries = registry.entries;
               // Records the item under the scope's key on every run of the body, not only on the
               // first.
               entries.put(item, ((ItemScopeImpl)scope).key);
               // Remembered once with no keys, so content receives the same holder for as long as
               // this group stays in composition.
               Object holder = composer.rememberedValue();
               if (holder == empty) {
                  holder = new RememberedHolder();
                  composer.updateRememberedValue(holder);
               }

               // Passes 0 as content's changed flags, which leaves content to compare its own
               // arguments.
               content.invoke((RememberedHolder)holder, item, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            Function2 labelContent = (Function2)this.capture1;
            Function3 trailing = (Function3)this.capture3;
            Function0 onClick = (Function0)this.capture4;
            FieldScope fieldScope = (FieldScope)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            if ((flags & 6) == 0) {
               flags |= !composer.changed(fieldScope) ? 2 : 4;
            }

            if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
               // The label comes from a composable call and is recomputed on every run. A blank
               // label stops in Requirements.fail before decorate is reached.
               String label = (String)labelContent.invoke(composer, 0);
               if (TextChecks.isBlank(label)) {
                  Requirements.fail("Label must not be blank");
               }

               // flags << 9 & 7168 moves bits 1–3 of flags to bits 10–12 of the decorate call's
               // flags. For example, flags 4 gives 2048 and flags 2 gives 1024.
               EffectRunner.decorator.decorate(label, Boolean.TRUE, fieldScope, trailing, onClick, composer, flags << 9 & 7168);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            SelectionKey selected = (SelectionKey)this.capture1;
            SelectionKey current = (SelectionKey)this.capture2;
            SelectionHandler handler = (SelectionHandler)this.capture3;
            String description = (String)this.capture4;
            Function2 content = (Function2)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            if ((flags & 6) == 0) {
               // Here the first argument is the content lambda, and it is compared by instance.
               flags |= composer.changedInstance(content) ? 4 : 2;
            }

            if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
               // matches sets both the starting animation values and what each of the two effects
               // below is handed.
               boolean matches = Intrinsics.areEqual(selected, current);
               AnimSpec fadeSpec = StreamUtil.animSpec(4, composer);
               boolean changed = composer.changed(selected) | composer.changedInstance(handler);
               Object onFinished = composer.rememberedValue();
               // The finish lambda depends only on selected and handler, so a change to current
               // alone reuses it.
               if (changed || onFinished == empty) {
                  SelectLambda lambda = new SelectLambda((byte)5);
                  onFinished = lambda;
                  lambda.first = selected;
                  lambda.second = handler;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(onFinished);
               }

               Function0 finishAction = (Function0)onFinished;
               Object alphaSlot = composer.rememberedValue();
               if (alphaSlot == empty) {
                  // Created only once, so the first composition fixes the starting alpha: 0 when
                  // the keys match, 1 when they do not. Later changes of matches reach alpha only
                  // through the fade effect.
                  alphaSlot = UiKit.animatedFloat(!matches ? 1.0F : 0.0F);
                  composer.updateRememberedValue(alphaSlot);
               }

               AnimatedFloat alpha = (AnimatedFloat)alphaSlot;
               Boolean fadeKey = matches;
               boolean changed1 = composer.changedInstance(alpha) | composer.changed(matches) | composer.changedInstance(fadeSpec) | composer.changed(finishAction);
               Object fadeEffect = composer.rememberedValue();
               if (changed1 || fadeEffect == empty) {
                  fadeEffect = new FadeAnimation(alpha, matches, fadeSpec, finishAction, null);
                  composer.updateRememberedValue(fadeEffect);
               }

               // matches is passed as the effect's key, together with the remembered fade that
               // carries finishAction.
               EffectRunner.launchEffect((Function2)fadeEffect, composer, fadeKey);
               AnimState alphaState = alpha.state;
               AnimSpec scaleSpec = StreamUtil.animSpec(1, composer);
               Object scaleSlot = composer.rememberedValue();
               if (scaleSlot == empty) {
                  // The starting scale is 0.8 when the keys match and 1 otherwise, and like alpha
                  // it is fixed at the first composition.
                  scaleSlot = UiKit.animatedFloat(!matches ? 1.0F : 0.8F);
                  composer.updateRememberedValue(scaleSlot);
               }

               AnimatedFloat scale = (AnimatedFloat)scaleSlot;
               Boolean scaleKey = matches;
               boolean changed2 = composer.changedInstance(scale) | composer.changed(matches) | composer.changedInstance(scaleSpec);
               Object scaleEffect = composer.rememberedValue();
               if (changed2 || scaleEffect == empty) {
                  scaleEffect = new ScaleAnimation(scale, matches, scaleSpec, null);
                  composer.updateRememberedValue(scaleEffect);
               }

               EffectRunner.launchEffect((Function2)scaleEffect, composer, scaleKey);
               AnimState scaleState = scale.state;
               // Both axes read the same animated value, so the content scales uniformly, and
               // alpha comes from the fade state.
               float scaleX = ((Number)scaleState.valueHolder.getValue()).floatValue();
               float scaleY = ((Number)scaleState.valueHolder.getValue()).floatValue();
               float alphaValue = ((Number)alphaState.valueHolder.getValue()).floatValue();
               Modifier layered = ControlPanel.layerTransform(Modifier.Companion, scaleX, scaleY, alphaValue, 0.0F, 0.0F, null, false, 1048568);
               // The semantics lambda is rebuilt when matches, selected or description changes, so
               // the node's semantics follow all three.
               boolean changed3 = composer.changed(matches) | composer.changed(selected) | composer.changed(description);
               Object semanticsAction = composer.rememberedValue();
               if (changed3 || semanticsAction == empty) {
                  SemanticsLambda lambda = new SemanticsLambda((byte)3);
                  semanticsAction = lambda;
                  lambda.first = matches;
                  lambda.second = description;
                  lambda.third = selected;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(semanticsAction);
               }

               Modifier modifier = SemanticsModifiers.withSemantics(layered, false, (Function1)semanticsAction);
               LayoutPolicy policy = BoxLayouts.policy(MotionPhotoTools.TopStart, false);
               // The composite key hash, the local map and the materialized modifier are gathered
               // before startNode because the setters below store them on the node.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CameraSupport.composeModifierRemembered(composer, modifier);
               composer.startNode();
               // Inserting means the node is new to the composition and is built from nodeFactory.
               // Otherwise the existing node is reused, and only the setters update it.
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // The setters must run between startNode and endNode, and syncKeyHash runs after
               // the key hash has been set.
               ComposeHelpers.set(MotionPhotoTools.SET_POLICY, composer, policy);
               ComposeHelpers.set(MotionPhotoTools.SET_LOCALS, composer, locals);
               Integer boxedHash = keyHash;
               ComposeHelpers.set(MotionPhotoTools.SET_KEY_HASH, composer, boxedHash);
               ComposeHelpers.syncKeyHash(composer);
               ComposeHelpers.set(MotionPhotoTools.SET_MODIFIER, composer, materialized);
               // flags & 14 forwards the content argument's own change bits, and whatever content
               // emits becomes the node's children.
               content.invoke(composer, flags & 14);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            String title = (String)this.capture1;
            String heading = (String)this.capture2;
            String body = (String)this.capture3;
            ComposableLambdaImpl content = (ComposableLambdaImpl)this.capture4;
            ComposableFunctionHolder column = (ComposableFunctionHolder)p0;
            Composer composer = (Composer)p1;
            int flags = (Integer)p2;
            // This is the same change-bit step as in the other cases, written into changedFlags so
            // that flags itself is left unchanged.
            int changedFlags = (flags & 6) == 0 ? flags | (!composer.changed(column) ? 2 : 4) : flags;
            if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
               BaseModifier base = Modifier.Companion;
               // Emits, in order: a 16-unit spacer, a divider, the title, the heading, the body
               // and finally content.
               ComposeHelpers.spacer(composer, SizeModifiers.withHeight(base, 16.0F));
               float padding = Dimens.EDGE_PADDING;
               UiKit.divider(padding, null, composer, 6);
               LocalKey themeKey = ThemeLocals.THEME;
               TextStyle2 titleStyle = ((LocalTheme)composer.consume(themeKey)).typography.titleStyle;
               long titleColor = ((LocalTheme)composer.consume(themeKey)).colors.secondaryText;
               TextBlocks.text(title, MathUtils.horizontalPadding(base, padding, 0.0F, 2), titleColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064);
               TextStyle2 headingStyle = ((LocalTheme)composer.consume(themeKey)).typography.bodyStyle;
               Modifier headingPadding = MathUtils.paddingEdges(base, padding, 4.0F, padding, 0.0F, 8);
               Object headingSemantics = composer.rememberedValue();
               // Created only once because it has no captures, so the heading semantics never
               // depend on the inputs.
               if (headingSemantics == empty) {
                  headingSemantics = new HeadingLambda((byte)3);
                  composer.updateRememberedValue(headingSemantics);
               }

               TextBlocks.text(heading, SemanticsModifiers.withSemantics(headingPadding, false, (Function1)headingSemantics), 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131068);
               TextStyle2 bodyStyle = ((LocalTheme)composer.consume(themeKey)).typography.labelStyle;
               long bodyColor = ((LocalTheme)composer.consume(themeKey)).colors.secondaryText;
               TextBlocks.text(body, MathUtils.padding(base, padding, 12.0F, padding, 20.0F), bodyColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
               // Forwards changedFlags & 14 so that content sees the column scope's change state.
               content.invoke(column, composer, changedFlags & 14);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
