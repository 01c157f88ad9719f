package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    /**
     * Never returns normally. It always throws with the given message.
     */
    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /** The throw R8 places after a call that never returns (a Kotlin Nothing). */
    public static void unreachable() {
        throw new kotlin.KotlinNothingValueException();
    }
}
