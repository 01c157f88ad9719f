package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    /**
     * Never returns normally. It always throws with the given message.
     */
    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }
}
