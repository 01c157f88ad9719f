package unnamed;

/**
 * State of the engine's repeating request, held in engine.requestState.
 */
public final class RequestState {
    /** True once a client is attached and the engine should run its repeating request. */
    public final boolean active;

    public RequestState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof RequestState && active == ((RequestState) other).active;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(active);
    }
}
