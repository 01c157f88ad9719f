package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * One class serves several lambdas. arity picks the body and p0..p2 are cast to that body's types,
 * so a mismatched call throws ClassCastException. content must be set before invoke; any arity
 * above 3 runs the layout body.
 */
public final class ComposeLambda implements Function3 {
    public MutableState content;
    public final byte arity;

    public ComposeLambda(byte arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        final Unit DU = Unit.INSTANCE;

        switch (arity) {
            case 0: {
                ComposableFunctionHolder $this$SettingListCategory = (ComposableFunctionHolder) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                // Throws NullPointerException on a null receiver; the result is otherwise unused.
                $this$SettingListCategory.getClass();
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps
                // what was composed before.
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    String title = CommonUtils.stringResource(2131427612, $composer);
                    TextStyleSpec textStyle = ((AppTheme) $composer.consume(ThemeLocals.localTheme)).typography.body;
                    long color = ((AppTheme) $composer.consume(ThemeLocals.localTheme)).colors.textColor;
                    TextComposable.text(
                            title,
                            MathUtils.paddingSymmetric(Modifier.Companion, 6.0f, 0.0f, 2),
                            color,
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            textStyle,
                            $composer,
                            0b110000,
                            0,
                            131064
                    );
                    List devices = (List) content.getValue();
                    if (devices == null) {
                        // The null and non-null branches open groups with different keys and each
                        // closes its own, so switching between them is not mistaken for the same
                        // content.
                        $composer.startReplaceGroup(1265532539);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1265532540);
                        ListContentLambda listContent = new ListContentLambda((byte) 0);
                        listContent.items = devices;
                        VarHandle.storeStoreFence();
                        ColumnLayout.column(
                                null,
                                ComposeHelpers.rememberLambda(487920648, listContent, $composer),
                                $composer,
                                48,
                                1
                        );
                        $composer.endReplaceGroup();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return DU;
            }

            case 1: {
                ComposableFunctionHolder $this$SettingListCategory = (ComposableFunctionHolder) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                $this$SettingListCategory.getClass();
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    SettingsItem.header(CommonUtils.stringResource(2131427659, $composer), $composer, 0);
                    SettingsItem.description(CommonUtils.stringResource(2131427402, $composer), $composer, 0);
                    String title = CommonUtils.stringResource(2131427348, $composer);
                    boolean dependencyChanged = $composer.changed(content);
                    // The action is rebuilt only when content changed or nothing was remembered
                    // yet; otherwise the same instance is reused across recompositions.
                    Object value = $composer.rememberedValue();
                    if (dependencyChanged || value == Composer.Companion.getEmpty()) {
                        StateAction stateAction = new StateAction((byte) 2);
                        value = stateAction;
                        stateAction.state = content;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(value);
                    }
                    Modifier paddingVertical = MathUtils.paddingEach(
                            Modifier.Companion,
                            0.0f,
                            8.0f,
                            0.0f,
                            0.0f,
                            13
                    );
                    SettingsItem.action(
                            title,
                            (Function0) value,
                            paddingVertical,
                            false,
                            $composer,
                            0b110000000000
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return DU;
            }

            case 2: {
                ItemState $this$item = (ItemState) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                // When bits 1-2 are both clear the caller passed no change info, so it is computed
                // here: 0b100 if $this$item changed, 0b010 if not.
                if ((realIndex & 0b110) == 0) {
                    realIndex |= $composer.changed($this$item) ? 0b0100 : 2;
                }

                if ($composer.shouldExecute((realIndex & 0b10011) != 0b10010, realIndex & 1)) {
                    List element = (List) content.getValue();
                    // True only for the computed "changed" pattern. For example, realIndex 0 with
                    // a changed item becomes 0b100, and the predicate is rebuilt for the new
                    // scope.
                    boolean item = (realIndex & 0b1110) == 0b0100;
                    Object value = $composer.rememberedValue();
                    if (item || value == Composer.Companion.getEmpty()) {
                        ItemPredicate lastRecipe = new ItemPredicate((byte) 9);
                        value = lastRecipe;
                        lastRecipe.scope = $this$item;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(value);
                    }
                    Function1 callback = (Function1) value;

                    // Resumed as soon as any element matches the predicate
                    boolean anyMatch = false;
                    // Both paths stop at the first match. An empty list leaves anyMatch false, so
                    // the owner stays CREATED.
                    if (element instanceof RandomAccess) {
                        int size = element.size();
                        for (int index = 0; index < size; index++) {
                            if ((Boolean) callback.invoke(element.get(index))) {
                                anyMatch = true;
                                break;
                            }
                        }
                    } else if (element == null || !element.isEmpty()) {
                        Iterator iterator = element.iterator();
                        while (iterator.hasNext()) {
                            if ((Boolean) callback.invoke(iterator.next())) {
                                anyMatch = true;
                                break;
                            }
                        }
                    }
                    // Content provided below sees this owner, RESUMED only while some list element
                    // matches this item.
                    LifecycleState via = anyMatch ? LifecycleState.RESUMED : LifecycleState.CREATED;
                    LifecycleHolder coil = LifecycleUtils.rememberOwner(via, $composer);
                    ProvidedLocal provides = LifecycleLocals.localOwner.provides(coil);
                    ItemContentLambda lambda = new ItemContentLambda((byte) 0);
                    lambda.scope = $this$item;
                    VarHandle.storeStoreFence();
                    ComposeHelpers.provideLocal(
                            provides,
                            ComposeHelpers.rememberLambda(-1713684244, lambda, $composer),
                            $composer,
                            56
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return DU;
            }

            case 3: {
                ComposableFunctionHolder $this$SettingListCategory = (ComposableFunctionHolder) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                $this$SettingListCategory.getClass();
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    Modifier padding = CommonUtils.fillMaxWidth(Modifier.Companion);
                    RowPolicy rowPolicy = RowLayout.measurePolicy(
                            Objects2.spacedBy(2.0f),
                            MotionPhotoTools.alignTop,
                            $composer,
                            6
                    );
                    // The long compound key hash is folded to an int for the node's key-hash
                    // setter.
                    int arrangement = Long.hashCode($composer.getCompositeKeyHashCode());
                    Object measurePolicy = $composer.getCurrentCompositionLocalMap();
                    Modifier this_$iv = CameraSupport.materialize($composer, padding);
                    UiNodes.factory.getClass();
                    // The node opened here must be closed by end(true) after both buttons, or the
                    // group structure is unbalanced.
                    $composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and only its properties are set again.
                    if ($composer.getInserting()) {
                        $composer.createNode(LayoutNodes.constructor);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtils.set(MotionPhotoTools.setMeasurePolicy, $composer, rowPolicy);
                    CommonUtils.set(MotionPhotoTools.setLocals, $composer, measurePolicy);
                    CommonUtils.set(MotionPhotoTools.setKeyHash, $composer, Integer.valueOf(arrangement));
                    CommonUtils.updateNode($composer);
                    CommonUtils.set(MotionPhotoTools.setModifier, $composer, this_$iv);

                    // Items 0 and 1 of a group of 2.
                    ComposeScope text = SettingsItem.itemShape(0, 2, 0b0110110, $composer);
                    String title = CommonUtils.stringResource(2131427669, $composer);
                    // The two buttons take opposite values of the same state, so exactly one of
                    // them is enabled at a time.
                    boolean enabled = !((Boolean) content.getValue());
                    boolean preference = $composer.changed(content);
                    Object value = $composer.rememberedValue();
                    if (preference || value == Composer.Companion.getEmpty()) {
                        StateAction codeblockTheme = new StateAction((byte) 28);
                        value = codeblockTheme;
                        codeblockTheme.state = content;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(value);
                    }
                    SettingsItem.choiceButton(
                            text,
                            title,
                            enabled,
                            (Function0) value,
                            CommonUtils.stringResource(2131427405, $composer),
                            $composer,
                            0,
                            0
                    );

                    ComposeScope text1 = SettingsItem.itemShape(1, 2, 0b0110110, $composer);
                    String title1 = CommonUtils.stringResource(2131427654, $composer);
                    boolean enabled1 = (Boolean) content.getValue();
                    boolean preference2 = $composer.changed(content);
                    Object value2 = $composer.rememberedValue();
                    if (preference2 || value2 == Composer.Companion.getEmpty()) {
                        Action2 aLanguage = new Action2((byte) 1);
                        value2 = aLanguage;
                        aLanguage.state = content;
                        VarHandle.storeStoreFence();
                        $composer.updateRememberedValue(value2);
                    }
                    SettingsItem.choiceButton(
                            text1,
                            title1,
                            enabled1,
                            (Function0) value2,
                            CommonUtils.stringResource(2131427391, $composer),
                            $composer,
                            0,
                            0
                    );
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return DU;
            }

            default: {
                MeasureContext $this$layout = (MeasureContext) p0;
                Measurer measurable = (Measurer) p1;
                SizeConstraints constraints = (SizeConstraints) p2;

                long j2;
                // When content is true, the constraints are copied with their maximum width as the
                // first value; otherwise 0 is passed there.
                if ((Boolean) content.getValue()) {
                    long value = constraints.value;
                    j2 = SizeConstraints.copy(value, SizeConstraints.maxWidth(value), 0, 0, 0, 14);
                } else {
                    j2 = SizeConstraints.copy(constraints.value, 0, 0, 0, 0, 14);
                }

                PlacedItem placeable2 = measurable.measure(j2);
                int width = placeable2.width;
                int height = placeable2.height;

                Lambda2 lambda = new Lambda2((byte) 14);
                lambda.target = placeable2;
                VarHandle.storeStoreFence();
                // The layout takes the child's measured size, and the placement lambda holds that
                // placeable.
                return $this$layout.layout(width, height, EmptyMap.INSTANCE, lambda);
            }
        }
    }
}
