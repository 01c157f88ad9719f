/*
 * Wraps a String so that equality, hashing and text form all come from value; a null value makes
 * equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class LabelValue {
    public String value;
    
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LabelValue) {
            return this.value.equals(((LabelValue) obj).value);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.value;
    }
}
