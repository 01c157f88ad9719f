/*
 * Vertical anchor with an offset dy; equality, hash and text use only dy, not the kind given to
 * the superclass.
 */
package unnamed;

public final class RelativeVerticalTo extends VerticalAnchor {

    public RelativeVerticalTo(int kind) {
        super(kind);
    }

    public float dy;

    @Override
    public final boolean equals(Object that) {
        if (this == (that)) {
            return true;
        }
        if (!((that) instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return Float.compare(dy, ((RelativeVerticalTo) that).dy) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(dy);
    }

    @Override
    public final String toString() {
        return "RelativeVerticalTo(dy=" + dy + ")";
    }
}
