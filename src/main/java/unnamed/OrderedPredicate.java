/*
 * A closed range that also supplies the less-or-equal test used for its bounds.
 */
package unnamed;

import kotlin.ranges.ClosedRange;

public interface OrderedPredicate extends ClosedRange {

    boolean lessThanOrEquals(Comparable comparable1, Comparable comparable2);
}
