package unnamed;

/** The state a TransitionController animates to and holds as current; nothing calls a member on it yet. */
public final class TransitionState {
}
