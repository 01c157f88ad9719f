/*
 * Static helpers that throw argument or state exceptions carrying the given message. Each one
 * throws on every call and never returns normally.
 */
package unnamed;

public abstract class Preconditions {

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * The Void return type lets a call appear where a value is expected, although it always
     * throws.
     */
    public static final Void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** checkNotNull's failure: throws IllegalStateException with the message. */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

}
