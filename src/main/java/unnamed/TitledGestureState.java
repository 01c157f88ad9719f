package unnamed;

/**
 * Another app holds the camera ("Camera in use"): it was in use when opened, too many cameras were
 * open, or the camera was disconnected from this app. The engine reopens it when the availability
 * callback reports it available again.
 */
public final class TitledGestureState extends GestureState {
    public static final TitledGestureState INSTANCE = new TitledGestureState();

    private TitledGestureState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
