package unnamed;

public final class IdentityTransform {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (obj instanceof IdentityTransform)) {
            // Every check compares constants, so any two instances are equal. The fixed hashCode
            // matches that.
            return r80.c(0.0F, 0.0F) && r80.c(0.0F, 0.0F) && r80.c(0.0F, 0.0F) && r80.c(1.0F, 1.0F) && r80.c(0.0F, 0.0F);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return -1333788672;
    }
}
