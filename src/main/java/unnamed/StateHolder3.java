/*
 * Holds one mutable reference to a StateCell.
 */
package unnamed;

public final class StateHolder3 {
    public StateCell cell;
}
