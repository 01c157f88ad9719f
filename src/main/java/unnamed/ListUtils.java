package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Hand-on for the kotlin.collections helper the Java code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    /** collection + element as a new list. */
    public static <T> List<T> plusElement(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }
}
