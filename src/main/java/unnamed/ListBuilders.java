/*
 * Static helpers that build lists from varargs and report index bounds. createArrayList and
 * mutableListOf always return a new ArrayList. listOfItems and optimizeReadOnlyList return the
 * shared Defaults2.INSTANCE when empty, so callers must not assume they can grow the result.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ListBuilders extends BuildersKt2 {
    public static ArrayList createArrayList(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();
        } else {
            ArrayWrapper wrapper = new ArrayWrapper();
            wrapper.elements = elements;
            // The fence orders the write of elements before the wrapper is passed to ArrayList,
            // whose collection constructor copies from it.
            VarHandle.storeStoreFence();
            return new ArrayList(wrapper);
        }
    }

    /**
     * Returns the range of valid indices for
     * the elements in this collection.
     */
    public static IndexRange indicesOf(Collection collection) {
        collection.getClass();
        // For an empty collection the end is -1, which is below the start of 0.
        return new IndexRange(0, collection.size() - 1, 1);
    }

    public static int lastIndexOf(List list) {
        list.getClass();
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static List listOfItems(Object... elements) {
        int length = elements.length;
        if (length > 0) {
            // Arrays.asList is a fixed-size view over the caller's array rather than a copy, so
            // writes through either one show in both.
            List asList = Arrays.asList(elements);
            asList.getClass();
            return asList;

        } else {
            return Defaults2.INSTANCE;
        }
    }

    public static ArrayList arrayListOf(Object... elements) {
        return SetUtils.toArrayList(elements);
    }

    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList();

        } else {
            ArrayWrapper wrapper = new ArrayWrapper();
            wrapper.elements = elements;
            VarHandle.storeStoreFence();
            return new ArrayList(wrapper);
        }
    }

    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            // A single element is rebuilt with listOf, while two or more elements keep the same
            // list object.
            return (size != 1) ? list :
                    CollectionsKt.listOf(list.get(0));
        } else {
            return Defaults2.INSTANCE;
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
