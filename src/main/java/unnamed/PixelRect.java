/*
 * An immutable rectangle in integer coordinates whose width and height come from subtracting its
 * edges, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class PixelRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * No order is enforced between the edges, so right below left or bottom above top gives a
     * negative size.
     */
    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getHeight() {
        // E.g. top 20 and bottom 70 give 50; with left 10 and right 110, getWidth gives 100.
        return bottom - top;
    }

    public final int getWidth() {
        return right - left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PixelRect)) {
            return false;
        }

        PixelRect rect = (PixelRect) obj;

        if (left != rect.left) {
            return false;
        }

        if (top != rect.top) {
            return false;
        }

        if (right != rect.right) {
            return false;
        }

        if (bottom != rect.bottom) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((left * 31 + top) * 31 + right) * 31 + bottom, which wraps around
        // silently in int arithmetic.
        return Integer.hashCode(bottom) + (((Integer.hashCode(left) * 31 + Integer.hashCode(top)) * 31) + Integer.hashCode(right)) * 31;
    }

    @Override
    public final String toString() {
        return "PixelRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
