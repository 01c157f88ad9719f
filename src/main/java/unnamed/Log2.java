package unnamed;

import kotlin.KotlinNothingValueException;

/**
 * R8's throw outlines under the name the code calls: each member is the throw it stands for.
 */
public final class Log2 {
    private Log2() {
    }

    /** The throw R8 places after a call that never returns (a Kotlin Nothing). */
    public static void crash() {
        throw new KotlinNothingValueException();
    }
}
