/*
 * One Function2 whose behaviour is chosen by label. Label 0 folds a count over
 * ThreadContextElement entries and 1 keeps the first such element. Label 2 records each one into
 * an aj2 state, 3 turns a pk2 into a three-Float list, and 4 passes the first argument to
 * MotionPhotoTools.C. Any other label calls a() on a ko1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;
import android.os.Trace;

public final class CombineFunction implements Function2 {
    public final byte label;

    public CombineFunction(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte label = this.label;
        Unit unit = Unit.INSTANCE;
        Object boxed = null;
        switch (label) {
            case 0: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if ((element instanceof ThreadContextElement)) {
                    if ((obj instanceof Integer)) {
                        boxed = (Integer) obj;
                    }

                    // A null or non-Integer accumulator counts as 1. For an ThreadContextElement element, a count
                    // of 0 yields the element itself, otherwise count + 1.
                    int i = 1;

                    if (boxed != null) {
                        i = (Integer) boxed;
                    }

                    return i == 0 ? element : i + 1;
                }

                // Elements that are not a ThreadContextElement leave the accumulator unchanged,
                // e.g. an accumulator of 3 stays 3.
                return obj;
            }
            case 1: {
                ThreadContextElement other = (ThreadContextElement) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Once an element has been found it is kept, so the result is the first
                // ThreadContextElement met, or null if there is none.
                if (other != null) {
                    return other;
                }
                return (element instanceof ThreadContextElement) ? (ThreadContextElement) element : null;
            }
            case 2: {
                aj2 state = (aj2) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement key = (ThreadContextElement) element;
                    Trace.beginSection(null);
                    // state.d is the next free slot shared by both arrays, so b and c need room
                    // for every recorded element; a full array throws
                    // ArrayIndexOutOfBoundsException.
                    Object[] values = state.b;
                    int i = state.d;
                    // Each recorded element gets unit in b and itself in c at the same index
                    // before d is advanced.
                    values[i] = unit;
                    ThreadContextElement[] keys = state.c;
                    state.d = i + 1;
                    keys[i] = key;
                }
                return state;
            }
            case 3: {
                Float[] values = new Float[3];
                pk2 pair = (pk2) obj2;

                // The list order is pair.a, then pair.d.g(), then pair.b.g().
                values[0] = pair.a;
                float value = pair.d.g();

                values[1] = value;
                values[2] = pair.b.g();
                return CollectionsKt.listOf(values);
            }
            case 4: {
                Unit it = (Unit) obj2;
                ((qd) MotionPhotoTools.C).l(obj);
                return unit;
            }
            default: {
                ko1 entry = (ko1) obj;
                ((Float) obj2).floatValue();
                entry.a();
                return unit;
            }
        }
    }
}
