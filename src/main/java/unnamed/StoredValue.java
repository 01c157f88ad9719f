package unnamed;

/**
 * The value a screen keeps in its current-value state (read by CameraControls.getStoredValue).
 * Nothing reads its contents.
 */
public final class StoredValue {
}
