package unnamed;

/**
 * The manual control whose value picker is open below the pro control row (CameraControls
 * drawControls); null means no picker.
 */
public enum ControlMode {
    ISO,
    SHUTTER,
    FOCUS,
    WHITE_BALANCE,
    EV
}
