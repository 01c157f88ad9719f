/*
 * Immutable pair of an int index and an arbitrary value, whose equality, hash and text all use
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {

    public IndexedValue(int index, Object value) {
        super();
        this.index = index;
        this.value = value;
    }

    public final int index;
    public final Object value;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexedValue)) return false;
        IndexedValue that = (IndexedValue) other;
        if (this.index != that.index) return false;
        // areEqual accepts nulls, so two entries with null values and the same index are equal.
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * index plus the value's hash, with null counting as 0; index 2 with a
        // null value hashes to 62.
        int value2 = Integer.hashCode(this.index) * 31;
        Object value = this.value;
        return value2 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
