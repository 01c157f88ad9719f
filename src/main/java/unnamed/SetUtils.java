package unnamed;

import java.util.Set;
import kotlin.collections.ArraysKt;

/** Hand-on for the kotlin.collections helper the Java code calls. */
public final class SetUtils {
    private SetUtils() {
    }

    /** elements.toSet(), keeping their order. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
