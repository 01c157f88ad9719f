/*
 * Serializable holder of one mutable char whose equality and hash depend only on that char, so two
 * instances holding 'a' compare equal and hash alike.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class CharValue implements ValueHolder
{

    /**
     * Single companion instance, created once when the class initializes.
     */
    public static final CharValueCompanion Companion;
    public char value;

    static {
        Companion = new CharValueCompanion();
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof CharValue && this.value == ((CharValue)o).value);
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "CharValue(value=" + this.value + ')';
    }

}
