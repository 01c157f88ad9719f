package unnamed;

/**
 * The camera is being opened ("Connecting to the camera…"). This is also the state before the
 * first camera is opened.
 */
public final class UntitledGestureState extends GestureState {
    public static final UntitledGestureState INSTANCE = new UntitledGestureState();

    private UntitledGestureState() {
    }

    @Override
    public String toString() {
        return "Pending";
    }
}
