package unnamed;

/**
 * A failure card. flagged is set for a camera error ("Camera error") and clear when the camera is
 * disabled or missing ("Camera unavailable").
 */
public abstract class FlaggedGestureState extends GestureState {
    public final boolean flagged;

    protected FlaggedGestureState(boolean flagged) {
        this.flagged = flagged;
    }
}
