package unnamed;

public interface OrderedPredicate extends BinaryPredicate {

    /**
     * Tells whether the two comparables are in order under this predicate.
     */
    boolean isInOrder(Comparable comparable1, Comparable comparable2);
}
