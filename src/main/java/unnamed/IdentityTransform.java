/*
 * Every IdentityTransform equals every other: equals compares only constants, all of which match.
 * hashCode returns one fixed value, so the two stay consistent.
 */
package unnamed;

public final class IdentityTransform {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (obj instanceof IdentityTransform)) {
            return Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0 && Float.compare(1.0F, 1.0F) == 0 && Float.compare(0.0F, 0.0F) == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return -1333788672;
    }
}
