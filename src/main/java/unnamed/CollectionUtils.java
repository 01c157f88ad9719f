package unnamed;

import kotlin.collections.CollectionsKt;

/** Hand-on for the kotlin.collections helper the Java code calls. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or defaultSize for other iterables. */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
