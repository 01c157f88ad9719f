package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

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

/**
 * Camera-screen composables. Each one runs inside a restart group and registers an update lambda
 * so the runtime can recompose it with the same arguments.
 */
public abstract class CameraScreens {
   /**
    * Each preset array is turned into a Set once, when the class loads.
    */
   public static final Set temperaturePresets = SetUtils.toSet(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});
   public static final Set isoPresets = SetUtils.toSet(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});
   public static final LinkedHashSet orderedValues;

   /**
    * Shows a card whose title and message depend on which gesture state is passed. The title is
    * null for the untitled state and for any state type not matched here.
    */
   public static final void GestureStateCard(GestureState state, Function1 onClick, Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-386003717);
      // Each parameter owns a 3-bit slot in dirty: bit 4/32/256 means changed and 2/16/128 means
      // unchanged. Bits already set by the caller in changed are kept.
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
      // The body is skipped only when bit 0 is clear and every slot reports unchanged (2|16|128 =
      // 146 under mask 147).
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         AppColors colors = ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors;
         Pair texts;
         // Each branch opens its own replace group with a distinct key, so switching state does
         // not reuse another branch's remembered slots.
         if (Objects2.areEqual(state, TitledGestureState.INSTANCE)) {
            composer.startReplaceGroup(-1582378254);
            String titledTitle = Failures.stringResource(2131427647, composer);
            String titledMessage = Failures.stringResource(2131427384, composer);
            texts = new Pair(titledTitle, titledMessage);
            composer.endReplaceGroup();
         } else if (Objects2.areEqual(state, UntitledGestureState.INSTANCE)) {
            composer.startReplaceGroup(-1582374443);
            String untitledMessage = Failures.stringResource(2131427383, composer);
            texts = new Pair(null, untitledMessage);
            composer.endReplaceGroup();
         } else if (state instanceof FlaggedGestureState) {
            composer.startReplaceGroup(-1582371342);
            // Nested group: the inner one is closed by the first endGroup below and the outer one
            // by the second.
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
            // An empty group still keeps the group structure consistent with the other branches.
            composer.startReplaceGroup(-1582364123);
            composer.endReplaceGroup();
            texts = new Pair(null, "");
         }

         String title = (String) texts.first;
         String message = (String) texts.second;
         CornerRadii shape = CornerShapes.rounded(24.0F);
         long containerColor = colors.cardContainer;
         Modifier cardModifier = modifier.then(SizeModifiers.fillWidth);
         CardContentLambda content = new CardContentLambda((byte) 4);
         content.state = state;
         content.title = title;
         content.colors = colors;
         content.message = message;
         content.onClick = onClick;
         // Keeps the field writes above from being reordered after the lambda is handed off.
         VarHandle.storeStoreFence();
         CardComponents.card(cardModifier, shape, containerColor, 0L, 0.0F, 0.0F, ComposableHelpers.composableLambda(1901999488, content, composer), composer, 12582912, 120);
      } else {
         composer.skipToGroupEnd();
      }

      // The scope is null when nothing read here can trigger recomposition; then there is no
      // update lambda to register.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         UpdateLambdaB update = new UpdateLambdaB((byte) 15);
         update.state = state;
         update.onClick = onClick;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope = update;
      }
   }

   /**
    * Draws the value as large text in a 216-unit box clipped to the extra-large shape and rotated
    * by rotation.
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
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         Codec themeKey = ThemeLocals.localTheme;
         AppColors colors = ((LocalTheme) composer.consume(themeKey)).colors;
         BoxAlignment alignment = LayoutConstants.center;
         Modifier rotated = SerializerUtils.rotate(SizeModifiers.size(modifier, 216.0F), rotation);
         ShapeTokens shapeTokens = ShapeDefaults.tokens;
         // Clipping comes before the background, so the overlay color fills only the clipped
         // shape.
         Modifier boxModifier = SettingsItem.background(BaseRecord.clip(rotated, ShapeResolver.resolve(ShapeTokens.extraLarge(), composer)), colors.overlayBackground, BasicShapes.rectangle);
         BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.composeModifierRemembered(composer, boxModifier);
         // A node is created on first insertion and reused afterwards. The setters below must run
         // in this order before children are emitted.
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
         String text = String.valueOf(value);
         // Font size and line height are both 128 sp, so a single line fills the box height with
         // no extra leading.
         long fontSize = ComposeValues.sp(128);
         long lineHeight = ComposeValues.sp(128);
         BasicText.text(text, null, colors.onSurface, null, fontSize, null, 0L, null, lineHeight, 0, false, 0, 0,
            TextStyles.copyWith(((LocalTheme) composer.consume(themeKey)).typography.largeStyle, 0L, null, null, 0L, 0L, null, 16777151), composer, 24576, 48, 129002);
         // true closes the node group opened by startReusableNode.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ContentLambda3 update = new ContentLambda3((byte) 0);
         update.value = value;
         update.rotation = rotation;
         update.modifier = modifier;
         VarHandle.storeStoreFence();
         scope.updateScope = update;
      }
   }

   /**
    * Dial for exposure values. The shown value is indexState times step, and gestures are handled
    * by a remembered DialGestureHandler.
    */
   public static final void ExposureDial(int index, double step, int baseIndex, IntSpan range, ValueCallback onChange, Modifier modifier, Composer composer, int changed) {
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
      // The mask covers six slots. 74898 = 2+16+128+1024+8192+65536 means all six are unchanged.
      if (composer.shouldExecute(dirty & 1, (74899 & dirty) != 74898)) {
         HapticHelper haptics = UiHelpers.rememberHaptic(composer);
         ValueFormatter formatter = UiHelpers.rememberValueFormatter(composer);
         Object rememberedScale = composer.rememberedValue();
         Marker empty = ComposerSentinels.EMPTY;
         if (rememberedScale == empty) {
            // The scale is remembered with no key, so its range of -2 to 2 and its 60 pixels per
            // unit are fixed for the life of this composition.
            rememberedScale = new DialScale(-2.0, 2.0, 60.0F);
            composer.updateRememberedValue(rememberedScale);
         }

         DialScale scale = (DialScale) rememberedScale;
         boolean formatterChanged = composer.changed(formatter);
         Object rememberedTicks = composer.rememberedValue();
         // Tick labels are formatted text, so the list is rebuilt whenever the formatter instance
         // changes.
         if (formatterChanged || rememberedTicks == empty) {
            // Ticks run from -2 to 2 in thirds; every third tick gets a label.
            IntSteps steps = new IntSpan(-6, 6, 1);
            // The span -6..6 yields 13 ticks. The size is used for presizing, with 10 as the
            // fallback.
            ArrayList ticks = new ArrayList<>(CollectionUtils.sizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();

            while (true) {
               IntStepIterator stepIterator = (IntStepIterator) iterator;
               if (!stepIterator.hasNext) {
                  break;
               }

               int tick = stepIterator.nextInt();
               double tickValue = tick / 3.0;
               boolean major;
               if (tick % 3 == 0) {
                  major = true;
               } else {
                  major = false;
               }

               // The fourth argument flags the centre tick (value 0). Minor ticks carry a null
               // label.
               ticks.add(new DialTick(tickValue, major, major ? formatter.format(tickValue) : null, tick == 0));
            }

            composer.updateRememberedValue(ticks);
            rememberedTicks = ticks;
         }

         List tickList = (List) rememberedTicks;
         Object rememberedOffset = composer.rememberedValue();
         if (rememberedOffset == empty) {
            // Set only on first composition. For example, index 3 with step 1/3 gives 1.0 × 60 =
            // 60 pixels. Later index arguments do not reset it.
            float offset = (float) (index * step) * scale.pixelsPerUnit;
            FloatHolder offsetHolder = new FloatHolder(offset);
            composer.updateRememberedValue(offsetHolder);
            rememberedOffset = offsetHolder;
         }

         FloatHolder offsetState = (FloatHolder) rememberedOffset;
         // Like the offset, this holds the index from the first composition. After that it is
         // changed only through the holder.
         Object rememberedIndex = composer.rememberedValue();
         if (rememberedIndex == empty) {
            rememberedIndex = new IntHolder(index);
            composer.updateRememberedValue(rememberedIndex);
         }

         IntHolder indexState = (IntHolder) rememberedIndex;
         // The displayed value comes from the holder, not from the index argument.
         double currentValue = indexState.intValue() * step;
         // The handler is rebuilt when the scale, step, baseIndex, range, haptics or onChange
         // change. index and modifier are not among its keys.
         boolean handlerChanged = composer.changedInstance(scale)
            | (dirty & 112) == 32
            | (dirty & 896) == 256
            | composer.changedInstance(range)
            | composer.changedInstance(haptics)
            | (dirty & 57344) == 16384;
         Object rememberedHandler = composer.rememberedValue();
         if (handlerChanged || rememberedHandler == empty) {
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
         // pointerInput is keyed by a constant, so its key never changes between recompositions.
         MathUtils.dial(scale, currentValue, tickList, PointerInputModifiers.pointerInput(modifier, EmptyKey.INSTANCE, pointerHandler), 0.0F, composer, 0, 16);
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
         scope.updateScope = update;
      }
   }

   /**
    * Fills the area with backgroundColor and draws the camera preview inside a frame fitted to the
    * config's aspect ratio.
    */
   public static final void PreviewOverlay(PreviewState previewState, PreviewConfig fallbackConfig, FrameGeometry geometry, long backgroundColor, Composer composer, int changed) {
      PreviewConfig fallback = fallbackConfig;
      // bounds is read before the restart group opens. It is used for both preview and square-fill
      // placement.
      FrameRect bounds = geometry.bounds;
      composer.startRestartGroup(1238702880);
      int dirty = changed | (composer.changedInstance(fallbackConfig) ? 32 : 16) | (composer.changed(geometry) ? 256 : 128) | (composer.changed(backgroundColor) ? 2048 : 1024);
      ScopeUpdateScope scope;
      ProgressBarLambda update;
      restart: {
         if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // When the state has no current config, fallbackConfig is used. If that is also null,
            // nothing is emitted.
            PreviewConfig config = (PreviewConfig) previewState.current.getValue();
            if (config == null) {
               if (fallbackConfig == null) {
                  scope = composer.endRestartGroup();
                  if (scope != null) {
                     update = new ProgressBarLambda((byte) 0);
                     // Jumps to the shared field assignment below, so the early-exit path also
                     // registers a restart lambda.
                     break restart;
                  }
                  return;
               }
               config = fallback;
            }

            AspectRatio aspectRatio = config.aspectRatio;
            // (dirty & 896) == 256 means geometry changed. The frame is refitted when either it or
            // the config changes.
            boolean configChanged = composer.changed(config) | (dirty & 896) == 256;
            Object rememberedFrame = composer.rememberedValue();
            Marker empty = ComposerSentinels.EMPTY;
            if (configChanged || rememberedFrame == empty) {
               // The frame is sized from geometry for the target aspect ratio and then fitted to
               // that ratio.
               rememberedFrame = FrameGeometry.fit(geometry.sizeFor(aspectRatio), aspectRatio);
               composer.updateRememberedValue(rememberedFrame);
            }

            FrameRect frame = (FrameRect) rememberedFrame;
            FillModifier fillSize = SizeModifiers.fillSize;
            Object rememberedTap = composer.rememberedValue();
            if (rememberedTap == empty) {
               PreviewTapLambda tap = new PreviewTapLambda((byte) 0);
               rememberedTap = tap;
               tap.previewState = previewState;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(rememberedTap);
            }

            Modifier boxModifier = SettingsItem.background(ControlPanel.withHandler(fillSize, (ValueCallback) rememberedTap), backgroundColor, BasicShapes.rectangle);
            BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(LayoutConstants.topStart, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils.composeModifierRemembered(composer, boxModifier);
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
            // While the state reports an animation in progress, only an empty group is emitted and
            // no preview is drawn.
            if (!(Boolean) previewState.isAnimating.getValue()) {
               composer.startReplaceGroup(1090444692);
               boolean frameChanged = composer.changedInstance(frame);
               Object rememberedFrameModifier = composer.rememberedValue();
               if (frameChanged || rememberedFrameModifier == empty) {
                  FrameModifierLambda frameLambda = new FrameModifierLambda();
                  rememberedFrameModifier = frameLambda;
                  frameLambda.frame = frame;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(rememberedFrameModifier);
               }

               Modifier frameModifier = createCameraFlow(bounds, (Function1) rememberedFrameModifier);
               Object rememberedGesture = composer.rememberedValue();
               if (rememberedGesture == empty) {
                  PreviewTapLambda gesture = new PreviewTapLambda((byte) 1);
                  rememberedGesture = gesture;
                  gesture.previewState = previewState;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(rememberedGesture);
               }

               ComposableHelpers.cameraPreview(config, ControlPanel.withHandler(frameModifier, (ValueCallback) rememberedGesture), composer, 8);
               // Only for a square source shown in a 4:3 frame: an extra canvas positioned with
               // the same frame is painted in backgroundColor.
               if (config.sourceAspectRatio == AspectRatio.SQUARE && aspectRatio == AspectRatio.FOUR_THREE) {
                  composer.startReplaceGroup(1090656763);
                  boolean squareFrameChanged = composer.changedInstance(frame);
                  Object rememberedSquare = composer.rememberedValue();
                  if (squareFrameChanged || rememberedSquare == empty) {
                     FrameModifierLambda squareLambda = new FrameModifierLambda();
                     rememberedSquare = squareLambda;
                     squareLambda.frame = frame;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(rememberedSquare);
                  }

                  Modifier squareModifier = createCameraFlow(bounds, (Function1) rememberedSquare);
                  // Mask 0x1c00 selects the backgroundColor slot, and 2048 is its changed bit.
                  int colorChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                  Object rememberedFill = composer.rememberedValue();
                  if (colorChanged != 0 || rememberedFill == empty) {
                     ColorFillLambda fill = new ColorFillLambda((byte) 1);
                     rememberedFill = fill;
                     fill.color = backgroundColor;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(rememberedFill);
                  }

                  BaseRecord.drawCanvas(squareModifier, (ValueCallback) rememberedFill, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(1091007528);
                  composer.endReplaceGroup();
               }

               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1091017448);
               composer.endReplaceGroup();
            }

            composer.endNode();
         } else {
            composer.skipToGroupEnd();
         }

         // Normal path: register the restart lambda after the node and all groups are closed.
         scope = composer.endRestartGroup();
         if (scope == null) {
            return;
         }
         update = new ProgressBarLambda((byte) 1);
      }

      update.previewState = previewState;
      update.fallbackConfig = fallbackConfig;
      update.geometry = geometry;
      update.backgroundColor = backgroundColor;
      VarHandle.storeStoreFence();
      scope.updateScope = update;
   }

   /**
    * Pill-shaped chip with an icon and an optional label. The defaults bits select which
    * parameters take their default values.
    */
   public static final void IconChip(int iconRes, String label, Modifier modifier, String description, boolean selected, Function1 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1788581324);
      int dirty = (composer.changed(iconRes) ? 4 : 2) | changed;
      // label is compared only when the caller has not already supplied its slot bits (0x30).
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(label) ? 32 : 16;
      }

      // The modifier argument is not used; the chip always starts from an empty modifier.
      int withModifier = dirty | 0x180;
      // Bit 8 in defaults means description was not passed. It then becomes null when the body
      // executes.
      int descriptionDefault = defaults & 8;
      int dirtyDescription;
      String chipDescription;
      if (descriptionDefault != 0) {
         // Sets both bits of the modifier and description slots, so the description check below
         // ((dirtyAll & 0x1c00) == 2048) reads as not changed.
         dirtyDescription = dirty | 0xd80;
         chipDescription = description;
      } else {
         chipDescription = description;
         dirtyDescription = withModifier | (composer.changed(description) ? 2048 : 1024);
      }

      // Bit 0x10 in defaults means selected was not passed, and it falls back to false.
      int selectedDefault = defaults & 0x10;
      if (selectedDefault != 0) {
         dirtyDescription |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirtyDescription |= composer.changed(selected) ? 16384 : 8192;
      }

      // onClick is compared only when the caller has not supplied its slot bits (0x30000).
      int dirtyAll = (0x30000 & changed) == 0 ? dirtyDescription | (composer.changedInstance(onClick) ? 131072 : 65536) : dirtyDescription;
      Modifier usedModifier;
      // 0x12493 is the same six-slot mask as 74899. The body is skipped only when all six slots
      // report unchanged.
      if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
         chipDescription = descriptionDefault != 0 ? null : chipDescription;
         if (selectedDefault != 0) {
            selected = false;
         }

         Codec themeKey = ThemeLocals.localTheme;
         AppColors colors = ((LocalTheme) composer.consume(themeKey)).colors;
         EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
         Modifier heightModifier = SizeModifiers.height(emptyModifier, 28.0F);
         CornerRadii pillShape = CornerShapes.pill;
         long containerColor;
         if (selected) {
            composer.startReplaceGroup(-839724122);
            composer.endReplaceGroup();
            containerColor = colors.primary;
         } else {
            composer.startReplaceGroup(-839723358);
            containerColor = UiHelpers.defaultChipColor(composer);
            composer.endReplaceGroup();
         }

         // Order matters: the background comes before clickable, so the click area matches the
         // pill.
         Modifier clickableModifier = ControlPanel.clickable(UiHelpers.shapedBackground(heightModifier, pillShape, containerColor), false, null, SwitchState.of(0), onClick, 11);
         int descriptionChanged = (dirtyAll & 0x1c00) == 2048 ? 1 : 0;
         Object rememberedSemantics = composer.rememberedValue();
         if (descriptionChanged != 0 || rememberedSemantics == ComposerSentinels.EMPTY) {
            DescriptionLambda semantics = new DescriptionLambda((byte) 14);
            rememberedSemantics = semantics;
            semantics.description = chipDescription;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rememberedSemantics);
         }

         // The semantics lambda is remembered per description, so the content description follows
         // description changes.
         Modifier semanticsModifier = Surface2.semantics(clickableModifier, false, (ValueCallback) rememberedSemantics);
         BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(LayoutConstants.center, false);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = ComposeUtils.composeModifierRemembered(composer, semanticsModifier);
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         NodeFactory layoutFactory = NodeConstructors.layoutNode;
         if (inserting) {
            composer.createNode(layoutFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
         Failures.set(setMeasurePolicy, composer, boxPolicy);
         NodeSetter setLocals = LayoutConstants.setCompositionLocalMap;
         Failures.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = LayoutConstants.setCompositeKeyHash;
         Failures.set(setKeyHash, composer, keyHashValue);
         Failures.syncKeyHash(composer);
         NodeSetter setModifier = LayoutConstants.setModifier;
         Failures.set(setModifier, composer, boxModifier);
         VerticalAlignment centerVertically = LayoutConstants.centerVertically;
         // Horizontal padding is 6 for an icon-only chip and 10 when a label follows. The height
         // stays 28.
         Modifier rowPadding = MathUtils.padding(emptyModifier, label == null ? 6.0F : 10.0F, 0.0F, 2);
         RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Objects2.horizontalStart, centerVertically, composer, 48);
         int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowModifier = ComposeUtils.composeModifierRemembered(composer, rowPadding);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(layoutFactory);
         } else {
            composer.useNode();
         }

         Failures.set(setMeasurePolicy, composer, rowPolicy);
         Failures.set(setLocals, composer, rowLocals);
         NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Failures.set(setModifier, composer, rowModifier);
         // The icon and label share one content color, onPrimary when selected so they contrast
         // with the primary container.
         long contentColor = selected ? colors.onPrimary : colors.onSurface;
         // dirtyAll & 0xe passes iconRes's change bits as the first slot of painterResource.
         TintedIconDrawer.icon(ComposeUtils.painterResource(iconRes, composer, dirtyAll & 0xe), null, SizeModifiers.size(emptyModifier, 16.0F), contentColor, composer, 440, 0);
         if (label != null) {
            composer.startReplaceGroup(-2087464865);
            Failures.spacer(composer, SizeModifiers.width(emptyModifier, 4.0F));
            // dirtyAll >> 3 & 0xe moves label's change bits into the first slot of the text call.
            BasicText.text(label, null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((LocalTheme) composer.consume(themeKey)).typography.labelStyle, composer, dirtyAll >> 3 & 0xe,
               24576, 114682);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2087306300);
            composer.endReplaceGroup();
         }

         composer.endNode();
         composer.endNode();
         // The update lambda receives the modifier actually used. That is the empty one after
         // execution, or the argument when the body is skipped.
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
         // The defaults flags (8 and 0x10) fit in a byte.
         update.defaults = (byte) defaults;
         VarHandle.storeStoreFence();
         scope.updateScope = update;
      }
   }

   /**
    * Draws the aspect-ratio overlay. Shadow parameters are applied only while enabled is true.
    */
   public static final void CameraOverlay(CameraController controller, AspectRatioOption option, boolean enabled, int variant, Composer composer, int changed) {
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
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         // The flow is collected even when disabled, so its subscription stays in place across
         // toggles.
         State overlayState = ComposeUtils.collectAsState(controller.overlayFlow, composer, 0);
         ShadowParams params = enabled ? (ShadowParams) overlayState.getValue() : null;
         FillModifier fillSize = SizeModifiers.fillSize;
         // The shift moves option's bits from slot 1 to slot 0 and variant's bits from slot 3 to
         // slot 2. 0xc00 sets both bits for the fixed fillSize slot.
         int shifted = dirty >> 3;
         ControlPanel.aspectOverlay(option, params, variant, fillSize, composer, shifted & 0xe | 0xc00 | shifted & 0x380);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         OverlayUpdateLambda update = new OverlayUpdateLambda((byte) 1);
         update.controller = controller;
         update.option = option;
         update.enabled = enabled;
         update.variant = variant;
         VarHandle.storeStoreFence();
         scope.updateScope = update;
      }
   }

   /**
    * Column with a titled section and an optional close button, padded by the system-bar insets.
    */
   public static final void PanelHeader(boolean enabled, Function1 onToggle, Function1 onClose, Composer composer, int changed) {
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
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         Modifier backgroundModifier = SettingsItem.background(SizeModifiers.fillSize, ((LocalTheme) composer.consume(ThemeLocals.localTheme)).colors.background, BasicShapes.rectangle);
         WeakHashMap insetsInstances = InsetsHolder.instances;
         Modifier paddedModifier = InsetsModifiers.windowInsetsPadding(backgroundModifier, ComposeValues.currentInsets(composer).systemBars);
         ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Objects2.verticalTop, LayoutConstants.start, composer, 0);
         int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposeUtils.composeModifierRemembered(composer, paddedModifier);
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
         WeightModifier weight = new WeightModifier(1.0F, true);
         HeaderContentLambda content = new HeaderContentLambda((byte) 1);
         content.onToggle = onToggle;
         content.enabled = enabled;
         VarHandle.storeStoreFence();
         // The weight of 1 with fill true makes the section take the remaining column height.
         MathUtils.titledSection(title, weight, 96.0F, ComposableHelpers.composableLambda(1519794650, content, composer), composer, 27648);
         // The close button is emitted only when onClose is non-null. Otherwise an empty group
         // keeps the structure aligned.
         if (onClose != null) {
            composer.startReplaceGroup(-1182910559);
            HorizontalAlignment alignment = LayoutConstants.centerHorizontally;
            HorizontalAlignModifier aligned = new HorizontalAlignModifier();
            aligned.alignment = alignment;
            VarHandle.storeStoreFence();
            // dirty >> 6 & 0xe moves onClose's bits from slot 2 to slot 0 of iconButton.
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
         HeaderUpdateLambda update = new HeaderUpdateLambda((byte) 2);
         update.enabled = enabled;
         update.onToggle = onToggle;
         update.onClose = onClose;
         VarHandle.storeStoreFence();
         scope.updateScope = update;
      }
   }
}
