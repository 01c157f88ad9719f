package unnamed;

import androidx.collection.MutableIntSet;

public abstract class Defaults {
    public static final int[] emptyIntArray;

    static {
        // The constructed MutableIntSet is not stored anywhere.
        new MutableIntSet(0);
        emptyIntArray = new int[0];
    }

    /**
     * Returns a new MutableIntSet on every call.
     */
    public static final MutableIntSet create() {
        return new MutableIntSet();
    }
}
