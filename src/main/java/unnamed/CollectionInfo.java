/*
 * Mutable holder for a row count; equality and hashing use rowCount alone, and toString always
 * reports one column.
 */
package unnamed;

public final class CollectionInfo {
    public int rowCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CollectionInfo) && this.rowCount == ((CollectionInfo) obj).rowCount;
    }

    @Override
    public final int hashCode() {
        // For example, rowCount 4 hashes to 4*31+1 = 125.
        return Integer.hashCode(this.rowCount) * 31 + 1;
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=" + this.rowCount + ", columnCount=1)";
    }
}
