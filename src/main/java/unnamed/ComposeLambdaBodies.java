/*
 * Runs one of two bodies, chosen by arity, and both read the shared content state. As a list-item
 * composable, it provides a lifecycle owner that is RESUMED only when some element of the list
 * satisfies a predicate built around the item. As a layout measure block, it measures a single
 * child and reports the child's size as its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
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

// Case 2 and the default (layout) body of ComposeLambda: an item whose lifecycle is RESUMED only
// while the list matches it, and a layout that measures its child. Nothing constructs them, and
// their classes (ItemState, ItemPredicate, ItemContentLambda, LifecycleUtils, Lambda2, ...) are
// not written yet.
public final class ComposeLambdaBodies implements Function3 {
    /**
     * Read with getValue on each invocation. Case 2 casts it to List and the layout body casts it
     * to Boolean, so it must hold the type that the chosen body expects.
     */
    public MutableState content;
    public final byte arity;

    public ComposeLambdaBodies(byte arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        final Unit DU = Unit.INSTANCE;

        switch (arity) {
            case 2: {
                ItemState $this$item = (ItemState) p0;
                Composer $composer = (Composer) p1;
                int realIndex = (int) p2;
                // Undecided scope bits are filled in: 4 when the scope changed, 2 when it did not.
                if ((realIndex & 0b110) == 0) {
                    realIndex |= $composer.changed($this$item) ? 0b0100 : 2;
                }

                if ($composer.shouldExecute((realIndex & 0b10011) != 0b10010, realIndex & 1)) {
                    List element = (List) content.getValue();
                    // True only when the scope's bits read 4 (changed). Together with the empty
                    // sentinel, this rebuilds the predicate around the new scope.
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
                    // Random-access lists are walked by index, with no Iterator, and both loops
                    // stop at the first match. An empty list leaves anyMatch false, which gives
                    // CREATED.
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
                    // For example, a list [a, b] where only b matches gives RESUMED, and once b is
                    // gone the next run gives CREATED.
                    LifecycleState via = anyMatch ? LifecycleState.RESUMED : LifecycleState.CREATED;
                    LifecycleHolder coil = LifecycleUtils.rememberOwner(via, $composer);
                    ProvidedLocal provides = LifecycleLocals.localOwner.provides(coil);
                    // A fresh lambda is built on every run and passed to rememberLambda under a
                    // fixed key, so it captures the current scope.
                    ItemContentLambda lambda = new ItemContentLambda((byte) 0);
                    lambda.scope = $this$item;
                    VarHandle.storeStoreFence();
                    CompositionLocalKt.CompositionLocalProvider(
                            provides,
                            ComposeBase.rememberLambda(-1713684244, lambda, $composer),
                            $composer,
                            56
                    );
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
                // The branches differ only in the first value passed to copy: the incoming max
                // width when content is true, 0 otherwise. Both pass 14 as the last argument.
                if ((Boolean) content.getValue()) {
                    long value = constraints.value;
                    j2 = SizeConstraints.copy(value, SizeConstraints.maxWidth(value), 0, 0, 0, 14);
                } else {
                    j2 = SizeConstraints.copy(constraints.value, 0, 0, 0, 0, 14);
                }

                // The layout takes exactly the child's measured width and height, and the
                // placement lambda holds that placeable.
                PlacedItem placeable2 = measurable.measure(j2);
                int width = placeable2.width;
                int height = placeable2.height;

                Lambda2 lambda = new Lambda2((byte) 14);
                lambda.target = placeable2;
                VarHandle.storeStoreFence();
                return $this$layout.layout(width, height, EmptyMap.INSTANCE, lambda);
            }
        }
    }
}
