package unnamed;

import java.util.Arrays;

@t52
public final class CharSequenceArrayValue implements ValueHolder {
    public static final Companion Companion = new Companion();
    public static final mz0[] serializers;

    public String[] value;

    static {
        // One slot, filled through dm.H with qz0.PUBLICATION and a LazyInitializer tagged 15.
        mz0[] lazyArr = new mz0[1];
        LazyInitializer initializer = new LazyInitializer((byte) 15);
        lazyArr[0] = dm.H(qz0.PUBLICATION, initializer);
        serializers = lazyArr;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CharSequenceArrayValue)) {
            return false;
        } else {
            CharSequenceArrayValue other = (CharSequenceArrayValue) o;
            if (!ku0.n(value, other.value)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes element contents rather than array identity, so equal string arrays hash alike; a
        // null array hashes to 0.
        return Arrays.hashCode(value);
    }

    @Override
    public final String toString() {
        // Prints the elements; a null array prints as "null".
        return "CharSequenceArrayValue(value=" + Arrays.toString(value) + ")";
    }
}
