/*
 * Final BaseToggle subclass with a public listener field; its state-change hook does nothing.
 */
package unnamed;

public final class ActiveToggle extends BaseToggle {

    public ToggleListener callback;

    @Override
    public final void onStateChanged(boolean newState) {
    }
}
