/*
 * Membership test over a stored collection that is picked by mode: modes 0 and 1 both return
 * whether the argument is contained, and any other mode trims a List argument instead.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements Function1 {
    public Collection collection;
    public final byte mode;

    public CollectionPredicate(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return this.collection.contains(obj);
            case 1:
                return this.collection.contains(obj);
            default:
                // retainAll keeps only the list elements also found in collection and returns true
                // if the list changed, so the argument must be a mutable List.
                return ((List) obj).retainAll(this.collection);
        }
    }
}
