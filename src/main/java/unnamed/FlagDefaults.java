/*
 * Holds a zero flags constant; loading the class also calls MathUtils.init(3).
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;

        MathUtils.init(3);
    }
}
