/*
 * Immutable width-by-height pair with value equality, a 31-based hash and a "WxH" text form.
 */
package unnamed;

public final class Size2 {
    public final int width;
    public final int height;

    public Size2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final long area() {
        // Widens to long before multiplying, so 50000 × 50000 gives 2,500,000,000 instead of
        // overflowing int.
        return (long) this.width * this.height;
    }

    public final double aspectRatio() {
        // Divides in double, so a zero height gives Infinity, or NaN for 0 × 0, instead of
        // throwing.
        return this.width / ((double) this.height);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }

        Size2 size2 = (Size2) obj;
        return this.width == size2.width && this.height == size2.height;
    }

    public final int hashCode() {
        return Integer.hashCode(this.height) + Integer.hashCode(this.width) * 31;
    }

    public final String toString() {
        return this.width + "x" + this.height;
    }
}
