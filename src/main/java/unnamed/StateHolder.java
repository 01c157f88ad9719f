package unnamed;

/**
 * Wraps one NoopSink, fixed at construction.
 */
public final class StateHolder implements Sink {
    public final NoopSink state;

    public StateHolder(NoopSink state) {
        this.state = state;
    }
}
