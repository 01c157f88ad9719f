package unnamed;

import java.util.Objects;

/**
 * Opening or running the camera failed. A reportable failure also shows message in the error
 * dialog.
 */
public final class FailedGesture extends FlaggedGestureState {
    public final boolean reportable;
    public final String message;

    public FailedGesture(boolean flagged, boolean reportable, String message) {
        super(flagged);
        this.reportable = reportable;
        this.message = message;
    }

    /**
     * The failure for a CameraDevice.StateCallback error code, or null for the in-use codes (1
     * and 2), which are TitledGestureState. Code 3 (disabled by policy) is not reportable.
     */
    public static GestureState forError(int code) {
        switch (code) {
            case 1:
            case 2:
                return TitledGestureState.INSTANCE;
            case 3:
                return new FailedGesture(false, false, null);
            default:
                return new FailedGesture(true, true, new CameraErrorException(code).getMessage());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedGesture)) return false;
        FailedGesture that = (FailedGesture) other;
        return flagged == that.flagged && reportable == that.reportable && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flagged, reportable, message);
    }

    @Override
    public String toString() {
        return "Failed(flagged=" + flagged + ", reportable=" + reportable + ", message=" + message + ")";
    }
}
