/*
 * Builds the Compose content for settings-list categories: one Function3 whose arity byte picks
 * the body that runs when it is invoked with a ColumnScope, a Composer and an int of change flags.
 * Each body first asks the composer whether it must run and otherwise skips to the end of its
 * group. Every body reads the shared content state: body 0 shows a title and, when the state holds
 * a list, a column of its items; body 1 shows a header, a description and an action; body 3 emits
 * a row node with two choice buttons. Any other arity throws IllegalArgumentException.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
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
 * so a mismatched call throws ClassCastException. content must be set before invoke. Arity 2 and
 * the layout body (any arity above 3) are in ComposeLambdaBodies.
 */
public final class ComposeLambda implements Function3 {
    /**
     * Shared state that every body reads, with a type that depends on arity: a List or null for 0,
     * a Boolean for 3 (a null there fails on unboxing), and for 1 it is only handed to the
     * remembered callback.
     */
    public MutableState content;
    /**
     * Fixed at construction; it alone selects the switch branch, so one instance always runs the
     * same body.
     */
    public final byte arity;

    public ComposeLambda(byte arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The value returned by every branch that does not throw.
        final Unit DU = Unit.INSTANCE;

        switch (arity) {
            case 0: {
                ColumnScope $this$SettingListCategory = (ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                // Dereferences the scope so a null receiver fails here instead of further down.
                $this$SettingListCategory.getClass();
                // The first argument is false only when bit 4 of the flags is set and bit 0 is
                // clear, e.g. 16 & 17 = 16; then the composer may skip. With 17 it is 17, so the
                // body runs.
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    String title = ComposeHelpers.getString(2131427612, $composer);
                    // The theme is read from the same composition local twice, once for the body
                    // text style and once for the content colour.
                    TextStyle textStyle = ((LocalTheme) $composer.consume(ThemeLocals.localTheme)).typography.body;
                    long color = ((LocalTheme) $composer.consume(ThemeLocals.localTheme)).colors.content;
                    Texts.basicText(
                            title,
                            MathUtils.padding(Modifier.Companion, 6.0f, 0.0f, 2),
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
                    // The null and non-null paths use replace groups with different keys, so the
                    // slot table stays consistent when the state switches between them.
                    List devices = (List) content.getValue();
                    if (devices == null) {
                        $composer.startReplaceGroup(1265532539);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1265532540);
                        // A new list lambda is built on each run and given the current devices;
                        // the remembered wrapper below takes it as its new body.
                        ListContentLambda listContent = new ListContentLambda((byte) 0);
                        listContent.items = devices;
                        // Orders the write of items before the lambda is handed to another object.
                        VarHandle.storeStoreFence();
                        ColumnLayout.column(
                                null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(487920648, true, listContent, $composer, 0),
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
                ColumnScope $this$SettingListCategory = (ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                $this$SettingListCategory.getClass();
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    SettingsItem.header(ComposeHelpers.getString(2131427659, $composer), $composer, 0);
                    SettingsItem.description(ComposeHelpers.getString(2131427402, $composer), $composer, 0);
                    String title = ComposeHelpers.getString(2131427348, $composer);
                    // True when content is not the object recorded in this slot on the last run,
                    // so the callback is rebuilt around the new state.
                    boolean dependencyChanged = $composer.changed(content);
                    Object value = $composer.rememberedValue();
                    // The empty marker means this is the first run, so there is nothing to reuse
                    // yet.
                    if (dependencyChanged || value == Composer.Companion.getEmpty()) {
                        StateAction stateAction = new StateAction((byte) 2);
                        value = stateAction;
                        stateAction.state = content;
                        VarHandle.storeStoreFence();
                        // Stores the callback so later runs pass the same instance while content
                        // is unchanged.
                        $composer.updateRememberedValue(value);
                    }
                    Modifier paddingVertical = MathUtils.padding(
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

            case 3: {
                ColumnScope $this$SettingListCategory = (ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                $this$SettingListCategory.getClass();
                if ($composer.shouldExecute((realIndex & 0b10001) != 0b10000, realIndex & 1)) {
                    Modifier padding = ComposeHelpers.fullWidth(Modifier.Companion);
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(
                            Objects2.spacedBy(2.0f),
                            Alignment.Companion.getTop(),
                            $composer,
                            6
                    );
                    // Folds the composer's long composite key hash into an int for the node.
                    int arrangement = Long.hashCode($composer.getCompositeKeyHashCode());
                    // The current composition locals, which are applied to the node below.
                    CompositionLocalMap measurePolicy = $composer.getCurrentCompositionLocalMap();
                    Modifier this_$iv = CameraSupport.composeModifierRemembered($composer, padding);
                    ComposeUiNode.Companion.getClass();
                    // Opens a node that must be closed by endNode at the end of this branch. When
                    // inserting, the first time, a new node is created, otherwise the existing one
                    // is reused.
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        $composer.useNode();
                    }
                    // Applies the measure policy, the locals, the key hash and the modifier to the
                    // node in this order.
                    ComposeHelpers.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, rowPolicy);
                    ComposeHelpers.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, measurePolicy);
                    ComposeHelpers.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(arrangement));
                    ComposeHelpers.syncKeyHash($composer);
                    ComposeHelpers.set(ComposeUiNode.Companion.getSetModifier(), $composer, this_$iv);

                    // First of two item shapes; the second call passes 1 where this one passes 0.
                    Shape text = SettingsItem.itemShape(0, 2, $composer, 0b0110110);
                    String title = ComposeHelpers.getString(2131427669, $composer);
                    // The first button is enabled when the stored Boolean is false and the second
                    // when it is true, so exactly one of them is enabled at a time.
                    boolean enabled = !((Boolean) content.getValue());
                    // Each changed call compares content against its own slot, so the two
                    // callbacks are remembered and rebuilt on their own.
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
                            ComposeHelpers.getString(2131427405, $composer),
                            $composer,
                            0,
                            0
                    );

                    Shape text1 = SettingsItem.itemShape(1, 2, $composer, 0b0110110);
                    String title1 = ComposeHelpers.getString(2131427654, $composer);
                    // The second button reads the same Boolean without negating it.
                    boolean enabled1 = (Boolean) content.getValue();
                    boolean preference2 = $composer.changed(content);
                    Object value2 = $composer.rememberedValue();
                    if (preference2 || value2 == Composer.Companion.getEmpty()) {
                        // A different callback type from the first button, remembered in the next
                        // slot.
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
                            ComposeHelpers.getString(2131427391, $composer),
                            $composer,
                            0,
                            0
                    );
                    // Closes the node that was opened by startReusableNode.
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return DU;
            }

            default:
                // Case 2 (an item's lifecycle) and the layout body live in ComposeLambdaBodies.
                throw new IllegalArgumentException("ComposeLambda " + arity + " is in ComposeLambdaBodies");
        }
    }
}
