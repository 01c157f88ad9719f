package unnamed;

/**
 * How a pro control item is drawn (CameraControls.selectionStateOf): SELECTED while its picker is
 * open, MANUAL when a manual value is set, AUTO otherwise (drawn slightly dimmed).
 */
public enum ButtonState {
    AUTO,
    MANUAL,
    SELECTED
}
