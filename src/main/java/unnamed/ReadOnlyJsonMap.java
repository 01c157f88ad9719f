/*
 * Read-only Map from String keys to JsonValue entries, backed by the map field and serialized as a
 * JSON object. Reads, size and views go to the wrapped map, and every mutating Map method throws
 * UnsupportedOperationException. appendJsonTo writes the object text with each value appending
 * itself, and toString reuses it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serialization of this type goes through ReadOnlyJsonMapSerializer.
 */
@SerializableWith(with = ReadOnlyJsonMapSerializer.class)
public final class ReadOnlyJsonMap extends JsonValue implements Map, EntryMarker {
    public static final ReadOnlyJsonMapCompanion Companion = new ReadOnlyJsonMapCompanion();
    /**
     * Backing map; reads cast its keys to String and its values to JsonValue.
     */
    public Map map;

    @Override // java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // unnamed.JsonValue
    public final void appendJsonTo(StringBuilder sb) {
        sb.append('{');
        Iterator it = this.map.entrySet().iterator();
        // True only before the first entry, so commas go between entries and never before the
        // first.
        boolean z = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            JsonValue jsonValue = (JsonValue) entry.getValue();
            if (!z) {
                sb.append(',');
            }
            JsonEscaper.appendQuoted(sb, str);
            sb.append(':');
            jsonValue.appendJsonTo(sb);
            z = false;
        }
        sb.append('}');
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // Keys other than String give false without consulting the wrapped map, e.g.
        // containsKey(1).
        if (!(obj instanceof String) || !this.map.containsKey((String) obj)) {
            return false;
        }
        return true;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // In the same way, only JsonValue arguments are looked up.
        if (!(obj instanceof JsonValue) || !this.map.containsValue((JsonValue) obj)) {
            return false;
        }
        return true;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        // The wrapped map's own views are returned, for entrySet, keySet and values alike.
        return this.map.entrySet();
    }

    /**
     * Equality is decided by the wrapped map's equals against obj, and hashCode is the wrapped
     * map's, so both agree with a plain map holding the same entries.
     */
    public final boolean equals(Object obj) {
        return Intrinsics.areEqual(this.map, obj);
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // Non-String keys return null without a lookup, the same answer as a missing key.
        if (!(obj instanceof String)) {
            return null;
        }
        return (JsonValue) this.map.get((String) obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override // java.util.Map
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.map.size();
    }

    public final String toString() {
        // The starting capacity is six characters per entry, e.g. 18 for three entries; the
        // builder grows past that when needed.
        int size = this.map.size() * 6;
        StringBuilder sb = new StringBuilder(size);
        appendJsonTo(sb);
        return sb.toString();
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.map.values();
    }
}
