package unnamed;

public abstract class Defaults {
    public static final int[] emptyIntArray;

    static {
        // The constructed Placeholder is not stored anywhere.
        new Placeholder(0);
        emptyIntArray = new int[0];
    }

    /**
     * Returns a new Placeholder on every call.
     */
    public static final Placeholder create() {
        return new Placeholder();
    }
}
