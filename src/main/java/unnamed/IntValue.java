/*
 * Serializable holder for a single mutable int. Its equality, hash code and text form all come
 * from that one value, so two instances holding the same number are interchangeable as keys.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class IntValue implements ValueHolder {
    /**
     * value is mutable, so changing it while the object sits in a hash set or map changes its
     * hash.
     */
    public int value;

    public static final IntValueSerializers Companion = new IntValueSerializers();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntValue)) {
            return false;
        }

        IntValue obj = (IntValue) other;
        return this.value == obj.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int v = this.value;
        return "IntValue(value=" + v + ")";
    }
}
