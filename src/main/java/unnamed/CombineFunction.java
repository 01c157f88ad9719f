package unnamed;

import android.os.Trace;

/**
 * label selects one of six unrelated two-argument functions.
 */
public final class CombineFunction implements im0 {
    public final byte label;

    public CombineFunction(byte label) {
        this.label = label;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        byte label = this.label;
        wn2 unit = wn2.a;
        Object boxed = null;
        switch (label) {
            case 0: {
                j10 element = (j10) obj2;
                if ((element instanceof el2)) {
                    if ((obj instanceof Integer)) {
                        boxed = (Integer) obj;
                    }

                    // A null or non-Integer accumulator counts as 1. For an el2 element, a count
                    // of 0 yields the element itself, otherwise count + 1.
                    int i = 1;

                    if (boxed != null) {
                        i = (Integer) boxed;
                    }

                    return i == 0 ? element : i + 1;
                }

                return obj;
            }
            case 1: {
                el2 other = (el2) obj;
                j10 element = (j10) obj2;
                return (element instanceof el2) ? (el2) element : null;
            }
            case 2: {
                aj2 state = (aj2) obj;
                j10 element = (j10) obj2;
                if (element instanceof el2) {
                    el2 key = (el2) element;
                    Trace.beginSection(null);
                    Object[] values = state.b;
                    // Appends at index d into the parallel arrays values and keys. No growth
                    // happens here, so both arrays need room at d.
                    int i = state.d;
                    values[i] = unit;
                    el2[] keys = state.c;
                    state.d = i + 1;
                    keys[i] = key;
                }
                return state;
            }
            case 3: {
                // Builds a three-item list from pair.a, pair.d.g() and pair.b.g(), in that order.
                Float[] values = new Float[3];
                pk2 pair = (pk2) obj2;

                values[0] = pair.a;
                float value = pair.d.g();

                values[1] = value;
                values[2] = pair.b.g();
                return lv.c0(values);
            }
            case 4: {
                wn2 it = (wn2) obj2;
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
