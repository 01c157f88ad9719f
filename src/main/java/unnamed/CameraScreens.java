/*
 * Camera screen UI built on Jetpack Compose, with each composable written directly against the
 * Composer. Every composable follows the same steps: it opens a restart group and builds a dirty
 * mask that records, for each argument, whether it changed. It then runs or skips its body, closes
 * the group and registers a lambda that can recompose that call alone. CaptureContent is the main
 * screen: it collects the view model's flows into state, keeps flags, timers and permission state
 * in remembered slots, and starts keyed effects for messages, dialogs and the cover fade. It then
 * composes the preview container, the dialogs, the recording overlay and the settings sheet. The
 * preset sets and the small accessors at the end supply values and unwrap state for these
 * composables.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import androidx.activity.compose.LocalActivityKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import sh.hnet.camera.MainActivity;
import sh.hnet.camera.R;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.ShapesKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Serves only as a holder for static members; every member shown is static, so nothing reads or
 * writes per-instance state and callers go through the class name.
 */
public abstract class CameraScreens {
   /**
    * Each preset array is turned into a Set once, when the class loads.
    * Size steps from 2000 to 10000: spaced by 1000 up to 6000, then by 2000.
    */
   public static final Set temperaturePresets = SetUtils.toSet(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});
   /**
    * Ten ISO steps, each double the one before, from 25 up to 12800; membership tests can use the
    * Set directly.
    */
   public static final Set isoPresets = SetUtils.toSet(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});
   /**
    * The static initializer assigns the very set object held by
    * CameraControls.SHUTTER_SPEED_NANOS, not a copy, so any change made through either name is
    * seen through both. Being a LinkedHashSet, it iterates in insertion order.
    */
   public static final LinkedHashSet orderedValues;

   static {
      // The shutter-speed steps are the ones CameraControls builds.
      orderedValues = CameraControls.SHUTTER_SPEED_NANOS;
   }

   /**
    * Shows a full-width rounded card whose title and message are picked from the gesture state;
    * onClick is not used here but handed on to the card content lambda together with the texts and
    * colors.
    */
   public static final void GestureStateCard(GestureState state, Function1 onClick, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-386003717);
      // Slots sit above the force bit: state takes bits 1–3, onClick bits 4–6, modifier bits 7–9.
      // In each slot the high bit (4, 32, 256) marks a changed argument and the middle bit (2, 16,
      // 128) an unchanged one. onClick is compared by identity with changedInstance, the others by
      // equality with changed. The caller's own flags are ORed in first.
      int dirty = changed
         | (
            composer.changed(state) ? 4 : 2
         )
         | (
            composer.changedInstance(onClick) ? 32 : 16
         )
         | (
            composer.changed(modifier) ? 256 : 128
         );
      // 147 keeps bit 0 plus the three "unchanged" bits. The body is skipped only when the masked
      // value is exactly 146: all three arguments unchanged and no forced recomposition. Example:
      // a new state sets 4 instead of 2 in its slot, so the masked value lacks 2 and the body
      // runs.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         // Colors come from the theme composition local; consuming it here makes the card depend
         // on whatever theme is provided above it.
         AppColors colors = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors;
         Pair texts;
         // Titled and untitled states are matched as single instances through areEqual, while
         // FlaggedGestureState is matched by type because it carries the flagged field that picks
         // its texts.
         if (Objects2.areEqual(state, TitledGestureState.INSTANCE)) {
            // Each branch opens a replace group with its own key, so a switch to another state
            // type replaces the slots of the previous branch instead of reusing them.
            composer.startReplaceGroup(-1582378254);
            String titledTitle = Failures.stringResource(2131427647, composer);
            String titledMessage = Failures.stringResource(2131427384, composer);
            texts = new Pair(titledTitle, titledMessage);
            composer.endReplaceGroup();
         } else if (Objects2.areEqual(state, UntitledGestureState.INSTANCE)) {
            composer.startReplaceGroup(-1582374443);
            String untitledMessage = Failures.stringResource(2131427383, composer);
            // An untitled state yields a null title; the content lambda receives that null as its
            // title.
            texts = new Pair(null, untitledMessage);
            composer.endReplaceGroup();
         } else if (state instanceof FlaggedGestureState) {
            composer.startReplaceGroup(-1582371342);
            // One inner replace group is opened in whichever of the two branches runs; the first
            // of the two endReplaceGroup calls below closes it and the second closes the outer
            // group, which keeps starts and ends balanced.
            if (((FlaggedGestureState) state).flagged) {
               composer.startReplaceGroup(-1582370858);
               String flaggedTitle = Failures.stringResource(2131427648, composer);
               String flaggedMessage = Failures.stringResource(2131427385, composer);
               texts = new Pair(flaggedTitle, flaggedMessage);
            } else {
               composer.startReplaceGroup(-1582367746);
               String plainTitle = Failures.stringResource(2131427649, composer);
               String plainMessage = Failures.stringResource(2131427386, composer);
               texts = new Pair(plainTitle, plainMessage);
            }

            composer.endReplaceGroup();
            composer.endReplaceGroup();
         } else {
            // Any other state gets an empty replace group, a null title and an empty message, so
            // the card still renders without looking up any resource.
            composer.startReplaceGroup(-1582364123);
            composer.endReplaceGroup();
            texts = new Pair(null, "");
         }

         String title = (String) texts.getFirst();
         String message = (String) texts.getSecond();
         // The card shape comes from Corners.rounded(24.0F). Its modifier is the caller's modifier
         // followed by fillWidth, so the caller's settings are applied first.
         RoundedCornerShape shape = Corners.rounded(24.0F);
         long containerColor = colors.container;
         Modifier cardModifier = modifier.then(SizeModifiers.fillWidth);
         // The content lambda takes its inputs through fields rather than a constructor; all five
         // are written before it is wrapped by composableLambda.
         CardContentLambda content = new CardContentLambda((byte) 4);
         content.state = state;
         content.title = title;
         content.colors = colors;
         content.message = message;
         content.onClick = onClick;
         // The store-store fence keeps the five field writes from being reordered past the store
         // that hands the object on.
         VarHandle.storeStoreFence();
         // 1901999488 is the group key for the content lambda; composableLambda reuses the lambda
         // object under that key while updating its captured block.
         CardComponents.card(cardModifier, shape, containerColor, 0L, 0.0F, 0.0F, ComposableHelpers.composableLambda(1901999488, content, composer), composer, 12582912, 120);
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup gives null when no restart scope is needed, in which case no update lambda
      // is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The update lambda stores the original three arguments so a later recomposition can call
         // GestureStateCard again with them.
         UpdateLambdaB update = new UpdateLambdaB((byte) 15);
         update.state = state;
         update.onClick = onClick;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Shows an integer as large centred text inside a rotated, clipped box filled with the theme
    * container colour; the box is one layout node emitted by hand.
    */
   public static final void LargeNumberBox(int value, float rotation, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(930023478);
      int dirty = changed
         | (
            composer.changed(value) ? 4 : 2
         )
         | (
            composer.changed(rotation) ? 32 : 16
         )
         | (
            composer.changed(modifier) ? 256 : 128
         );
      // Same skip rule as the card: value, rotation and modifier must all be unchanged and bit 0
      // clear for the body to be skipped.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         ProvidableCompositionLocal themeKey = ThemeLocals.localTheme;
         AppColors colors = ((LocalTheme) composer.consume(themeKey)).colors;
         Alignment alignment = LayoutConstants.center;
         // Size comes before rotate in the chain, and the clip and background are added after the
         // rotation, so the rounded box turns as a whole by the rotation angle.
         Modifier rotated = SerializerUtils.rotate(SizeModifiers.size(modifier, 216.0F), rotation);
         ShapeKeyTokens shapeTokens = ShapeKeyTokens.CornerExtraLarge;
         Modifier boxModifier = SettingsItem.background(ClipKt.clip(rotated, ShapesKt.getValue(shapeTokens, composer, 6)), colors.container, BasicShapes.rectangle);
         // A box measure policy that centres its child and does not pass minimum constraints down.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
         // Node emission keeps a fixed order: the node is created on first composition or reused
         // afterwards. Measure policy, locals, key hash and modifier are then set, the text child
         // is emitted, and endNode closes the node. A missing endNode would leave the node stack
         // unbalanced.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(NodeConstructors.layoutNode);
         } else {
            composer.useNode();
         }

         Failures.set(LayoutConstants.setMeasurePolicy, composer, measurePolicy);
         Failures.set(LayoutConstants.setCompositionLocalMap, composer, locals);
         Integer keyHashValue = keyHash;
         Failures.set(LayoutConstants.setCompositeKeyHash, composer, keyHashValue);
         Failures.syncKeyHash(composer);
         Failures.set(LayoutConstants.setModifier, composer, materialized);
         // String.valueOf prints the integer as plain digits, so 12800 shows as "12800" and a
         // negative value keeps its minus sign.
         String text = String.valueOf(value);
         // Font size and line height are both built from 128 through ComposeValues.sp, so each
         // line is exactly as tall as the font size.
         long fontSize = ComposeValues.sp(128);
         long lineHeight = ComposeValues.sp(128);
         // The base style is the theme body typography after TextStyles.copyWith; the explicit
         // colour, size and line height arguments are passed alongside it.
         Texts.basicText(text, null, colors.foreground, null, fontSize, null, 0L, null, lineHeight, 0, false, 0, 0,
            TextStyles.copyWith(((LocalTheme) composer.consume(themeKey)).typography.body, 0L, null, null, 0L, 0L, null, 16777151), composer, 24576, 48, 129002);
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // ContentLambda3 carries one int, one float and one object; here they hold value,
         // rotation and modifier so a restart repeats the same call.
         ContentLambda3 update = new ContentLambda3((byte) 0);
         update.intArg = value;
         update.floatArg = rotation;
         update.objectArg = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Shows a dial from -2 to 2 with a tick every third of a unit, and attaches a pointer handler
    * that is given the index and offset state, the range, baseIndex, haptics and onChange. Index,
    * offset, ticks, scale and handler all live in remembered slots read in a fixed order.
    */
   public static final void ExposureDial(int index, double step, int baseIndex, IntRange range, Function1 onChange, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(285534027);
      int dirty = changed
         | (
            composer.changed(index) ? 4 : 2
         )
         | (
            composer.changed(step) ? 32 : 16
         )
         | (
            composer.changed(baseIndex) ? 256 : 128
         )
         | (
            composer.changedInstance(range) ? 2048 : 1024
         )
         | (
            composer.changedInstance(onChange) ? 16384 : 8192
         )
         | (
            composer.changed(modifier) ? 131072 : 65536
         );
      // 74898 is the sum of the six "unchanged" bits (2, 16, 128, 1024, 8192, 65536) and 74899
      // adds bit 0. The body is skipped only when all six arguments are unchanged and no
      // recomposition is forced.
      if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
         HapticHelper haptics = UiHelpers.rememberHaptic(composer);
         ValueFormatter formatter = UiHelpers.rememberValueFormatter(composer);
         // Remembered slots are read in a fixed order: scale, ticks, offset, index, handler.
         // Adding, removing or moving a rememberedValue call shifts which stored value each read
         // gets on the next composition.
         Object rememberedScale = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (rememberedScale == empty) {
            // The scale is built once with -2.0, 2.0 and 60.0F and never rebuilt, because its slot
            // has no key.
            rememberedScale = new DialScale(-2.0, 2.0, 60.0F);
            composer.updateRememberedValue(rememberedScale);
         }

         DialScale scale = (DialScale) rememberedScale;
         // The tick list is rebuilt only when the formatter instance changes or on first
         // composition, because the labels come from that formatter.
         boolean formatterChanged = composer.changed(formatter);
         Object rememberedTicks = composer.rememberedValue();
         if (formatterChanged || rememberedTicks == empty) {
            // Ticks run from -2 to 2 in thirds; every third tick gets a label.
            IntProgression steps = IntProgression.Companion.fromClosedRange(-6, 6, 1);
            ArrayList ticks = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();

            while (true) {
               IntIterator stepIterator = (IntIterator) iterator;
               if (!stepIterator.hasNext()) {
                  break;
               }

               // For tick t the value is t / 3.0: t = -6 gives -2.0, t = 4 gives about 1.333, t =
               // 6 gives 2.0.
               int tick = stepIterator.nextInt();
               double tickValue = tick / 3.0;
               boolean major;
               // Java's % keeps the sign of the dividend, so -3 % 3 is 0 (major) and -4 % 3 is -1
               // (minor). The majors are t = -6, -3, 0, 3 and 6, that is the values -2, -1, 0, 1
               // and 2, out of 13 ticks in all.
               if (tick % 3 == 0) {
                  major = true;
               } else {
                  major = false;
               }

               // Only major ticks get a formatted label; minor ones pass null. The last argument
               // is true only for t = 0, the centre tick.
               ticks.add(new DialTick(tickValue, major, major ? formatter.format(tickValue) : null, tick == 0));
            }

            composer.updateRememberedValue(ticks);
            rememberedTicks = ticks;
         }

         List tickList = (List) rememberedTicks;
         Object rememberedOffset = composer.rememberedValue();
         if (rememberedOffset == empty) {
            // The first offset is (float)(index × step) times scale.pixelsPerUnit. Example: index
            // 3 with step 1/3 gives 1.0 × pixelsPerUnit. This slot has no key, so a later change
            // to the index argument does not reset the offset.
            float offset = (float) (index * step) * scale.pixelsPerUnit;
            MutableFloatState offsetHolder = PrimitiveSnapshotStateKt.mutableFloatStateOf(offset);
            composer.updateRememberedValue(offsetHolder);
            rememberedOffset = offsetHolder;
         }

         MutableFloatState offsetState = (MutableFloatState) rememberedOffset;
         Object rememberedIndex = composer.rememberedValue();
         if (rememberedIndex == empty) {
            // The index state is seeded from the argument only on first composition. After that
            // the argument is no longer read here; only writes to indexState change what the dial
            // shows.
            rememberedIndex = SnapshotIntStateKt.mutableIntStateOf(index);
            composer.updateRememberedValue(rememberedIndex);
         }

         MutableIntState indexState = (MutableIntState) rememberedIndex;
         // The value shown is the remembered index times step, e.g. index 2 and step 0.5 give 1.0.
         double currentValue = indexState.getIntValue() * step;
         // The handler is rebuilt when scale, step, baseIndex, range, haptics or onChange differ;
         // index and modifier are not part of this key. The non-short-circuit | makes every
         // changed and changedInstance call run, keeping the slot reads in the same order each
         // time.
         boolean handlerChanged = composer.changedInstance(scale)
            | (dirty & 112) == 32
            | (dirty & 896) == 256
            | composer.changedInstance(range)
            | composer.changedInstance(haptics)
            | (dirty & 57344) == 16384;
         Object rememberedHandler = composer.rememberedValue();
         if (handlerChanged || rememberedHandler == empty) {
            // All eight fields are written before the fence and before the handler is stored in
            // its slot, so a later read of the slot finds them filled.
            DialGestureHandler gestureHandler = new DialGestureHandler();
            rememberedHandler = gestureHandler;
            gestureHandler.scale = scale;
            gestureHandler.step = step;
            gestureHandler.indexState = indexState;
            gestureHandler.offsetState = offsetState;
            gestureHandler.baseIndex = baseIndex;
            gestureHandler.range = range;
            gestureHandler.haptics = haptics;
            gestureHandler.onChange = onChange;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedHandler);
         }

         PointerInputEventHandler pointerHandler = (PointerInputEventHandler) rememberedHandler;
         // The pointer input is keyed on Unit and uses the remembered handler. The dial receives
         // the scale, the current value and the tick list, drawn on the caller's modifier with
         // that pointer input attached.
         MathUtils.dial(scale, currentValue, tickList, SuspendingPointerInputFilterKt.pointerInput(modifier, Unit.INSTANCE, pointerHandler), 0.0F, composer, 0, 16);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         DialUpdateLambda update = new DialUpdateLambda();
         update.index = index;
         update.step = step;
         update.baseIndex = baseIndex;
         update.range = range;
         update.onChange = onChange;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Draws a pill-shaped chip 28 high with an icon and an optional label. It uses the accent
    * colour when selected, otherwise UiHelpers.defaultChipColor. Icon and text use onAccent when
    * selected and foreground otherwise. description is exposed through semantics, and bits 8 and
    * 16 of defaults mark description and selected as omitted.
    */
   public static final void IconChip(int iconRes, String label, Modifier modifier, String description, boolean selected, Function1 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1788581324);
      // iconRes is always compared; label is compared only when the caller's flags for its slot
      // are empty, otherwise the caller's bits are kept as given.
      int dirty = (composer.changed(iconRes) ? 4 : 2) | changed;
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(label) ? 32 : 16;
      }

      // The modifier argument is not used; the chip always starts from an empty modifier.
      int withModifier = dirty | 0x180;
      // Bit 8 of defaults means no description was passed. Its slot is then marked static (0xc00,
      // ORed with the modifier's 0x180), and inside the body the value is replaced by null.
      int descriptionDefault = defaults & 8;
      int dirtyDescription;
      String chipDescription;
      if (descriptionDefault != 0) {
         dirtyDescription = dirty | 0xd80;
         chipDescription = description;
      } else {
         chipDescription = description;
         dirtyDescription = withModifier | (composer.changed(description) ? 2048 : 1024);
      }

      // Bit 16 of defaults means selected was omitted: its slot is marked static with 0x6000, and
      // selected is forced to false in the body.
      int selectedDefault = defaults & 0x10;
      if (selectedDefault != 0) {
         dirtyDescription |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirtyDescription |= composer.changed(selected) ? 16384 : 8192;
      }

      // onClick is compared by identity only when the caller left its slot bits (0x30000) empty.
      int dirtyAll = (0x30000 & changed) == 0 ? dirtyDescription | (composer.changedInstance(onClick) ? 131072 : 65536) : dirtyDescription;
      Modifier usedModifier;
      // 0x12493 is 74899, the same six-slot mask as the dial. A static slot (0b110) also holds the
      // "unchanged" bit, so defaulted or static arguments never force the body to run on their
      // own.
      if (composer.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
         chipDescription = descriptionDefault != 0 ? null : chipDescription;
         if (selectedDefault != 0) {
            selected = false;
         }

         ProvidableCompositionLocal themeKey = ThemeLocals.localTheme;
         AppColors colors = ((LocalTheme) composer.consume(themeKey)).colors;
         Modifier.Companion emptyModifier = Modifier.Companion;
         Modifier heightModifier = SizeModifiers.height(emptyModifier, 28.0F);
         RoundedCornerShape pillShape = Corners.DEFAULT;
         long containerColor;
         // Both branches open a replace group so the colour choice keeps a steady slot layout;
         // only the unselected branch composes defaultChipColor inside its group.
         if (selected) {
            composer.startReplaceGroup(-839724122);
            composer.endReplaceGroup();
            containerColor = colors.accent;
         } else {
            composer.startReplaceGroup(-839723358);
            containerColor = UiHelpers.defaultChipColor(composer);
            composer.endReplaceGroup();
         }

         // onClick is a Function1, so the click adapter passes Unit as its argument and returns
         // Unit.
         Function0 clickAction = () -> {
            onClick.invoke(Unit.INSTANCE);
            return Unit.INSTANCE;
         };
         // clickable wraps the shaped background, with false as its first flag and
         // Interactions.of(0) as the interaction argument.
         Modifier clickableModifier = ControlPanel.clickable(UiHelpers.shapedBackground(heightModifier, pillShape, containerColor), false, null, Interactions.of(0), clickAction, 11);
         // The slot bits under 0x1c00 equal 2048 only when a description was passed and differs. A
         // defaulted description is static, so the semantics lambda is built once and then kept.
         int descriptionChanged = (dirtyAll & 0x1c00) == 2048 ? 1 : 0;
         Object rememberedSemantics = composer.rememberedValue();
         if (descriptionChanged != 0 || rememberedSemantics == Composer.Companion.getEmpty()) {
            DescriptionLambda semantics = new DescriptionLambda((byte) 14);
            rememberedSemantics = semantics;
            semantics.description = chipDescription;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedSemantics);
         }

         // Semantics are added last in the chain, so the description covers the whole clickable
         // pill.
         Modifier semanticsModifier = SemanticsModifierKt.semantics(clickableModifier, false, (Function1) rememberedSemantics);
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutConstants.center, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, semanticsModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 layoutFactory = NodeConstructors.layoutNode;
         if (inserting) {
            composer.createNode(layoutFactory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
         Failures.set(setMeasurePolicy, composer, boxPolicy);
         Function2 setLocals = LayoutConstants.setCompositionLocalMap;
         Failures.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = LayoutConstants.setCompositeKeyHash;
         Failures.set(setKeyHash, composer, keyHashValue);
         Failures.syncKeyHash(composer);
         Function2 setModifier = LayoutConstants.setModifier;
         Failures.set(setModifier, composer, boxModifier);
         Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
         // The row padding is 6 when there is no label and 10 when a label is shown.
         Modifier rowPadding = MathUtils.padding(emptyModifier, label == null ? 6.0F : 10.0F, 0.0F, 2);
         // The row is a second layout node nested inside the box, built by the same node factory;
         // the two endNode calls below close the row first, then the box.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Objects2.horizontalStart, centerVertically, composer, 48);
         int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(layoutFactory);
         } else {
            composer.useNode();
         }

         Failures.set(setMeasurePolicy, composer, rowPolicy);
         Failures.set(setLocals, composer, rowLocals);
         // updateKeyHash sets the row's key hash in one call, where the box used a set followed by
         // syncKeyHash.
         KeyHashes.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Failures.set(setModifier, composer, rowModifier);
         long contentColor = selected ? colors.onAccent : colors.foreground;
         // painterResource receives the iconRes bits (dirtyAll & 0xe), so a changed resource id
         // makes it load the new painter; the icon itself is 16 in size.
         IconFactory.icon(PainterResources_androidKt.painterResource(iconRes, composer, dirtyAll & 0xe), null, SizeModifiers.size(emptyModifier, 16.0F), contentColor, composer, 440, 0);
         // With no label, the replace group stays empty and neither the 4-wide spacer nor the text
         // is emitted, leaving the icon alone in the row.
         if (label != null) {
            composer.startReplaceGroup(-2087464865);
            Failures.spacer(composer, SizeModifiers.width(emptyModifier, 4.0F));
            // The label's slot bits are shifted down into the text call's first slot with
            // (dirtyAll >> 3) & 0xe.
            Texts.basicText(label, null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((LocalTheme) composer.consume(themeKey)).typography.body, composer, dirtyAll >> 3 & 0xe,
               24576, 114682);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2087306300);
            composer.endReplaceGroup();
         }

         composer.endNode();
         composer.endNode();
         // After a run, the update lambda is given the empty modifier the body used; after a skip,
         // it keeps the caller's modifier.
         usedModifier = emptyModifier;
      } else {
         composer.skipToGroupEnd();
         usedModifier = modifier;
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ChipUpdateLambda update = new ChipUpdateLambda((byte) 1);
         update.iconRes = iconRes;
         update.label = label;
         update.modifier = usedModifier;
         update.description = chipDescription;
         update.selected = selected;
         update.onClick = onClick;
         update.changed = changed;
         // defaults is narrowed to a byte; the two bits read here, 8 and 16, both fit in it.
         update.defaults = (byte) defaults;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Draws the grid overlay across the full size. Shadow parameters come from the controller's
    * overlay flow and are replaced by null when enabled is false.
    */
   public static final void CameraOverlay(CameraViewModel controller, GridType option, boolean enabled, int variant, Composer composer, int changed) {
      composer.startRestartGroup(798487061);
      int dirty = changed
         | (
            composer.changedInstance(controller) ? 4 : 2
         )
         | (
            composer.changed(option.ordinal()) ? 32 : 16
         )
         | (
            composer.changed(enabled) ? 256 : 128
         )
         | (
            composer.changed(variant) ? 2048 : 1024
         );
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         // The flow is collected even when disabled, so the subscription and the slot layout stay
         // the same whether enabled is true or false.
         State overlayState = FlowStates.collectAsState(controller.overlay, composer, 0);
         ShadowParams params = enabled ? (ShadowParams) overlayState.getValue() : null;
         Modifier fillSize = SizeModifiers.fillSize;
         int shifted = dirty >> 3;
         // Flags are remapped for the callee. Option's bits ((dirty >> 3) & 0xe) go to its slot 0
         // and variant's bits ((dirty >> 3) & 0x380) to its slot 2, while 0xc00 marks fillSize
         // static. params has no bits set, so aspectOverlay compares it itself.
         ControlPanel.aspectOverlay(option, params, variant, fillSize, composer, shifted & 0xe | 0xc00 | shifted & 0x380);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The update lambda stores controller, option, enabled and variant so a restart repeats
         // the call with them.
         OverlayUpdateLambda update = new OverlayUpdateLambda((byte) 1);
         update.controller = controller;
         update.option = option;
         update.enabled = enabled;
         update.variant = variant;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

   /**
    * Fills the screen with a column on the theme background, padded for the system bars. A titled
    * section takes all remaining height, with an optional close button below it.
    */
   public static final void PanelHeader(boolean enabled, Function1 onToggle, Function0 onClose, Composer composer, int changed) {
      composer.startRestartGroup(23820495);
      int dirty = changed
         | (
            composer.changed(enabled) ? 4 : 2
         )
         | (
            composer.changedInstance(onToggle) ? 32 : 16
         )
         | (
            composer.changedInstance(onClose) ? 256 : 128
         );
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         // The background is applied before the insets padding, so the colour also fills the area
         // behind the system bars.
         Modifier backgroundModifier = SettingsItem.background(SizeModifiers.fillSize, ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors.background, BasicShapes.rectangle);
         
         Modifier paddedModifier = InsetsModifiers.windowInsetsPadding(backgroundModifier, ComposeValues.currentInsets(composer).getSystemBars());
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Objects2.verticalTop, LayoutConstants.start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(NodeConstructors.layoutNode);
         } else {
            composer.useNode();
         }

         Failures.set(LayoutConstants.setMeasurePolicy, composer, columnPolicy);
         Failures.set(LayoutConstants.setCompositionLocalMap, composer, locals);
         Integer keyHashValue = keyHash;
         Failures.set(LayoutConstants.setCompositeKeyHash, composer, keyHashValue);
         Failures.syncKeyHash(composer);
         Failures.set(LayoutConstants.setModifier, composer, materialized);
         String title = Failures.stringResource(2131427389, composer);
         // weight(1.0F, true) makes the section fill the column's leftover height, so the close
         // button, emitted after it, sits at the bottom.
         Modifier weight = ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
         HeaderContentLambda content = new HeaderContentLambda((byte) 1);
         content.onToggle = onToggle;
         content.enabled = enabled;
         VarHandle.storeStoreFence();
         // The section receives the title, the weighted modifier, 96.0F and a content lambda that
         // captures onToggle and enabled.
         MathUtils.titledSection(title, weight, 96.0F, ComposableHelpers.composableLambda(1519794650, content, composer), composer, 27648);
         // A null onClose leaves out the button; both branches open a replace group so the slot
         // layout stays steady.
         if (onClose != null) {
            composer.startReplaceGroup(-1182910559);
            Alignment.Horizontal alignment = LayoutConstants.centerHorizontally;
            Modifier aligned = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
            
            VarHandle.storeStoreFence();
            // onClose's bits ((dirty >> 6) & 0xe) become the button's first slot; the button is
            // centred horizontally and given 16 of padding on one edge.
            IconButtons.iconButton(onClose, MathUtils.paddingEdges(aligned, 0.0F, 0.0F, 0.0F, 16.0F, 7), false, null, null, null, Objects2.closeIcon, composer,
               dirty >> 6 & 0xe | 0x30000000, 508);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1984659005);
            composer.endReplaceGroup();
         }

         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The update lambda keeps enabled, onToggle and onClose for a later restart.
         HeaderUpdateLambda update = new HeaderUpdateLambda((byte) 2);
         update.enabled = enabled;
         update.onToggle = onToggle;
         update.onClose = onClose;
         VarHandle.storeStoreFence();
         scope.updateScope(update);
      }
   }

    /**
     * Main capture screen. It collects the view model's flows into state and keeps timers, flags
     * and permission state in remembered slots. It starts keyed effects for messages, dialogs, the
     * cover fade and permissions. It then composes the preview container, the optional dialogs,
     * the recording overlay and the settings sheet. Dirty slots follow the order viewModel,
     * request, onAction, onSecondary, onCameraReady, which differs from the parameter order in the
     * signature.
     */
    public static final void CaptureContent(int changed, LaunchMode request, Function0 onAction, Function0 onSecondary,
            Function1 onCameraReady, Composer composer, CameraViewModel viewModel) {
        composer.startRestartGroup(-1996583254);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changed(request) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128) | (composer.changedInstance(onSecondary) ? 2048 : 1024)
                | (composer.changedInstance(onCameraReady) ? 16384 : 8192);
        // 0x2493 (9363) keeps bit 0 and the five "unchanged" bits; the screen is skipped only when
        // all five arguments are unchanged and no recomposition is forced.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HapticHelper callbacks = UiHelpers.rememberHaptic(composer);
            ValueFormatter overlay = UiHelpers.rememberValueFormatter(composer);
            StateFlow cameraStateFlow = viewModel.uiState;
            DeviceMonitor sysStore = viewModel.deviceMonitor;
            StateFlow recordingFlow = viewModel.pendingCapture;
            // uiState and cameraState are collected as MutableState and read through
            // getCameraState and getSettingsState, which cast the current value on every read.
            MutableState cameraState = (MutableState) FlowStates.collect(cameraStateFlow, composer, 0);
            MutableState engineState = (MutableState) FlowStates.collect(viewModel.cameraState, composer, 0);
            Object rememberedStart = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedStart == empty) {
                // The start time is SystemClock.uptimeMillis at first composition. This one long
                // state is shared by the reset action, the HUD visibility effect and, through the
                // reset action, the input and tap handlers.
                long uptimeMillis = SystemClock.uptimeMillis();
                rememberedStart = SnapshotLongStateKt.mutableLongStateOf(uptimeMillis);
                composer.updateRememberedValue(rememberedStart);
            }
            MutableLongState startTime = (MutableLongState) rememberedStart;
            Object rememberedReset = composer.rememberedValue();
            if (rememberedReset == empty) {
                rememberedReset = new ResetTimeAction(startTime, (byte) 0);
                composer.updateRememberedValue(rememberedReset);
            }
            Function0 resetStartTime = (Function0) rememberedReset;
            State recording = FlowStates.collect(recordingFlow, composer, 0);
            MutableState primaryFlagSource = (MutableState) FlowStates.collect(viewModel.getTransitionFrame(), composer, 0);
            MutableState secondaryFlagSource = (MutableState) FlowStates.collect(viewModel.secondaryFlag, composer, 0);
            Object rememberedPrimaryFlag = composer.rememberedValue();
            if (rememberedPrimaryFlag == empty) {
                // Both flags are derivedStateOf over collected flows, so readers recompose only
                // when the derived value changes, not on every value the source flow emits.
                rememberedPrimaryFlag = SnapshotStateKt.derivedStateOf(new StateAction(primaryFlagSource, (byte) 22));
                composer.updateRememberedValue(rememberedPrimaryFlag);
            }
            State primaryFlag = (State) rememberedPrimaryFlag;
            Object rememberedSecondaryFlag = composer.rememberedValue();
            if (rememberedSecondaryFlag == empty) {
                rememberedSecondaryFlag = SnapshotStateKt.derivedStateOf(new StateAction(secondaryFlagSource, (byte) 24));
                composer.updateRememberedValue(rememberedSecondaryFlag);
            }
            State secondaryFlag = (State) rememberedSecondaryFlag;
            // busy is true when any one of eight conditions holds: a pending mode, an active
            // operation, a countdown, a recording state, CameraStates.isBusy, more than zero
            // pending captures, or either derived flag. Example: pendingCaptures = 1 with
            // everything else idle still gives busy = true.
            boolean busy;
            if (getSettingsState(engineState).pendingMode == null && getCameraState(cameraState).activeOperation == null
                    && getCameraState(cameraState).countdownValue == null && (RecordingState) recording.getValue() == null
                    && !CameraStates.isBusy(getCameraState(cameraState))
                    && getCameraState(cameraState).pendingCaptures <= 0 && !isPrimaryFlagSet(primaryFlag)
                    && !isFlagSet(secondaryFlag)) {
                busy = false;
            } else {
                busy = true;
            }
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == empty) {
                // flagState starts TRUE and is the first argument of ApplyScreenFlags; apart from
                // that read, the HUD visibility effect is the only holder of it here.
                rememberedFlag = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFlag);
            }
            MutableState flagState = (MutableState) rememberedFlag;
            // The reset effect is keyed on a copied CameraUiState together with busy. Its effect
            // object is remembered once with no keys, so it is the same object whichever key
            // changes.
            CameraUiState stateKey = CameraUiState.copy(getCameraState(cameraState), 0, null, 0.0, 0, null, false, false, null,
                    null, 0, null, false, 0, 0, false, false, null, null, null, 0, false, null, 2203631);
            Boolean busyKey = busy;
            Object rememberedResetEffect = composer.rememberedValue();
            if (rememberedResetEffect == empty) {
                rememberedResetEffect = new ResetOnChangeEffect(resetStartTime, null, (byte) 1);
                composer.updateRememberedValue(rememberedResetEffect);
            }
            EffectRunner.launchedEffectWithKeys(stateKey, busyKey, (Function2) rememberedResetEffect, composer);
            Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
            Object rememberedStartAction = composer.rememberedValue();
            if (rememberedStartAction == empty) {
                rememberedStartAction = new ForwardAction(resetStartTime, (byte) 5);
                composer.updateRememberedValue(rememberedStartAction);
            }
            // Each ON_START lifecycle event runs a remembered action built around resetStartTime.
            UiEffects.onEvent(startEvent, null, (Function0) rememberedStartAction, composer, 390);
            Boolean busyEffectKey = busy;
            boolean busyChanged = composer.changed(busy);
            Object rememberedHudEffect = composer.rememberedValue();
            // The HUD effect captures busy by value, so it is rebuilt whenever busy flips, and it
            // is also keyed on busy; it receives flagState and startTime as well.
            if (busyChanged || rememberedHudEffect == empty) {
                rememberedHudEffect = new HudVisibilityEffect(busy, flagState, startTime, null, (byte) 4);
                composer.updateRememberedValue(rememberedHudEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedHudEffect, composer, busyEffectKey);
            Object rememberedHlg = composer.rememberedValue();
            if (rememberedHlg == empty) {
                // hlgState is seeded from the dynamic range only once. After that, the sync
                // effect, rebuilt for each new engine state and keyed on dynamic range and
                // gesture, is the one given hlgState.
                rememberedHlg = StateFactory.mutableStateOf(getSettingsState(engineState).dynamicRange == DynamicRange.HLG);
                composer.updateRememberedValue(rememberedHlg);
            }
            MutableState hlgState = (MutableState) rememberedHlg;
            DynamicRange dynamicRange = getSettingsState(engineState).dynamicRange;
            GestureState gesture = getSettingsState(engineState).gesture;
            boolean engineChanged = composer.changed(engineState);
            Object rememberedHlgEffect = composer.rememberedValue();
            if (engineChanged || rememberedHlgEffect == empty) {
                rememberedHlgEffect = new StateSyncEffect(engineState, hlgState, null, (byte) 0);
                composer.updateRememberedValue(rememberedHlgEffect);
            }
            EffectRunner.launchedEffectWithKeys(dynamicRange, gesture, (Function2) rememberedHlgEffect, composer);
            // The second screen flag is true when HLG is on or the recording state is a SaveError.
            CameraControls.ApplyScreenFlags(readBooleanState(flagState),
                    readFlagState(hlgState) || (RecordingState) recording.getValue() instanceof SaveError, composer, 0);
            MutableState focusState = (MutableState) FlowStates.collect(viewModel.controller.focusSettled, composer, 0);
            CameraSpec capabilities = viewModel.currentCamera();
            MutableState captureConfigState = (MutableState) FlowStates.collect(viewModel.sessionConfig, composer, 0);
            // The preview size is recomputed only when the collected session config changes, but
            // the size itself is read from viewModel.sessionConfig directly; with no config the
            // size is null.
            boolean configChanged = composer.changed((SessionConfig) captureConfigState.getValue());
            Object rememberedPreviewSize = composer.rememberedValue();
            if (configChanged || rememberedPreviewSize == empty) {
                SessionConfig config = (SessionConfig) viewModel.sessionConfig.getValue();
                Size2 size;
                if (config != null) {
                    // getClass() throws NullPointerException if controller is null, before the
                    // static previewSize call is made.
                    viewModel.controller.getClass();
                    size = CameraEngine.previewSize(config);
                } else {
                    size = null;
                }
                composer.updateRememberedValue(size);
                rememberedPreviewSize = size;
            }
            Size2 previewSize = (Size2) rememberedPreviewSize;
            MutableState videoState = (MutableState) FlowStates.collect(viewModel.pendingCapture, composer, 0);
            // bits of the dirty mask that belong to viewModel
            int viewModelBits = dirty & 0xe;
            // resumeChanged is 1 when the caller already marked viewModel as changed (slot value
            // 4) or an identity check finds a new instance; the check is not run in the first
            // case. The same test is repeated for each later handler that captures viewModel.
            int resumeChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedResume = composer.rememberedValue();
            if (resumeChanged != 0 || rememberedResume == empty) {
                rememberedResume = new StateActionHandler(viewModel, (byte) 8);
                composer.updateRememberedValue(rememberedResume);
            }
            UiEffects.onResume(null, (Function1) rememberedResume, composer, 6);
            boolean bindingChanged = composer.changedInstance(context) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object rememberedBinding = composer.rememberedValue();
            if (bindingChanged || rememberedBinding == empty) {
                rememberedBinding = new ContextBinding(context, viewModel, (byte) 0);
                composer.updateRememberedValue(rememberedBinding);
            }
            Function1 binding = (Function1) rememberedBinding;
            Unit unit = Unit.INSTANCE;
            // The disposable effect is keyed on Unit; the binding it runs captures context and
            // viewModel and is rebuilt when either changes.
            EffectRunner.disposableEffect(unit, binding, composer);
            Object rememberedImportMenu = composer.rememberedValue();
            if (rememberedImportMenu == empty) {
                rememberedImportMenu = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedImportMenu);
            }
            MutableState importMenuVisible = (MutableState) rememberedImportMenu;
            // The import effect is keyed on a Boolean for whether an import request exists, so
            // only its presence or absence, not the request object, is the key.
            Boolean importPending = getCameraState(cameraState).importRequest != null;
            boolean cameraChanged = composer.changed(cameraState);
            Object rememberedImportEffect = composer.rememberedValue();
            if (cameraChanged || rememberedImportEffect == empty) {
                rememberedImportEffect = new StateSyncEffect(cameraState, importMenuVisible, null, (byte) 1);
                composer.updateRememberedValue(rememberedImportEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedImportEffect, composer, importPending);
            Object rememberedSettingsVisible = composer.rememberedValue();
            if (rememberedSettingsVisible == empty) {
                rememberedSettingsVisible = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSettingsVisible);
            }
            MutableState settingsVisible = (MutableState) rememberedSettingsVisible;
            Object rememberedCooldown = composer.rememberedValue();
            if (rememberedCooldown == empty) {
                // settingsCooldown starts at 0 and serves as a key for both delayed-reset effects:
                // the one over the settings flag and the one over the active control.
                rememberedCooldown = SnapshotLongStateKt.mutableLongStateOf(0L);
                composer.updateRememberedValue(rememberedCooldown);
            }
            MutableLongState settingsCooldown = (MutableLongState) rememberedCooldown;
            Object rememberedMenuOpen = composer.rememberedValue();
            if (rememberedMenuOpen == empty) {
                rememberedMenuOpen = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenuOpen);
            }
            MutableState menuOpen = (MutableState) rememberedMenuOpen;
            Boolean settingsShown = (Boolean) settingsVisible.getValue();
            // getClass() acts as a null check on the settings flag value and throws if the state
            // holds null.
            settingsShown.getClass();
            Long cooldownValue = settingsCooldown.getValue();
            Object rememberedSettingsReset = composer.rememberedValue();
            if (rememberedSettingsReset == empty) {
                rememberedSettingsReset = new DelayedReset(settingsVisible, null, (byte) 3);
                composer.updateRememberedValue(rememberedSettingsReset);
            }
            EffectRunner.launchedEffectWithKeys(settingsShown, cooldownValue, (Function2) rememberedSettingsReset, composer);
            CameraEvent lastEvent = getCameraState(cameraState).lastEvent;
            boolean cameraChangedForEvent = composer.changed(cameraState);
            Object rememberedEventEffect = composer.rememberedValue();
            if (cameraChangedForEvent || rememberedEventEffect == empty) {
                rememberedEventEffect = new StateSyncEffect(cameraState, settingsVisible, null, (byte) 2);
                composer.updateRememberedValue(rememberedEventEffect);
            }
            // The event effect is keyed on the camera state's last event and also receives
            // settingsVisible.
            EffectRunner.launchedEffect((Function2) rememberedEventEffect, composer, lastEvent);
            boolean callbacksChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks);
            Object rememberedCallbacksEffect = composer.rememberedValue();
            if (callbacksChanged || rememberedCallbacksEffect == empty) {
                rememberedCallbacksEffect = new ViewModelEffect(viewModel, callbacks, null, (byte) 0);
                composer.updateRememberedValue(rememberedCallbacksEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedCallbacksEffect, composer, unit);
            Object rememberedFade = composer.rememberedValue();
            float zero = 0.0F;
            if (rememberedFade == empty) {
                // fade is an Animatable starting at 0 that is passed both to the fade effect and
                // to the container content.
                rememberedFade = SettingsItem.animatable(0.0F);
                composer.updateRememberedValue(rememberedFade);
            }
            Animatable fade = (Animatable) rememberedFade;
            boolean fadeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks)
                    | composer.changedInstance(fade);
            Object rememberedFadeEffect = composer.rememberedValue();
            if (fadeChanged || rememberedFadeEffect == empty) {
                rememberedFadeEffect = new ScopedEffect(viewModel, callbacks, fade, null, (byte) 1);
                composer.updateRememberedValue(rememberedFadeEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedFadeEffect, composer, unit);
            State initializing = FlowStates.collect(viewModel.getTransitionActive(), composer, 0);
            // The cover alpha targets 0 when the preview is stopped and no transition is active,
            // or when the pending-capture state is non-null; otherwise it targets 1.
            int coverShown;
            if (!getSettingsState(engineState).isPreviewRunning && !(Boolean) initializing.getValue()
                    || (RecordingState) videoState.getValue() != null) {
                coverShown = 1;
            } else {
                coverShown = 0;
            }
            float coverTarget = coverShown == 0 ? 1.0F : zero;
            int duration;
            AnimationSpec coverSpec;
            // Going to 0 uses a 300 tween. Going to 1 snaps at once when no transition is active
            // and uses a 150 tween while one is. Example: preview running, no transition and
            // nothing pending give target 1 with SnapSpec(0).
            if (coverShown != 0) {
                duration = 300;
                coverSpec = EffectRunner.tween(duration, 6, null);
            } else if (!(Boolean) initializing.getValue()) {
                coverSpec = new SnapSpec(0);
            } else {
                duration = 150;
                coverSpec = EffectRunner.tween(duration, 6, null);
            }
            State coverAlpha = ValueAnimations.animate(coverTarget, coverSpec, "cover", composer);
            CaptureMode pendingMode = getSettingsState(engineState).pendingMode;
            Boolean capturePending = getCameraState(cameraState).activeOperation != null;
            Boolean modePending = pendingMode != null;
            // The cover effect captures pendingMode, so it is rebuilt when pendingMode's identity
            // or the camera state changes. It is keyed on two Booleans: an operation is active,
            // and a mode is pending.
            boolean coverChanged = composer.changed(cameraState) | composer.changedInstance(pendingMode);
            Object rememberedCoverEffect = composer.rememberedValue();
            if (coverChanged || rememberedCoverEffect == empty) {
                rememberedCoverEffect = new CoverEffect(pendingMode, cameraState, menuOpen, null, (byte) 7);
                composer.updateRememberedValue(rememberedCoverEffect);
            }
            EffectRunner.launchedEffectWithKeys(capturePending, modePending, (Function2) rememberedCoverEffect, composer);
            // Back is handled here while a mode switch or an operation is pending; the action is
            // the CameraActionTask with tag 2.
            boolean backEnabled = pendingMode != null || getCameraState(cameraState).activeOperation != null;
            int backChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedBack = composer.rememberedValue();
            if (backChanged != 0 || rememberedBack == empty) {
                rememberedBack = new CameraActionTask(viewModel, (byte) 2);
                composer.updateRememberedValue(rememberedBack);
            }
            Objects2.backHandler(backEnabled, (Function0) rememberedBack, composer, 0);
            int handlerChanged = viewModelBits != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object rememberedInputHandler = composer.rememberedValue();
            if (handlerChanged != 0 || rememberedInputHandler == empty) {
                rememberedInputHandler = new InputHandler(resetStartTime, viewModel);
                composer.updateRememberedValue(rememberedInputHandler);
            }
            Function1 inputHandler = (Function1) rememberedInputHandler;
            // The wrapper is rebuilt whenever the input handler instance changes, so the
            // registered wrapper always holds the current handler.
            boolean inputHandlerChanged = composer.changed(inputHandler);
            Object rememberedWrapper = composer.rememberedValue();
            if (inputHandlerChanged || rememberedWrapper == empty) {
                rememberedWrapper = new HandlerWrapper(inputHandler);
                composer.updateRememberedValue(rememberedWrapper);
            }
            UiEffects.registerHandler(inputHandler, null, (Function1) rememberedWrapper, composer, 0);
            boolean callbacksChangedAgain = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(callbacks);
            Object rememberedSecondEffect = composer.rememberedValue();
            if (callbacksChangedAgain || rememberedSecondEffect == empty) {
                rememberedSecondEffect = new ViewModelEffect(viewModel, callbacks, null, (byte) 1);
                composer.updateRememberedValue(rememberedSecondEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedSecondEffect, composer, unit);
            // The camera state's corner radius is converted to pixels on each composition through
            // EffectRunner.toPixels.
            float cornerRadius = EffectRunner.toPixels(getCameraState(cameraState).cornerRadius, composer);
            MutableState sysState = (MutableState) FlowStates.collect((StateFlow) sysStore.state, composer, 0);
            Activity activity = (Activity) composer.consume(LocalActivityKt.getLocalActivity());
            Object rememberedAudioGranted = composer.rememberedValue();
            if (rememberedAudioGranted == empty) {
                // Audio access counts as granted when checkSelfPermission returns 0,
                // PackageManager.PERMISSION_GRANTED. This seeds audioGranted only on first
                // composition; the ON_RESUME refresh below is also given audioGranted.
                rememberedAudioGranted = StateFactory.mutableStateOf(
                        ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0);
                composer.updateRememberedValue(rememberedAudioGranted);
            }
            MutableState audioGranted = (MutableState) rememberedAudioGranted;
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            Object[] askedInputs = new Object[0];
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedAskedFactory = composer.rememberedValue();
            if (contextChanged || rememberedAskedFactory == empty) {
                rememberedAskedFactory = new PermissionStateFactory(context);
                composer.updateRememberedValue(rememberedAskedFactory);
            }
            // rememberSaveable with an empty inputs array keeps permissionAsked across
            // configuration changes and saved-state restoration; PermissionStateFactory supplies
            // the first value from the context.
            MutableState permissionAsked = (MutableState) Saveables.rememberSaveable(askedInputs, (Function0) rememberedAskedFactory, composer, 0);
            Object[] pendingInputs = new Object[0];
            Object rememberedPendingFactory = composer.rememberedValue();
            if (rememberedPendingFactory == empty) {
                rememberedPendingFactory = new DefaultStateLambda((byte) 15);
                composer.updateRememberedValue(rememberedPendingFactory);
            }
            MutableState pendingPermissionAction = (MutableState) Saveables.rememberSaveable(pendingInputs,
                    (Function0) rememberedPendingFactory, composer, 48);
            // The single-permission launcher's result goes to ActionDispatcher, which holds the
            // activity, the permission array, the context, audioGranted and the saved pending
            // action.
            ActivityResultContract permissionContract = new ActivityResultContracts.RequestPermission();
            boolean permissionHandlerChanged = composer.changed(pendingPermissionAction) | composer.changedInstance(activity)
                    | composer.changedInstance(permissions) | composer.changedInstance(context);
            Object rememberedPermissionHandler = composer.rememberedValue();
            if (permissionHandlerChanged || rememberedPermissionHandler == empty) {
                rememberedPermissionHandler = new ActionDispatcher(activity, permissions, context, audioGranted,
                        pendingPermissionAction);
                composer.updateRememberedValue(rememberedPermissionHandler);
            }
            ManagedActivityResultLauncher permissionLauncher = EffectRunner.rememberLauncher(permissionContract,
                    (Function1) rememberedPermissionHandler, composer);
            Lifecycle.Event resumeEvent = Lifecycle.Event.ON_RESUME;
            boolean contextChangedOnResume = composer.changedInstance(context);
            Object rememberedRefresh = composer.rememberedValue();
            if (contextChangedOnResume || rememberedRefresh == empty) {
                rememberedRefresh = new PermissionRefresh(context, audioGranted);
                composer.updateRememberedValue(rememberedRefresh);
            }
            UiEffects.onEvent(resumeEvent, null, (Function0) rememberedRefresh, composer, 6);
            boolean pendingChanged = composer.changed(pendingPermissionAction);
            Object rememberedPendingAction = composer.rememberedValue();
            if (pendingChanged || rememberedPendingAction == empty) {
                rememberedPendingAction = new StateAction(pendingPermissionAction, (byte) 19);
                composer.updateRememberedValue(rememberedPendingAction);
            }
            // The same ON_START event also runs an action over the saved pending permission
            // action; it is rebuilt when that state object changes.
            UiEffects.onEvent(startEvent, null, (Function0) rememberedPendingAction, composer, 6);
            CaptureMode mode = getCameraState(cameraState).mode;
            // (dirty & 0x70) == 32 is request's "changed" bit. The mode effect is also rebuilt on
            // a new camera state, permissionAsked or launcher, and is keyed on the current capture
            // mode.
            boolean modeEffectChanged = composer.changed(cameraState) | composer.changed(permissionAsked) | (dirty & 0x70) == 32
                    | composer.changedInstance(permissionLauncher);
            Object rememberedModeEffect = composer.rememberedValue();
            if (modeEffectChanged || rememberedModeEffect == empty) {
                ModeChangeEffect modeChangeEffect = new ModeChangeEffect(request, permissionLauncher, cameraState, audioGranted,
                        permissionAsked, null);
                composer.updateRememberedValue(modeChangeEffect);
                rememberedModeEffect = modeChangeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedModeEffect, composer, mode);
            Object rememberedShutterState = composer.rememberedValue();
            if (rememberedShutterState == empty) {
                // A single MutexRunner is created for this composition and passed to the status,
                // notice, hint and error effects, the permission result handler, the dialog
                // actions, the recording finish task, the container content and the settings
                // sheet.
                rememberedShutterState = new MutexRunner();
                composer.updateRememberedValue(rememberedShutterState);
            }
            MutexRunner shutterState = (MutexRunner) rememberedShutterState;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The coroutine scope is remembered once and handed to the result handler, the
                // message effects and the dialog actions.
                rememberedScope = EffectRunner.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            String permissionText = StringResources.stringResource(2131427614, composer);
            String settingsText = StringResources.stringResource(2131427610, composer);
            String statusText = StringResources.stringResource(2131427611, composer);
            String sheetText = StringResources.stringResource(2131427609, composer);
            String resultText = StringResources.stringResource(2131427613, composer);
            // A second launcher uses RequestMultiplePermissions; its handler captures the
            // activity, context, viewModel, resultText, scope and the shared MutexRunner.
            ActivityResultContract resultContract = new ActivityResultContracts.RequestMultiplePermissions();
            boolean resultHandlerChanged = composer.changedInstance(activity) | composer.changedInstance(context)
                    | (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(resultText);
            Object rememberedResultHandler = composer.rememberedValue();
            if (resultHandlerChanged || rememberedResultHandler == empty) {
                PermissionLambda resultHandler = new PermissionLambda(activity, context, viewModel, resultText, scope,
                        shutterState);
                composer.updateRememberedValue(resultHandler);
                rememberedResultHandler = resultHandler;
            }
            ManagedActivityResultLauncher resultLauncher = EffectRunner.rememberLauncher(resultContract, (Function1) rememberedResultHandler,
                    composer);
            // autoMode requires both the auto setting in the capture settings and
            // sysStore.isAvailable().
            boolean autoMode = getCameraState(cameraState).settings.autoEnabled && sysStore.isAvailable();
            State currentRecordingState = FlowStates.collect(recordingFlow, composer, 0);
            MutableState captureOptionsState = (MutableState) FlowStates.collect(viewModel.captureOptions, composer, 0);
            // The capture label switches to another string resource while the capture options
            // report active.
            String captureLabel = StringResources.stringResource(
                    getCaptureOptions(captureOptionsState).isActive() ? 2131427617 : 2131427608, composer);
            boolean optionsAvailable;
            // Options are available when the capture options are supported and the camera is
            // either unknown (null) or not restricted.
            if (getCaptureOptions(captureOptionsState).isSupported() && (capabilities == null || !capabilities.restricted)) {
                optionsAvailable = true;
            } else {
                optionsAvailable = false;
            }
            String defaultCaptureLabel = StringResources.stringResource(2131427608, composer);
            String statusMessage = StringResources.stringResource(2131427624, composer);
            String statusDetail = StringResources.stringResource(2131427623, composer);
            String statusAction = StringResources.stringResource(2131427625, composer);
            String statusDismiss = StringResources.stringResource(2131427622, composer);
            String firstNotice = StringResources.stringResource(2131427629, composer);
            boolean statusChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(statusMessage) | composer.changed(statusDetail) | composer.changed(statusAction)
                    | composer.changed(statusDismiss);
            Object rememberedStatusEffect = composer.rememberedValue();
            Object statusEffect;
            // Same remember-or-rebuild rule as elsewhere, written with the condition inverted: the
            // stored effect is reused only when no key changed and the slot is filled.
            if (!statusChanged && rememberedStatusEffect != empty) {
                statusEffect = rememberedStatusEffect;
            } else {
                statusEffect = new StatusMessageEffect(viewModel, statusMessage, statusDetail, statusAction, statusDismiss, scope,
                        shutterState, null);
                composer.updateRememberedValue(statusEffect);
            }
            // The status effect and the four notice effects are each keyed on Unit and rebuilt
            // only when viewModel, scope or their strings change; the NoticeEffects are told apart
            // by byte tags 0 to 3.
            EffectRunner.launchedEffect((Function2) statusEffect, composer, unit);
            boolean firstNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(firstNotice);
            Object rememberedFirstNotice = composer.rememberedValue();
            Object firstNoticeEffect;
            if (!firstNoticeChanged && rememberedFirstNotice != empty) {
                firstNoticeEffect = rememberedFirstNotice;
            } else {
                firstNoticeEffect = new NoticeEffect(viewModel, firstNotice, scope, shutterState, null, (byte) 0);
                composer.updateRememberedValue(firstNoticeEffect);
            }
            EffectRunner.launchedEffect((Function2) firstNoticeEffect, composer, unit);
            String secondNotice = StringResources.stringResource(2131427618, composer);
            boolean secondNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(secondNotice);
            Object rememberedSecondNotice = composer.rememberedValue();
            if (secondNoticeChanged || rememberedSecondNotice == empty) {
                NoticeEffect noticeEffect = new NoticeEffect(viewModel, secondNotice, scope, shutterState, null, (byte) 1);
                composer.updateRememberedValue(noticeEffect);
                rememberedSecondNotice = noticeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedSecondNotice, composer, unit);
            String thirdNotice = StringResources.stringResource(2131427607, composer);
            boolean thirdNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(thirdNotice);
            Object rememberedThirdNotice = composer.rememberedValue();
            if (thirdNoticeChanged || rememberedThirdNotice == empty) {
                NoticeEffect noticeEffect = new NoticeEffect(viewModel, thirdNotice, scope, shutterState, null, (byte) 2);
                composer.updateRememberedValue(noticeEffect);
                rememberedThirdNotice = noticeEffect;
            }
            EffectRunner.launchedEffect((Function2) rememberedThirdNotice, composer, unit);
            String fourthNotice = StringResources.stringResource(2131427620, composer);
            boolean fourthNoticeChanged = (viewModelBits == 4 || composer.changedInstance(viewModel)) | composer.changedInstance(scope)
                    | composer.changed(fourthNotice);
            Object rememberedFourthNotice = composer.rememberedValue();
            Object fourthNoticeEffect;
            if (!fourthNoticeChanged && rememberedFourthNotice != empty) {
                fourthNoticeEffect = rememberedFourthNotice;
            } else {
                fourthNoticeEffect = new NoticeEffect(viewModel, fourthNotice, scope, shutterState, null, (byte) 3);
                composer.updateRememberedValue(fourthNoticeEffect);
            }
            EffectRunner.launchedEffect((Function2) fourthNoticeEffect, composer, unit);
            // After an upgrade, the what's-new notice, once; its action opens Settings, About, What's new.
            if (activity instanceof MainActivity) {
                // Only a MainActivity host gets this effect, because it needs that activity's
                // backStack.
                String whatsNew = StringResources.stringResource(R.string.whats_new_in, composer);
                String whatsNewAction = StringResources.stringResource(R.string.action_whats_new, composer);
                Object rememberedWhatsNew = composer.rememberedValue();
                if (rememberedWhatsNew == empty) {
                    // Built once with no keys, so later changes to the strings or the context do
                    // not rebuild it; StateFactory.stateOf(FALSE) gives it a fixed state.
                    rememberedWhatsNew = new MainScreenEffect(context, shutterState, whatsNew, whatsNewAction,
                            ((MainActivity) activity).backStack, StateFactory.stateOf(Boolean.FALSE));
                    composer.updateRememberedValue(rememberedWhatsNew);
                }
                EffectRunner.launchedEffect((Function2) rememberedWhatsNew, composer, unit);
            }
            String hintMessage = StringResources.stringResource(2131427621, composer);
            // a hint is due only in pro mode while idle and not yet shown
            boolean hintDue;
            // Example: PRO mode with rawEnabled, a camera whose raw is non-null and rawHintShown
            // false gives hintDue true. With any other gesture than IdleGesture, or with no
            // config, hintDue stays false.
            if (Objects2.areEqual(getSettingsState(engineState).gesture, IdleGesture.INSTANCE)) {
                SessionConfig config = getSettingsState(engineState).config;
                if (config != null) {
                    CameraSpec configCapabilities = config.camera;
                    if (config.mode == CaptureMode.PRO && (config.rawEnabled && configCapabilities.raw != null
                            && !getSettingsState(engineState).rawHintShown
                            || config.depthAvailable && CameraUtils.hasDepth(configCapabilities)
                            && !getSettingsState(engineState).depthHintShown)) {
                        hintDue = true;
                    } else {
                        hintDue = false;
                    }
                } else {
                    hintDue = false;
                }
            } else {
                hintDue = false;
            }
            Boolean hintKey = hintDue;
            // The hint effect is rebuilt when hintDue, scope or the message changes, and keyed on
            // hintDue.
            boolean hintChanged = composer.changed(hintDue) | composer.changedInstance(scope) | composer.changed(hintMessage);
            Object rememberedHintEffect = composer.rememberedValue();
            if (hintChanged || rememberedHintEffect == empty) {
                rememberedHintEffect = new ScopedEffect(hintDue, hintMessage, scope, shutterState, null);
                composer.updateRememberedValue(rememberedHintEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedHintEffect, composer, hintKey);
            String errorTitle = StringResources.stringResource(2131427648, composer);
            String errorConfirm = StringResources.stringResource(2131427352, composer);
            Object rememberedErrorDialog = composer.rememberedValue();
            if (rememberedErrorDialog == empty) {
                rememberedErrorDialog = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedErrorDialog);
            }
            MutableState errorDialog = (MutableState) rememberedErrorDialog;
            GestureState currentGesture = getSettingsState(engineState).gesture;
            FailedGesture failedGesture;
            // Only a reportable FailedGesture yields a message; a non-reportable one or any other
            // gesture gives null, and the error effect is keyed on that message.
            if (currentGesture instanceof FailedGesture) {
                failedGesture = (FailedGesture) currentGesture;
            } else {
                failedGesture = null;
            }
            String errorMessage;
            if (failedGesture != null) {
                if (!failedGesture.reportable) {
                    failedGesture = null;
                }
                if (failedGesture != null) {
                    errorMessage = failedGesture.message;
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            boolean errorChanged = composer.changed(errorMessage) | composer.changed(errorTitle) | composer.changed(errorConfirm);
            Object rememberedErrorEffect = composer.rememberedValue();
            if (errorChanged || rememberedErrorEffect == empty) {
                rememberedErrorEffect = new ErrorDialogEffect(errorMessage, shutterState, errorTitle, errorConfirm, errorDialog, null);
                composer.updateRememberedValue(rememberedErrorEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedErrorEffect, composer, errorMessage);
            // The two replace-group keys differ by one, so showing or hiding the dialog swaps the
            // group's content; the single endReplaceGroup after the if closes whichever group was
            // opened.
            DialogRequest dialogRequest = getPendingDialog(errorDialog);
            if (dialogRequest == null) {
                composer.startReplaceGroup(803663747);
            } else {
                composer.startReplaceGroup(803663748);
                Object rememberedDialogDismiss = composer.rememberedValue();
                if (rememberedDialogDismiss == empty) {
                    rememberedDialogDismiss = new StateAction(errorDialog, (byte) 20);
                    composer.updateRememberedValue(rememberedDialogDismiss);
                }
                // Dismissing runs the StateAction with tag 20 over errorDialog.
                CameraUtils.ShowDialog(dialogRequest, (Function0) rememberedDialogDismiss, composer, 384);
            }
            composer.endReplaceGroup();
            ExternalCaptureMode intentRequest;
            // Only an ExternalCaptureMode launch mode counts as an external request; it limits the
            // mode list and sets the item dialog's external flag.
            if (viewModel.launchMode.getValue() instanceof ExternalCaptureMode) {
                intentRequest = (ExternalCaptureMode) viewModel.launchMode.getValue();
            } else {
                intentRequest = null;
            }
            boolean recordingActive = (RecordingState) currentRecordingState.getValue() != null;
            int recordingBackChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedRecordingBack = composer.rememberedValue();
            if (recordingBackChanged != 0 || rememberedRecordingBack == empty) {
                rememberedRecordingBack = new CameraActionTask(viewModel, (byte) 1);
                composer.updateRememberedValue(rememberedRecordingBack);
            }
            // A second back handler is enabled while a recording state exists, using
            // CameraActionTask with tag 1.
            Objects2.backHandler(recordingActive, (Function0) rememberedRecordingBack, composer, 0);
            AppColors palette = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors;
            GestureState activeGesture = getSettingsState(engineState).gesture;
            // Only Titled, Untitled and FailedGesture states are passed to the content; any other
            // gesture becomes null.
            if (!(activeGesture instanceof TitledGestureState) && !(activeGesture instanceof UntitledGestureState)
                    && !(activeGesture instanceof FailedGesture)) {
                activeGesture = null;
            }
            CaptureMode currentMode = getCameraState(cameraState).mode;
            CaptureMode proMode = CaptureMode.PRO;
            boolean proActive;
            // proActive is computed before proMode may be set to null below, so it reflects the
            // real current mode.
            if (currentMode == proMode) {
                proActive = true;
            } else {
                proActive = false;
            }
            List modes;
            // An external request allows only the current mode. Otherwise night, photo, video and
            // pro are listed in that order. Night is dropped when capabilities or
            // capabilities.night is null, and pro when capabilities is null or manualSensor is
            // false. Example: night support without a manual sensor gives [NIGHT, PHOTO, VIDEO].
            if (intentRequest != null) {
                modes = CollectionsKt.listOf(getCameraState(cameraState).mode);
            } else {
                CaptureMode nightMode = CaptureMode.NIGHT;
                if ((capabilities != null ? capabilities.night : null) == null) {
                    nightMode = null;
                }
                CaptureMode photoMode = CaptureMode.PHOTO;
                CaptureMode videoMode = CaptureMode.VIDEO;
                if (capabilities == null || !capabilities.manualSensor) {
                    proMode = null;
                }
                modes = CollectionsKt.listOfNotNull(new CaptureMode[]{nightMode, photoMode, videoMode, proMode});
            }
            Object rememberedActiveControl = composer.rememberedValue();
            if (rememberedActiveControl == empty) {
                rememberedActiveControl = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedActiveControl);
            }
            MutableState activeControl = (MutableState) rememberedActiveControl;
            // Outside pro mode a non-null active control is cleared during composition; the state
            // write makes readers of activeControl see null.
            if (!proActive && (ControlMode) activeControl.getValue() != null) {
                clearActiveControl(activeControl);
            }
            boolean manualOverride;
            // manualOverride needs pro mode and at least one of exposure time or ISO set.
            if (proActive && (getCameraState(cameraState).settings.getExposureTime() != null
                    || getCameraState(cameraState).settings.getIso() != null)) {
                manualOverride = true;
            } else {
                manualOverride = false;
            }
            // Controls hide while settings are visible or any control is active.
            boolean controlsHidden = (Boolean) settingsVisible.getValue() || (ControlMode) activeControl.getValue() != null;
            Boolean focusActive = (ControlMode) activeControl.getValue() == ControlMode.FOCUS;
            int focusChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
            Object rememberedFocusEffect = composer.rememberedValue();
            if (focusChanged != 0 || rememberedFocusEffect == empty) {
                rememberedFocusEffect = new ActionContinuation(viewModel, activeControl, null, (byte) 19);
                composer.updateRememberedValue(rememberedFocusEffect);
            }
            // The focus effect is keyed on whether FOCUS is the active control and is rebuilt when
            // viewModel changes.
            EffectRunner.launchedEffect((Function2) rememberedFocusEffect, composer, focusActive);
            ControlMode control = (ControlMode) activeControl.getValue();
            Long controlCooldown = settingsCooldown.getValue();
            Object rememberedControlReset = composer.rememberedValue();
            if (rememberedControlReset == empty) {
                rememberedControlReset = new DelayedReset(activeControl, null, (byte) 1);
                composer.updateRememberedValue(rememberedControlReset);
            }
            // The active-control reset shares the settingsCooldown key with the settings-flag
            // reset.
            EffectRunner.launchedEffectWithKeys(control, controlCooldown, (Function2) rememberedControlReset, composer);
            String controlHint = StringResources.stringResource(2131427619, composer);
            String controlDismiss = StringResources.stringResource(2131427354, composer);
            boolean nightActive;
            if (getCameraState(cameraState).mode == CaptureMode.NIGHT) {
                nightActive = true;
            } else {
                nightActive = false;
            }
            MutableState displayState = (MutableState) FlowStates.collect(viewModel.dialog, composer, 0);
            double zoomStep;
            int stepCount;
            if (capabilities != null) {
                // stepCount is round((1/3) / exposureStep), at least 1. Example: exposureStep 1/6
                // gives 2, and 0.5 gives round(0.667) = 1. A result below 1 is raised to 1. With
                // no camera, the step is 0 and the count 1.
                zoomStep = capabilities.exposureStep;
                stepCount = MathKt.roundToInt(0.3333333333333333 / zoomStep);
                if (stepCount < 1) {
                    stepCount = 1;
                }
            } else {
                zoomStep = 0.0;
                stepCount = 1;
            }
            // zoom is the product of the exposure step and the current zoom ratio, so it is 0 when
            // there is no camera.
            double zoom = zoomStep * getCameraState(cameraState).zoomRatio;
            // The detection result is collected on every composition but becomes null while the
            // preview is not running; the overlay effect is keyed on whether one remains.
            DetectionState overlayState = getOverlayState(FlowStates.collect(viewModel.frameAnalyzer.resultView, composer, 0));
            if (!getSettingsState(engineState).isPreviewRunning) {
                overlayState = null;
            }
            Boolean overlayShown = overlayState != null;
            boolean overlayChanged = composer.changedInstance(overlayState) | (viewModelBits == 4 || composer.changedInstance(viewModel));
            Object rememberedOverlayEffect = composer.rememberedValue();
            if (overlayChanged || rememberedOverlayEffect == empty) {
                rememberedOverlayEffect = new ActionContinuation(overlayState, viewModel, null, (byte) 20);
                composer.updateRememberedValue(rememberedOverlayEffect);
            }
            EffectRunner.launchedEffect((Function2) rememberedOverlayEffect, composer, overlayShown);
            Object rememberedSelectedItem = composer.rememberedValue();
            if (rememberedSelectedItem == empty) {
                rememberedSelectedItem = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSelectedItem);
            }
            MutableState selectedItemState = (MutableState) rememberedSelectedItem;
            String itemActionText = StringResources.stringResource(2131427615, composer);
            Modifier contentModifier = SettingsItem.background(SizeModifiers.fillMaxSize(Modifier.Companion),
                    palette.background);
            Object rememberedTapHandler = composer.rememberedValue();
            if (rememberedTapHandler == empty) {
                rememberedTapHandler = new TapHandler(resetStartTime);
                composer.updateRememberedValue(rememberedTapHandler);
            }
            // The tap handler is remembered once and attached with Unit as its key. The container
            // content is one composable lambda that captures most of the state built above, so
            // anything it needs must exist before this call.
            UiEffects.container(PointerInput.pointerInput(contentModifier, unit, (PointerInputEventHandler) rememberedTapHandler), null,
                    ComposeSupport.composableLambda(1700771072,
                    new CameraScreenInvoker(previewSize, captureConfigState, viewModel, videoState, activeGesture, capabilities,
                    pendingMode, proActive, intentRequest, shutterState, stepCount, cornerRadius, modes, palette, fade,
                    coverAlpha, overlay, zoom, overlayState, callbacks, cameraState, engineState, settingsVisible,
                    settingsCooldown, displayState, nightActive, activity, request, captureOptionsState, optionsAvailable,
                    scope, captureLabel, manualOverride, autoMode, resultLauncher, sysState, primaryFlag, statusText,
                    settingsText, sheetText, audioGranted, defaultCaptureLabel, pendingPermissionAction, context,
                    permissionLauncher, permissionText, controlsHidden, importMenuVisible, selectedItemState, controlHint,
                    controlDismiss, activeControl, menuOpen, onSecondary, secondaryFlagSource, primaryFlagSource,
                    focusState), composer), composer, 3072);
            String itemPrimaryText = StringResources.stringResource(2131427630, composer);
            String itemSecondaryText = StringResources.stringResource(2131427616, composer);
            LabeledItem item = getSelectedItem(selectedItemState);
            // constTrue is set to true on every path below and is read again in the recording
            // finish key.
            boolean constTrue;
            if (item == null) {
                composer.startReplaceGroup(840697401);
                composer.endReplaceGroup();
                constTrue = true;
            } else {
                composer.startReplaceGroup(840697402);
                // The item dialog is told whether this is an external capture; dismissing runs the
                // StateAction with tag 21 over the selected item.
                boolean external = intentRequest != null;
                Object rememberedItemDismiss = composer.rememberedValue();
                if (rememberedItemDismiss == empty) {
                    rememberedItemDismiss = new StateAction(selectedItemState, (byte) 21);
                    composer.updateRememberedValue(rememberedItemDismiss);
                }
                Function0 onItemDismiss = (Function0) rememberedItemDismiss;
                boolean itemActionChanged = composer.changedInstance(scope) | composer.changed(itemActionText);
                Object rememberedItemAction = composer.rememberedValue();
                if (!itemActionChanged && rememberedItemAction != empty) {
                    constTrue = true;
                } else {
                    constTrue = true;
                    rememberedItemAction = new SwitchingTask(itemActionText, scope, shutterState, (byte) 1);
                    composer.updateRememberedValue(rememberedItemAction);
                }
                Function0 onItemAction = (Function0) rememberedItemAction;
                boolean itemPrimaryChanged = composer.changedInstance(scope) | composer.changed(itemPrimaryText);
                Object rememberedItemPrimary = composer.rememberedValue();
                if (itemPrimaryChanged || rememberedItemPrimary == empty) {
                    DialogAction dialogAction = new DialogAction(itemPrimaryText, selectedItemState, scope, shutterState, (byte) 0);
                    composer.updateRememberedValue(dialogAction);
                    rememberedItemPrimary = dialogAction;
                }
                Function0 onItemPrimary = (Function0) rememberedItemPrimary;
                boolean itemSecondaryChanged = composer.changedInstance(scope) | composer.changed(itemSecondaryText);
                Object rememberedItemSecondary = composer.rememberedValue();
                if (itemSecondaryChanged || rememberedItemSecondary == empty) {
                    DialogAction dialogAction = new DialogAction(itemSecondaryText, selectedItemState, scope, shutterState, (byte) 1);
                    composer.updateRememberedValue(dialogAction);
                    rememberedItemSecondary = dialogAction;
                }
                SettingsItem.ItemDialog(item, external, onItemDismiss, onItemAction, onItemPrimary, (Function0) rememberedItemSecondary,
                        composer, 384);
                composer.endReplaceGroup();
            }
            // When the camera state asks for it, the activity handler binding is composed inside
            // its own group; the FrameProcessor2 is rebuilt when viewModel changes.
            if (getCameraState(cameraState).handlerRequested) {
                composer.startReplaceGroup(1135513613);
                int referenceChanged = viewModelBits != 4 && !composer.changedInstance(viewModel) ? 0 : 1;
                Object rememberedReference = composer.rememberedValue();
                if (referenceChanged != 0 || rememberedReference == empty) {
                    rememberedReference = new FrameProcessor2(viewModel);
                    composer.updateRememberedValue(rememberedReference);
                }
                CameraControls.bindActivityHandler((Function1) rememberedReference, composer, 0);
            } else {
                composer.startReplaceGroup(841217272);
            }
            composer.endReplaceGroup();
            // The recording overlay is composed only while a recording state exists.
            RecordingState currentRecording = (RecordingState) currentRecordingState.getValue();
            if (currentRecording == null) {
                composer.startReplaceGroup(841254998);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(841254999);
                String finishText = StringResources.stringResource(2131427603, composer);
                // finishing is reset to FALSE for each new recording state, because its slot is
                // keyed on that state.
                boolean recordingChanged = composer.changed(currentRecording);
                Object rememberedFinishing = composer.rememberedValue();
                if (recordingChanged || rememberedFinishing == empty) {
                    rememberedFinishing = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedFinishing);
                }
                MutableState finishing = (MutableState) rememberedFinishing;
                boolean dismissChanged = composer.changed(finishing) | (viewModelBits == 4 || composer.changedInstance(viewModel));
                Object rememberedDismiss = composer.rememberedValue();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissAction(viewModel, finishing, (byte) 13);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onRecordingDismiss = (Function0) rememberedDismiss;
                // Since constTrue is true, the middle term reduces to onCameraReady's slot being
                // 16384, that is, marked changed by the caller. The finish task captures
                // onCameraReady, so it is rebuilt to hold the new one.
                boolean finishChanged = composer.changed(finishing) | composer.changedInstance(scope)
                        | (viewModelBits == 4 || composer.changedInstance(viewModel))
                        | ((dirty & 0xe000) != 16384 ? false : constTrue) | composer.changed(finishText);
                Object rememberedFinish = composer.rememberedValue();
                if (finishChanged || rememberedFinish == empty) {
                    DispatchTask finishTask = new DispatchTask(scope, finishing, viewModel, onCameraReady, finishText, shutterState,
                            (byte) 4);
                    composer.updateRememberedValue(finishTask);
                    rememberedFinish = finishTask;
                }
                RecordingUi.RecordingOverlay(currentRecording, onRecordingDismiss, (Function0) rememberedFinish, shutterState,
                        composer, 3072);
                composer.endReplaceGroup();
            }
            // The settings sheet needs both menuOpen and known capabilities; dismissing it runs
            // the StateAction with tag 23 over menuOpen.
            if ((Boolean) menuOpen.getValue() && capabilities != null) {
                composer.startReplaceGroup(842164942);
                CaptureSettings settings = getCameraState(cameraState).settings;
                Object rememberedMenuDismiss = composer.rememberedValue();
                if (rememberedMenuDismiss == empty) {
                    rememberedMenuDismiss = new StateAction(menuOpen, (byte) 23);
                    composer.updateRememberedValue(rememberedMenuDismiss);
                }
                ComposeSupport.BottomSheet((Function0) rememberedMenuDismiss, null, null, 0.0F, false, null, palette.surface, 0L,
                        0L, null, null, null,
                        ComposeSupport.composableLambda(-1580655589,
                        new SettingsSheetContent(nightActive, viewModel, capabilities, optionsAvailable, manualOverride, settings,
                        intentRequest, proActive, autoMode, onAction, scope, settingsText, sheetText, cameraState, activity,
                        request, resultLauncher, captureOptionsState, menuOpen, shutterState), composer), composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(846141560);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            // The restarter receives the original changed flags, not dirty, so a restart works out
            // the mask again from the start.
            scopeUpdater.updateScope(new CaptureContentRestarter(viewModel, request, onAction, onSecondary, onCameraReady, changed));
        }
    }

    /**
     * Launches ShowMessageEffect in scope with the empty context and default start, passing on the
     * caller's MutexRunner. launch returns without waiting for the message to finish.
     */
    public static final void launchAction(CoroutineScope scope, MutexRunner shutterState, String message) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageEffect(shutterState, message, null, (byte) 1));
    }

    /**
     * Unchecked cast of the current value; it throws ClassCastException if the state holds another
     * type.
     */
    public static final CameraUiState getCameraState(MutableState state) {
        return (CameraUiState) state.getValue();
    }

    /**
     * Same cast pattern for the engine state; each call reads the state afresh, so two calls in
     * one expression may see different values if the state changes between them.
     */
    public static final EngineState getSettingsState(MutableState state) {
        return (EngineState) state.getValue();
    }

    /**
     * Unboxing the Boolean throws NullPointerException if the state holds null.
     */
    public static final boolean isFlagSet(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Same unboxing rule as isFlagSet; here it reads the derived primary flag used by busy.
     */
    public static final boolean isPrimaryFlagSet(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Reads flagState, the first argument of ApplyScreenFlags; null would fail when unboxed.
     */
    public static final boolean readBooleanState(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Reads hlgState; the same unboxing rule applies.
     */
    public static final boolean readFlagState(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the collected detection result as is, including null when nothing is detected.
     */
    public static final DetectionState getOverlayState(State state) {
        return (DetectionState) state.getValue();
    }

    public static final LabeledItem getSelectedItem(MutableState state) {
        return (LabeledItem) state.getValue();
    }

    /**
     * Setting null through setValue is a state write, so composables reading activeControl see the
     * change.
     */
    public static final void clearActiveControl(MutableState state) {
        state.setValue(null);
    }

    /**
     * Returns the pending dialog request, or null when no dialog is due.
     */
    public static final DialogRequest getPendingDialog(MutableState state) {
        return (DialogRequest) state.getValue();
    }

    /**
     * Casts the collected capture options; both the label choice and the availability check read
     * through here.
     */
    public static final CaptureOptions getCaptureOptions(MutableState state) {
        return (CaptureOptions) state.getValue();
    }
}
