/*
 * Composable code that walks the ranges of a LaunchCallback's text and composes a remembered
 * content lambda for every non-empty range. For ranges whose item has styles, it also keeps
 * per-range state, launches an effect, and passes state bits plus style values to composeWithArgs.
 * composeWithArgs turns a callback and its argument array into a key list and remembers a
 * ProvidedValue that is rebuilt whenever a key changes. Both methods follow the restart-group
 * protocol: they compute dirty bits, may skip when nothing changed, and register an update lambda
 * so the composer can call them again. Remembered slots are read by position, so the order of
 * rememberedValue calls in each group must stay fixed.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemListComposer {

    public Theme2 theme;
    public LaunchCallback text;
    public StyleProvider styleProvider;

    /**
     * Trims a range to the store's last offset. With maxIndex 12, a range 5..20 becomes 5..12 and
     * 5..9 stays 5..9, while a range starting at 12 or later yields null. The remaining fields
     * come from ItemRange.copy with the given mask.
     */
    public static ItemRange clampToLimit(ItemRange range, ItemContext context) {
        ItemStore source = context.store;
        int maxIndex = source.offsetAt(source.count - 1, false);

        if (range.start < maxIndex) {
            return ItemRange.copy(range, null, Math.min(range.end, maxIndex), 11);
        }

        return null;
    }

    public final void composeItems(int changed, Composer composer) {
        composer.startRestartGroup(1154651354);

        int dirty = changed;
        // Value 4 marks this as a changed instance and 2 as unchanged. Shifted left by 6 later,
        // these become the 256 or 128 that composeWithArgs uses for this.
        int thisChanged = composer.changedInstance(this) ? 4 : 2;
        dirty |= thisChanged;

        // When this is unchanged and changed adds no low bits, dirty & 3 is 2, and the composer
        // may skip the body unless dirty & 1 forces it.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Read once and captured by every range's content lambda.
            LayoutCoordinates coordinates = (LayoutCoordinates) composer.consume(CompositionLocals.localLayoutCoordinates);

            LaunchCallback text = this.text;
            List<ItemRange> records = text.rangesUpTo(
                    text.text.length()
            );

            for (ItemRange range : records) {
                int start = range.start;
                Object source = range.item;
                // Empty ranges still open and close a group under their own key, so each range
                // contributes a group in both branches.
                if (start != range.end) {
                    composer.startReplaceGroup(725516538);

                    // The holder is created on the first composition of this slot and reused
                    // afterwards.
                    Object remembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();

                    if (remembered == empty) {
                        remembered = ScreenKt.createHolder();
                        composer.updateRememberedValue(remembered);
                    }

                    ItemHolder holder = (ItemHolder) remembered;

                    ItemLambda lambda = new ItemLambda(
                            (byte) 6
                    );
                    // The fields are filled before the fence and before the call that publishes
                    // the lambda.
                    lambda.first = this;
                    lambda.second = range;
                    lambda.third = holder;
                    lambda.fourth = coordinates;

                    VarHandle.storeStoreFence();

                    // Remembered under a fixed key so the composer can keep one wrapper across
                    // recompositions; it is invoked at once inside its own group.
                    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1731209863, true, lambda, composer, 0);

                    composer.startReplaceGroup(727333386);

                    content.invoke(composer, 6);

                    composer.endReplaceGroup();

                    ItemSource2 itemSource = (ItemSource2) source;
                    ItemFlags flags = itemSource.getStyles();

                    // Only items whose styles hold at least one of the four values get the extra
                    // state, effect and arguments. Otherwise an empty group with a different key
                    // takes the place of that work.
                    if (flags != null && (flags.primary != null || flags.secondary != null || flags.tertiary != null || flags.quaternary != null)) {
                        composer.startReplaceGroup(727506335);

                        Object rememberedState = composer.rememberedValue();

                        // The state starts with all bits clear and shares the holder that the
                        // content lambda uses.
                        if (rememberedState == empty) {
                            ItemState state = new ItemState();
                            state.holder = holder;
                            state.bits = new StateBits(0);

                            VarHandle.storeStoreFence();

                            rememberedState = state;
                            composer.updateRememberedValue(rememberedState);
                        }

                        ItemState state = (ItemState) rememberedState;

                        boolean stateChanged = composer.changedInstance(state);
                        Object effect = composer.rememberedValue();

                        // The effect lambda is rebuilt on first composition or when the state
                        // instance changes, and is launched with Unit as its key.
                        if (stateChanged | (effect == empty)) {
                            effect = new EffectLambda(state, null, (byte) 11);
                            composer.updateRememberedValue(effect);
                        }

                        EffectRunner.launch(
                                (Function2) effect, composer, Unit.INSTANCE
                        );

                        StateBits bits = state.bits;

                        StateBits bits1 = state.bits;

                        // Bits are tested in the order 2, 1, 4; for a bits value of 5 this gives
                        // false, true, true.
                        Boolean bit2Set = (bits.get() & 2) != 0;

                        Boolean bit1Set = (bits1.get() & 1) != 0;

                        Boolean bit4Set = (bits1.get() & 4) != 0;
                        // getStyles is called again for each value, and each call is guarded for
                        // null separately.
                        ItemFlags flags0 = itemSource.getStyles();

                        ItemValue value0 = flags0 != null ? flags0.primary : null;

                        ItemFlags flags1 = itemSource.getStyles();
                        ItemValue value1 = flags1 != null ? flags1.secondary : null;

                        ItemFlags flags2 = itemSource.getStyles();
                        ItemValue value2 = flags2 != null ? flags2.tertiary : null;

                        ItemFlags flags3 = itemSource.getStyles();
                        ItemValue value3 = flags3 != null ? flags3.quaternary : null;

                        // Seven elements in a fixed order, three booleans followed by the four
                        // style values, because composeWithArgs treats each element as a key.
                        Object[] args = {
                                bit2Set,
                                bit1Set,
                                bit4Set,
                                value0,
                                value1,
                                value2,
                                value3
                        };

                        // The action lambda is recreated on first composition or when this, the
                        // range or the state changes.
                        boolean invalid = composer.changedInstance(this);
                        boolean rangeChanged = composer.changed(range);
                        invalid |= rangeChanged;
                        invalid |= composer.changedInstance(state);

                        Object rememberedAction = composer.rememberedValue();

                        if (invalid | (rememberedAction == empty)) {
                            ActionLambda2 actionLambda = new ActionLambda2(
                                    (byte) 13);
                            actionLambda.first = range;
                            actionLambda.second = state;
                            VarHandle.storeStoreFence();

                            rememberedAction = actionLambda;
                            composer.updateRememberedValue(
                                    rememberedAction
                            );
                        }

                        // (dirty << 6) & 896 moves dirty bits 1 to 3 into bits 7 to 9. For dirty 4
                        // this yields 256, which tells composeWithArgs that this changed.
                        composeWithArgs(
                                args,
                                (Function1) rememberedAction,
                                composer,
                                (dirty << 6) & 896
                        );

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(729535006);
                        composer.endReplaceGroup();
                    }

                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(
                            729548894
                    );

                    composer.endReplaceGroup();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }

        // Null when the group cannot be restarted; otherwise the update lambda, which captures
        // this, lets the composer rerun composeItems.
        ScopeUpdateScope tracker = composer.endRestartGroup();

        if (tracker != null) {
            UpdateLambda updateLambda = new UpdateLambda(
                    (byte) 7
            );
            updateLambda.first = this;

            VarHandle.storeStoreFence();

            tracker.updateScope(updateLambda);
        }

    }

    public final void composeWithArgs(Object[] args, Function1 callback, Composer composer, int changed) {
        composer.startRestartGroup(-2083052099);

        int dirty = changed;
        // Adds 32 or 16 for whether callback changed and 256 or 128 for whether this changed, on
        // top of the caller's bits.
        dirty |= (composer.changedInstance(callback) ? 32 : 16);
        int bits = (composer.changedInstance(this) ? 256 : 128);
        dirty |= bits;

        // The group is keyed by args.length, so arrays of different lengths get separate groups,
        // and each argument that changed sets the value 4.
        composer.startMovableGroup(
                -358306546, args.length
        );

        Object empty = Composer.Companion.getEmpty();

        bits = (composer.changed(args.length) ? 4 : 0);
        dirty |= bits;

        for (Object arg : args) {
            dirty |= (composer.changedInstance(arg) ?
                    4 :
                    0);
        }

        composer.endReplaceGroup();

        // When no argument-change bits are set at all, the arguments count as unchanged, which is
        // marked with 2.
        if ((dirty & 14) == 0) {
            dirty |= 2;
        }

        // 147 masks the bit values 1, 2, 16 and 128. dirty & 147 equals 146 (2 + 16 + 128) only
        // when the arguments, callback and this are all unchanged and bit value 1 is clear, and
        // that is the only case in which the composer may skip.
        if (composer.shouldExecute(
                (dirty & 147) != 146, dirty & 1)) {
            // The key list starts with callback and then receives args through spreadInto.
            MultiHolder holder = new MultiHolder(2);
            ArrayList list = (ArrayList) holder.items;
            list.add(callback);

            holder.spreadInto(args);

            Object[] emptyArray = new Object[list.size()];
            Object[] array = list.toArray(emptyArray);
            boolean invalid = true;

            // invalid starts true only when the callback field of dirty is exactly 32, meaning the
            // callback changed; a change of this also forces a rebuild.
            if ((dirty & 112) != 32) {
                invalid = false;
            }

            invalid |= composer.changedInstance(this);

            Object remembered = composer.rememberedValue();

            if (invalid | (remembered == empty)) {
                remembered = new ContentLambda((byte) 1);
                ((ContentLambda) remembered).first = this;
                ((ContentLambda) remembered).second = callback;
                VarHandle.storeStoreFence();

                composer.updateRememberedValue(remembered);
            }

            Function1 content = (Function1) remembered;
            // Keys are copied into a fresh array, and the ProvidedValue is rebuilt when the key
            // count or any key differs from the last composition.
            Object keys = Arrays.copyOf(array, array.length);

            boolean keysChanged = composer.changed((
                    (Object[]) keys).length);

            Object[] keyArray = (Object[]) keys;
            int i = 0;
            int count = keyArray.length;

            while (i < count) {
                keysChanged |= composer.changed(keyArray[i]);
                ++i;
            }

            Object provided = composer.rememberedValue();

            if (keysChanged | (provided == empty)) {
                provided = new ProvidedValue(content);
                composer.updateRememberedValue(provided);
            }
        } else {
            composer.skipToGroupEnd();
        }

        // The update lambda captures this, args and callback so that a restart repeats the same
        // call.
        ScopeUpdateScope tracker = composer.endRestartGroup();

        if (tracker != null) {
            UpdateLambdaB updateLambdaB = new UpdateLambdaB(
                    (byte) 11
            );
            updateLambdaB.first = this;
            updateLambdaB.second = args;
            updateLambdaB.third = callback;
            VarHandle.storeStoreFence();

            tracker.updateScope(updateLambdaB);
        }
    }
}
