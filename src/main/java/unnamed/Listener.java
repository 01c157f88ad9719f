package unnamed;

/** The listener a SessionGuard holds; nothing calls a member on it yet. */
public interface Listener {
}
