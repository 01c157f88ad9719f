package unnamed;

/**
 * A three-way setting with an automatic choice, such as the motion-photo mode; labels and icons
 * come from CameraControls.getAutoModeLabelRes / getAutoModeAttr.
 */
public enum AutoMode {
    OFF,
    AUTO,
    ON
}
