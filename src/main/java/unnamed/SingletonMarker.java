/*
 * A stateless Marker whose instances are all equal to one another and share one fixed hash code.
 */
package unnamed;

public final class SingletonMarker implements Marker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingletonMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1036831949;
    }
}
