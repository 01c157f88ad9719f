package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/** Hand-ons for the kotlin.collections list helpers the Java code calls. */
public final class Lists {
    private Lists() {
    }

    /** collection.indices: 0 until size. */
    public static IntRange indices(Collection<?> collection) {
        return CollectionsKt.getIndices(collection);
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
