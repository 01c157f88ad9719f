package unnamed;

/**
 * The session is open and its preview request runs.
 */
public final class IdleGesture extends GestureState {
    public static final IdleGesture INSTANCE = new IdleGesture();

    private IdleGesture() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
