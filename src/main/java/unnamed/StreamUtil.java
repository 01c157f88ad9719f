package unnamed;

/** R8-merged trivial helpers. */
public final class StreamUtil {
    private StreamUtil() {
    }

    /** The count of rows a delete removed, boxed. */
    public static Integer checkDeleted(int count) {
        return count;
    }

    /** Dp(value): a Dp is its float in Java. */
    public static float dp(float value) {
        return value;
    }
}
