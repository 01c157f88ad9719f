/*
 * A read-only map entry that also carries links to a previous and next entry and a removed flag.
 * equals, hashCode and toString use only key and value and ignore the links and the flag.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChainEntry implements Map.Entry, KMappedMarker {
    public Object key;
    public Object value;
    public ChainEntry previous;
    public ChainEntry next;
    public boolean removed;

    @Override
    public final boolean equals(Object object1) {
        if (this == object1) {
            return true;
        }
        // Key and value are dereferenced here and in hashCode, so both must be non-null.
        if (object1 instanceof ChainEntry) {
            // Keys and values are both compared with equals.
            if (key.equals(((ChainEntry)object1).key)) {
                return value.equals(((ChainEntry)object1).value);
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return key.hashCode() * 31 + value.hashCode();
    }

    @Override
    public final Object setValue(Object object1) {
        // Always throws, so the value cannot change through the Map.Entry interface; the public
        // value field can still be assigned directly.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        return "Entry(key=" + key + ", value=" + value + ")";
    }
}
