/*
 * Key type whose instances all equal one another and share one constant hash code.
 */
package unnamed;

public final class SingletonKey implements KeyType {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingletonKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1036831949;
    }
}
