/*
 * Exposes a CompactHashMap as a live collection that reads and writes through to the map. Kind 0
 * acts as an entry view and any other kind acts as a key view. Adding through either view is
 * refused. Removal and bulk operations call prepareModification on the map before they look
 * anything up or delegate to the base class. Size, emptiness and clearing always act on the whole
 * map, whatever the kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MapView extends ViewCollectionBase {
    public final byte kind;
    /**
     * The backing map is shared, not copied, so removals here change the map and map changes show
     * up here.
     */
    public final CompactHashMap map;

    public MapView(CompactHashMap compactHashMap, byte b) {
        super();
        this.kind = b;
        this.map = compactHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Both kinds refuse add. For kind 0, getClass is called on the casted argument first, so a
        // non-entry argument fails with ClassCastException and a null argument fails with
        // NullPointerException before the UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        byte viewKind = this.kind;
        // getClass acts as a null check: a null collection throws NullPointerException before the
        // unsupported-operation branch.
        collection.getClass();
        switch (viewKind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte viewKind = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (viewKind) {
            case 0:
                boolean found = false;
                // An entry matches only if its key is present and the stored value equals the
                // entry's value under null-safe equality. For the map {a=1}, (a,1) is found, (a,2)
                // fails the value check, and (b,1) fails because indexOf is negative.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    compactHashMap.getClass();
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object[] values = compactHashMap.values;
                        values.getClass();
                        if (Intrinsics.areEqual(values[indexOf], entry.getValue())) {
                            found = true;
                        }
                    }
                    return found;
                }
                return false;
            default:
                // The key view delegates straight to containsKey, so any object, including one
                // that is not an entry, can be tested.
                return compactHashMap.containsKey(obj);
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view hands the bulk check to the map, while the key view uses the base
                // class's element-by-element check.
                return this.map.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte viewKind = this.kind;
        CompactHashMap compactHashMap = this.map;
        switch (viewKind) {
            case 0:
                compactHashMap.getClass();
                // The byte passed to HashMapIterator follows the view: 0 for the entry view and 1
                // for all other kinds.
                return new HashMapIterator(compactHashMap, (byte) 0);
            default:
                compactHashMap.getClass();
                return new HashMapIterator(compactHashMap, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte viewKind = this.kind;
        boolean removed = true;
        CompactHashMap compactHashMap = this.map;
        switch (viewKind) {
            case 0:
                boolean matches = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    compactHashMap.getClass();
                    // prepareModification runs before the lookup, so the index from indexOf refers
                    // to the map state that removeAt will change.
                    compactHashMap.prepareModification();
                    int indexOf = compactHashMap.indexOf(entry.getKey());
                    if (indexOf >= 0) {
                        Object[] values = compactHashMap.values;
                        values.getClass();
                        if (Intrinsics.areEqual(values[indexOf], entry.getValue())) {
                            matches = true;
                        }
                    }
                    // The entry is removed only when both key and value match. A matching key with
                    // a different value leaves the map unchanged and returns false.
                    if (matches) {
                        compactHashMap.removeAt(indexOf);
                        return true;
                    }
                }
                return false;
            default:
                compactHashMap.prepareModification();
                // A negative index means the key is absent, so nothing is removed and false is
                // returned.
                int keyIndex = compactHashMap.indexOf(obj);
                if (keyIndex >= 0) {
                    compactHashMap.removeAt(keyIndex);
                } else {
                    removed = false;
                }
                return removed;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        byte viewKind = this.kind;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (viewKind) {
            case 0:
                compactHashMap.prepareModification();
                // Both kinds run prepareModification once and then let the base class do the bulk
                // removal through this view.
                return super.removeAll(collection);
            default:
                compactHashMap.prepareModification();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        byte viewKind = this.kind;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (viewKind) {
            case 0:
                compactHashMap.prepareModification();
                return super.retainAll(collection);
            default:
                compactHashMap.prepareModification();
                return super.retainAll(collection);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Both kinds report the map's size field directly, with no separate count kept by
                // the view.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
