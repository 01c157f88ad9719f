/*
 * Adapts a count and an indexed lookup to the java.util List contract, with size answered by
 * count; subclasses implement count and itemAt, along with the get method AbstractList requires.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableList;
import java.util.AbstractList;
import java.util.List;

public abstract class ItemList extends AbstractList implements List, KMutableList {
    public ItemList() {
    }

    public abstract int count();
    public abstract Object itemAt(int index);
    @Override public final Object remove(int index) {
        return itemAt(index);
    }
    @Override public final int size() {
        return count();
    }

    public ItemList(int i) {
    }
}
