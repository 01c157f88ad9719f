package unnamed;

/**
 * Gravity direction for the level overlay: the normalised gravity vector, each component rounded to
 * steps of 1/400.
 */
public final class ShadowParams {
    public float x;
    public float y;
    public float z;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowParams)) {
            return false;
        }
        ShadowParams that = (ShadowParams) other;
        return Float.compare(x, that.x) == 0 && Float.compare(y, that.y) == 0 && Float.compare(z, that.z) == 0;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(z);
    }

    @Override
    public final String toString() {
        return "Gravity(x=" + x + ", y=" + y + ", z=" + z + ")";
    }
}
