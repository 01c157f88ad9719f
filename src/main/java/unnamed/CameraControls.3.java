package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CameraControls {
    public static final Set LargeSizeSteps = SetUtils.setOf(new Integer[]{2000, 3000, 4000, 5000, 6000, 8000, 10000});
    /**
     * Each ISO step doubles the previous one, from 25 up to 12800.
     */
    public static final Set isoValues = SetUtils.setOf(new Integer[]{25, 50, 100, 200, 400, 800, 1600, 3200, 6400, 12800});
    public static final LinkedHashSet SHUTTER_SPEED_NANOS;

    /**
     * Identical modes always count as selected, whatever the manual flag says; otherwise the
     * manual flag picks MANUAL over AUTO.
     */
    public static final ButtonState selectionStateOf(ControlMode first, ControlMode second, boolean manual) {
        if (first == second) {
            return ButtonState.SELECTED;
        }
        if (manual) {
            return ButtonState.MANUAL;
        }
        return ButtonState.AUTO;
    }

    public static final void showCountdown(CameraMode text, Modifier2 colors, Composer modifier, int first) {
        modifier.startGroup(-1823684139);
        // Each argument gets a three-bit slot above the force bit (value 1). The first argument
        // reports 4 when changed and 2 when unchanged, the second 32 or 16. Any bits the caller
        // already set in first are kept.
        int dirty = first | (modifier.changed(text) ? 4 : 2) | (modifier.changed(colors) ? 32 : 16);
        // Mask 0x13 keeps the force bit and the low bit of each slot. The result equals 18 (2 +
        // 16) only when both arguments are unchanged and nothing is forced; in that case the body
        // is skipped.
        if (modifier.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors second = ((LocalTheme) modifier.consume(ThemeLocals.localTheme)).colors;
            Object object = modifier.rememberedValue();
            Marker marker = ComposerSentinels.EMPTY;
            if (object == marker) {
                // The start clock is read only on first composition and then remembered.
                // Recompositions reuse the same Navigation, so elapsed time keeps counting instead
                // of resetting.
                long time = SystemClock.elapsedRealtime();
                object = new Navigation(time);
                modifier.updateRememberedValue(object);
            }
            Navigation layoutStatusBar = (Navigation) object;
            Object object2 = modifier.rememberedValue();
            if (object2 == marker) {
                object2 = new TimerEffect(layoutStatusBar, null, (byte) 1);
                modifier.updateRememberedValue(object2);
            }
            EffectRunner.runEffect((Function2) object2, modifier, text);
            Long stopMillis = text.stopMillis;
            // Elapsed time is measured from startMillis less offsetMillis, up to stopMillis or to
            // now if still running. For example, stop null, now 65_400, start 2_000, offset 400
            // gives 63_000 ms, which is 63 s.
            long seconds = ((stopMillis != null ? stopMillis.longValue() : layoutStatusBar.getElapsedMillis())
                    - text.startMillis
                    - text.offsetMillis) / 1000L;
            // Integer division already turns -999..-1 ms into 0. Larger negative spans are clamped
            // here so the countdown never shows a negative value.
            long elapsedSeconds = seconds < 0L ? 0L : seconds;
            // Always visible while running; blinks every half second once stopped
            boolean blinkVisible = text.stopMillis == null || layoutStatusBar.getElapsedMillis() / 500L % 2L == 0L;
            String countdownDesc = Failures.stringResource(2131427370, modifier);
            CornerShape shape = Corners.DEFAULT;
            long surface = second.surface;
            Modifier2 circle = Sizing.size(colors, 32.0F);
            CountdownContent lambda2 = new CountdownContent((byte) 2);
            lambda2.text = second;
            lambda2.icon = countdownDesc;
            lambda2.options = elapsedSeconds;
            lambda2.actions = blinkVisible;
            // This fence orders the field writes above before the lambda is handed on, so a reader
            // on another thread never sees it half filled.
            VarHandle.storeStoreFence();
            CardComponents.Surface(circle, shape, surface, 0L, 0.0F, 0.0F, ComposableLambdas.composableLambda(-501469904, lambda2, modifier), modifier, 12_582_912 /* 0xC00000 */, 120);
        } else {
            modifier.skipToGroupEnd();
        }
        // A non-null result means this group can be recomposed on its own. The listener captures
        // the same arguments so a restart calls this function again with them.
        InputTracker endRestartedGroup = modifier.endRestartGroup();
        if (endRestartedGroup != null) {
            PromptLambda lambda = new PromptLambda((byte) 24);
            lambda.mode = text;
            lambda.modifier = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = lambda;
        }
    }

    public static final void showLabeledItem(int text, String icon, float size, Modifier2 topPadding, Function0 options, Composer modifier, int actions) {
        modifier.startGroup(782046296);
        // Five argument slots. Mask 0x2493 equals 9362 (2 + 16 + 128 + 1024 + 8192) only when all
        // five are unchanged and nothing is forced.
        int dirty = actions | (modifier.changed(text) ? 4 : 2) | (modifier.changed(icon) ? 32 : 16) | (modifier.changed(size) ? 256 : 128) | (modifier.changed(topPadding) ? 2048 : 1024)
                | (modifier.changedInstance(options) ? 16384 : 8192);
        if (modifier.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            IntrinsicMeasurePolicy currentComponent = Layouts.boxMeasurePolicy(MotionPhotoTools.TopStart, false);
            int keyHash = Long.hashCode(modifier.compositeKeyHash);
            LocalMap localMap = modifier.currentCompositionLocalScope();
            Modifier2 topPadding2 = CameraSupport.composeModifierRemembered(modifier, topPadding);
            modifier.startNode();
            // A new node is created only while inserting; on later passes the existing node is
            // reused and updated by the set calls below.
            if (modifier.inserting) {
                modifier.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                modifier.useNode();
            }
            Failures.set(MotionPhotoTools.SET_MEASURE_POLICY, modifier, currentComponent);
            Failures.set(MotionPhotoTools.SET_LOCALS, modifier, localMap);
            Integer keyHashValue = keyHash;
            Failures.set(MotionPhotoTools.SET_KEY_HASH, modifier, keyHashValue);
            Failures.endNode(modifier);
            Failures.set(MotionPhotoTools.SET_MODIFIER, modifier, topPadding2);
            DrawState rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, modifier);
            ContentLambda lambda = new ContentLambda((byte) 11);
            lambda.label = icon;
            VarHandle.storeStoreFence();
            PointerState lambda2 = ComposableLambdas.composableLambda(917167997, lambda, modifier);
            DrawOptions rememberDrawOptions = Tooltips.rememberDrawOptions(modifier);
            BoxContentLambda lambda3 = new BoxContentLambda((byte) 1);
            lambda3.action = options;
            lambda3.iconId = text;
            lambda3.label = icon;
            lambda3.size = size;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdas.composableLambda(-1177424491, lambda3, modifier), modifier, 100663344 /* 0x6000030 */, 248);
            // This closes the node opened above; the restart group is closed after the branch.
            modifier.endGroup(true);
        } else {
            modifier.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = modifier.endRestartGroup();
        if (endRestartedGroup != null) {
            DeferredComposable lambda4 = new DeferredComposable((byte) 1);
            lambda4.iconId = text;
            lambda4.label = icon;
            lambda4.size = size;
            lambda4.modifier = topPadding;
            lambda4.action = options;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = lambda4;
        }
    }

    public static final void bindActivityHandler(Callback text, Composer section, int item) {
        section.startGroup(-1150908840);
        int dirty = item | (section.changedInstance(text) ? 4 : 2);
        if (section.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Activity activity = (Activity) section.consume(ActivityLocals.LocalActivity);
            // A slot value of 4 means the callback argument changed. The remembered lambda is
            // rebuilt when either the activity or the callback changes, so it never holds an old
            // one.
            boolean invalid = section.changedInstance(activity) | (dirty & 0xe) == 4;
            Object countSource = section.rememberedValue();
            // On first composition the remembered slot is empty and the lambda is built
            // regardless.
            if (invalid || countSource == ComposerSentinels.EMPTY) {
                ActionLambda2 lambda = new ActionLambda2((byte) 28);
                countSource = lambda;
                lambda.activity = activity;
                lambda.callback = text;
                VarHandle.storeStoreFence();
                section.updateRememberedValue(countSource);
            }
            EffectRunner.bindCallback(activity, (Callback) countSource, section);
            ThemeLocals.applyTheme(Palette.of(0L, 0L, 0L, 0L, -1), null, null, section, 3072);
        } else {
            section.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = section.endRestartGroup();
        if (endRestartedGroup != null) {
            UpdateLambda updateLambda = new UpdateLambda((byte) 8);
            updateLambda.callback = text;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = updateLambda;
        }
    }

    public static final void showTitleText(String text, Composer path, int actions) {
        path.startGroup(339886035);
        int dirty = actions | (path.changed(text) ? 4 : 2);
        if (path.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors second = ((LocalTheme) path.consume(ThemeLocals.localTheme)).colors;
            CornerShape shape = Corners.DEFAULT;
            long backgroundStroked = second.background;
            Modifier2 circle = Sizing.size(EmptyModifier.INSTANCE, 32.0F);
            ContentRow lambda = new ContentRow((byte) 28);
            lambda.text = text;
            VarHandle.storeStoreFence();
            CardComponents.Surface(circle, shape, backgroundStroked, 0L, 0.0F, 0.0F, ComposableLambdas.composableLambda(1754017326, lambda, path), path, 12_582_918, 120);
        } else {
            path.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = path.endRestartGroup();
        if (endRestartedGroup != null) {
            ContentRow lambda2 = new ContentRow((byte) 29);
            lambda2.text = text;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = lambda2;
        }
    }

    public static final void showActivityBanner(Activity modifier, boolean action, Modifier2 colors, Composer enabled, int second) {
        enabled.startGroup(-329903437);
        int dirty = second | (enabled.changedInstance(modifier) ? 4 : 2) | (enabled.changed(action) ? 32 : 16) | (enabled.changed(colors) ? 256 : 128);
        // Three argument slots; 146 = 2 + 16 + 128 means all three are unchanged.
        if (enabled.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context activity = (Context) enabled.consume(ContextLocals.LocalContext);
            AppColors second2 = ((LocalTheme) enabled.consume(ThemeLocals.localTheme)).colors;
            CornerShape shape = Corners.rounded(24.0F);
            long background28 = second2.surfaceVariant;
            // The caller's modifier comes first and the fill is appended after it.
            Modifier2 circle = colors.then(Sizing.FILL);
            ScreenContentLambda lambda = new ScreenContentLambda((byte) 2);
            lambda.colors = second2;
            lambda.text = modifier;
            lambda.file = action;
            lambda.container = activity;
            VarHandle.storeStoreFence();
            CardComponents.Surface(circle, shape, background28, 0L, 0.0F, 0.0F, ComposableLambdas.composableLambda(301305912, lambda, enabled), enabled, 12_582_912 /* 0xC00000 */, 120);
        } else {
            enabled.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = enabled.endRestartGroup();
        if (endRestartedGroup != null) {
            ActivityBannerLambda lambda2 = new ActivityBannerLambda((byte) 1);
            lambda2.text = modifier;
            lambda2.file = action;
            lambda2.container = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = lambda2;
        }
    }

    public static final void showLabeledButton(int text, String icon, Function0 size, Function0 topPadding, Composer options, int actions, int defaultMask) {
        options.startGroup(1143396783);
        // The size argument's change state is computed only if the caller left its slot bits
        // (0x180) at zero; otherwise the caller's value is used as given.
        int dirty = (options.changed(text) ? 4 : 2) | actions | (options.changed(icon) ? 32 : 16);
        if ((actions & 0x180) == 0) {
            dirty |= options.changedInstance(size) ? 256 : 128;
        }
        // Bit 8 of the defaults mask: the click handler was left out
        int onClickDefault = defaultMask & 8;
        int dirty2;
        Function0 value;
        if (onClickDefault != 0) {
            // 0xc00 marks the click argument as unchanged (1024 survives the 0x400 mask), so an
            // omitted handler never forces this body to run.
            dirty2 = dirty | 0xc00;
            value = topPadding;
        } else {
            value = topPadding;
            dirty2 = dirty | (options.changedInstance(topPadding) ? 2048 : 1024);
        }
        // Mask 0x493 covers the force bit and four argument slots. 1170 = 2 + 16 + 128 + 1024
        // means all four are unchanged.
        if (options.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            if (onClickDefault != 0) {
                // The default for the click handler is no handler, which makes the button
                // non-clickable.
                value = null;
            }
            AppColors second = ((LocalTheme) options.consume(ThemeLocals.localTheme)).colors;
            CornerShape rounded = Corners.rounded(8.0F);
            long container = second.container;
            long content = second.content;
            Modifier2 base = EmptyModifier.INSTANCE;
            // Without a handler only the 32 size is applied and no clickable surface is added.
            Modifier2 circle = Sizing.size(base, 32.0F).then(value != null ? ControlPanel.clickableSurface(base, false, null, Interactions.of(0), value, 11) : base);
            LabeledButtonLambda lambda = new LabeledButtonLambda((byte) 6);
            lambda.action = size;
            lambda.iconId = text;
            lambda.label = icon;
            VarHandle.storeStoreFence();
            CardComponents.Surface(circle, rounded, container, content, 0.0F, 0.0F, ComposableLambdas.composableLambda(-863567308, lambda, options), options, 12_582_912 /* 0xC00000 */, 112);
        } else {
            options.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = options.endRestartGroup();
        if (endRestartedGroup != null) {
            LabeledButtonUpdate labeledButtonUpdate = new LabeledButtonUpdate();
            labeledButtonUpdate.iconId = text;
            labeledButtonUpdate.label = icon;
            labeledButtonUpdate.action = size;
            // This stores null when the default was applied, so a restart sees the same handler
            // this pass used.
            labeledButtonUpdate.onClick = value;
            // Only the low 16 bits of the change flags and the low 8 bits of the defaults mask
            // survive these casts.
            labeledButtonUpdate.changedFlags = (short) actions;
            labeledButtonUpdate.defaultFlags = (byte) defaultMask;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = labeledButtonUpdate;
        }
    }

    public static final void showSwitchRow(float label, Function0 icon, Modifier2 topOffset, Composer options, int size) {
        options.startGroup(1846044309);
        int dirty = size | (options.changed(label) ? 4 : 2) | (options.changedInstance(icon) ? 32 : 16) | (options.changed(topOffset) ? 256 : 128);
        if (options.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedValue = options.rememberedValue();
            // The switch state is created once at 0 and kept across recompositions.
            if (rememberedValue == ComposerSentinels.EMPTY) {
                rememberedValue = new StateBits(0);
                options.updateRememberedValue(rememberedValue);
            }
            StateBits switchState4 = (StateBits) rememberedValue;
            // The state value is scaled by 180, so 0.5 becomes 90.
            SwitchColors thumbColor = Switches.rememberSwitchColors(switchState4.getValue() * 180.0F, ((LocalTheme) options.consume(ThemeLocals.localTheme)).palette.current(), "switch", options);
            String label2 = Failures.stringResource(2131427690, options);
            IntrinsicMeasurePolicy currentComponent = Layouts.boxMeasurePolicy(MotionPhotoTools.TopStart, false);
            int keyHash = Long.hashCode(options.compositeKeyHash);
            LocalMap localMap = options.currentCompositionLocalScope();
            Modifier2 topPadding = CameraSupport.composeModifierRemembered(options, topOffset);
            options.startNode();
            if (options.inserting) {
                options.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                options.useNode();
            }
            Failures.set(MotionPhotoTools.SET_MEASURE_POLICY, options, currentComponent);
            Failures.set(MotionPhotoTools.SET_LOCALS, options, localMap);
            Integer keyHashValue = keyHash;
            Failures.set(MotionPhotoTools.SET_KEY_HASH, options, keyHashValue);
            Failures.endNode(options);
            Failures.set(MotionPhotoTools.SET_MODIFIER, options, topPadding);
            DrawState rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, options);
            ContentLambda lambda = new ContentLambda((byte) 9);
            lambda.label = label2;
            VarHandle.storeStoreFence();
            PointerState lambda2 = ComposableLambdas.composableLambda(-1394034950, lambda, options);
            DrawOptions rememberDrawOptions = Tooltips.rememberDrawOptions(options);
            SwitchLambda lambda3 = new SwitchLambda((byte) 1);
            lambda3.payload = icon;
            lambda3.state = switchState4;
            lambda3.label = label2;
            lambda3.amount = label;
            lambda3.handler = thumbColor;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdas.composableLambda(1915513618, lambda3, options), options, 100663344 /* 0x6000030 */, 248);
            options.endGroup(true);
        } else {
            options.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = options.endRestartGroup();
        if (endRestartedGroup != null) {
            SwitchRowLambda lambda4 = new SwitchRowLambda((byte) 2);
            lambda4.text = label;
            lambda4.file = icon;
            lambda4.container = topOffset;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = lambda4;
        }
    }

    public static final void showBadgeRow(CoverEntry entry, float actions, Function0 size, Float items, Modifier2 modifier, Callback colors, Composer icon, int flags) {
        icon.startGroup(153906613);
        int dirty = flags | (icon.changedInstance(entry) ? 4 : 2) | (icon.changed(actions) ? 32 : 16) | (icon.changedInstance(size) ? 256 : 128) | (icon.changed(items) ? 2048 : 1024)
                | (icon.changed(modifier) ? 16384 : 8192) | (icon.changedInstance(colors) ? 131072 : 65536);
        // Six argument slots; 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536 means all six are
        // unchanged.
        if (icon.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            CompositionKey themeKey = ThemeLocals.localTheme;
            AppColors appColors = ((LocalTheme) icon.consume(themeKey)).colors;
            String str3 = Failures.stringResource(2131427681, icon);
            BoxAlignment topStart = MotionPhotoTools.TopStart;
            IntrinsicMeasurePolicy currentComponent = Layouts.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(icon.compositeKeyHash);
            LocalMap localMap = icon.currentCompositionLocalScope();
            Modifier2 topPadding = CameraSupport.composeModifierRemembered(icon, modifier);
            icon.startNode();
            boolean inserting = icon.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                icon.createNode(constructor);
            } else {
                icon.useNode();
            }
            SlotKey setMeasurePolicy = MotionPhotoTools.SET_MEASURE_POLICY;
            Failures.set(setMeasurePolicy, icon, currentComponent);
            SlotKey setLocals = MotionPhotoTools.SET_LOCALS;
            Failures.set(setLocals, icon, localMap);
            Integer keyHashValue = keyHash;
            SlotKey setKeyHash = MotionPhotoTools.SET_KEY_HASH;
            Failures.set(setKeyHash, icon, keyHashValue);
            Failures.endNode(icon);
            SlotKey setModifier = MotionPhotoTools.SET_MODIFIER;
            Failures.set(setModifier, icon, topPadding);
            DrawState rememberStateHolder2 = SerializerUtils.rememberStateHolder(1, icon);
            ContentLambda lambda = new ContentLambda((byte) 10);
            lambda.label = str3;
            VarHandle.storeStoreFence();
            PointerState lambda2 = ComposableLambdas.composableLambda(1886475290, lambda, icon);
            DrawOptions rememberDrawOptions = Tooltips.rememberDrawOptions(icon);
            SwitchLambda lambda3 = new SwitchLambda((byte) 0);
            lambda3.payload = appColors;
            lambda3.state = entry;
            lambda3.handler = colors;
            lambda3.label = str3;
            lambda3.amount = actions;
            VarHandle.storeStoreFence();
            Tooltips.Layout(rememberStateHolder2, lambda2, rememberDrawOptions, null, false, ComposableLambdas.composableLambda(1337579570, lambda3, icon), icon, 100663344 /* 0x6000030 */, 248);
            int count;
            // A null entry counts as 0, so no count box is drawn for it.
            if (entry != null) {
                count = entry.count;
            } else {
                count = 0;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            BoxScope scope = BoxScope.INSTANCE;
            // The count box appears only for two or more items; 0 or 1 shows nothing. Each branch
            // opens its own keyed group, and the empty groups keep the group structure the same on
            // both paths.
            if (count > 1) {
                icon.startReplaceGroup(-1503330209);
                Modifier2 background = SerializerUtils.sized(Paddings.padding(SettingsItem.background(Offsets.offset(scope.align(base, MotionPhotoTools.BottomEnd), 8.0F, 6.0F), appColors.container, Corners.DEFAULT), 5.0F, 1.0F), actions);
                HorizontalAlignment centerHorizontal = MotionPhotoTools.CenterHorizontal;
                AlignedPolicy align = Alignments.align(Objects2.spacedBy(2.0F), centerHorizontal, icon, 54);
                int keyHash1 = Long.hashCode(icon.compositeKeyHash);
                LocalMap localMap1 = icon.currentCompositionLocalScope();
                Modifier2 topPadding2 = CameraSupport.composeModifierRemembered(icon, background);
                icon.startNode();
                if (icon.inserting) {
                    icon.createNode(constructor);
                } else {
                    icon.useNode();
                }
                Failures.set(setMeasurePolicy, icon, align);
                Failures.set(setLocals, icon, localMap1);
                KeyHashes.updateKeyHash(keyHash1, icon, setKeyHash, icon);
                Failures.set(setModifier, icon, topPadding2);
                IconPainter painter = CameraSupport.loadVectorPainter(2130968583, icon, 0);
                long content49 = appColors.content;
                TintedIconDrawer.drawIcon(painter, null, Sizing.padded(base, 12.0F), content49, icon, 440, 0);
                Texts.basicText(String.valueOf(count), null, appColors.content, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((LocalTheme) icon.consume(themeKey)).typography.body,
                        icon, 0, 0, 131066);
                // The first call closes the count box node; the second closes its replace group.
                icon.endGroup(true);
                icon.endGroup(false);
            } else {
                icon.startReplaceGroup(-1502716781);
                icon.endGroup(false);
            }
            // The supplier is invoked each time this body runs. Only a positive result draws the
            // top-end badge; 0 or negative draws nothing.
            int intValue = ((Number) size.invoke()).intValue();
            if (intValue > 0) {
                icon.startReplaceGroup(-1502505516);
                Modifier2 circle = SettingsItem.background(Sizing.padded(Offsets.offset(scope.align(base, MotionPhotoTools.TopEnd), 8.0F, -8.0F), 26.0F), appColors.surface, Corners.DEFAULT);
                IntrinsicMeasurePolicy currentComponent2 = Layouts.boxMeasurePolicy(MotionPhotoTools.Center, false);
                int keyHash2 = Long.hashCode(icon.compositeKeyHash);
                LocalMap localMap2 = icon.currentCompositionLocalScope();
                Modifier2 topPadding3 = CameraSupport.composeModifierRemembered(icon, circle);
                icon.startNode();
                if (icon.inserting) {
                    icon.createNode(constructor);
                } else {
                    icon.useNode();
                }
                Failures.set(setMeasurePolicy, icon, currentComponent2);
                Failures.set(setLocals, icon, localMap2);
                KeyHashes.updateKeyHash(keyHash2, icon, setKeyHash, icon);
                Failures.set(setModifier, icon, topPadding3);
                // A null value draws the plain icon; otherwise the icon is tinted using that
                // value.
                if (items != null) {
                    icon.startReplaceGroup(332926059);
                    // Bits 0x1c00 are the slot for items, and 2048 means it changed. The
                    // remembered runnable is rebuilt then, so it never keeps an old value.
                    boolean itemsChanged = (dirty & 0x1c00) == 2048;
                    Object rememberedValue4 = icon.rememberedValue();
                    if (itemsChanged || rememberedValue4 == ComposerSentinels.EMPTY) {
                        BadgeRunnable progress = new BadgeRunnable((byte) 2);
                        rememberedValue4 = progress;
                        progress.value = items;
                        VarHandle.storeStoreFence();
                        icon.updateRememberedValue(rememberedValue4);
                    }
                    IconFactory.tinted((Function0) rememberedValue4, Sizing.padded(base, 20.0F), 0L, 0L, null, null, 0.0F, null, 0.0F, 0.0F, icon, 48, 1020);
                    icon.endGroup(false);
                } else {
                    icon.startReplaceGroup(332929429);
                    IconFactory.plain(Sizing.padded(base, 20.0F), 0L, 0L, null, null, 0.0F, 0.0F, 0.0F, 0.0F, icon, 6, 510);
                    icon.endGroup(false);
                }
                icon.endGroup(true);
                // The number badge is placed at the top-start corner, pulled 6 outward on both
                // axes.
                Modifier2 corner = Offsets.offset(scope.align(base, topStart), -6.0F, -6.0F);
                long accent = appColors.accent;
                long onAccent = appColors.onAccent;
                BadgeCount badgeCount = new BadgeCount();
                badgeCount.count = intValue;
                VarHandle.storeStoreFence();
                SettingsItem.badge(corner, accent, onAccent, ComposableLambdas.composableLambda(304297488, badgeCount, icon), icon, 3072, 0);
                icon.endGroup(false);
            } else {
                icon.startReplaceGroup(-1501860685);
                icon.endGroup(false);
            }
            // This closes the outer box node opened at the start of the body.
            icon.endGroup(true);
        } else {
            icon.skipToGroupEnd();
        }
        InputTracker endRestartedGroup = icon.endRestartGroup();
        if (endRestartedGroup != null) {
            CoverBadgeState entry2 = new CoverBadgeState();
            entry2.text = entry;
            entry2.file = actions;
            entry2.container = size;
            entry2.progress = items;
            entry2.modifier = modifier;
            entry2.callback = colors;
            VarHandle.storeStoreFence();
            endRestartedGroup.listener = entry2;
        }
    }
}
