package unnamed;

/**
 * Implements DataSink and declares no members of its own.
 */
public final class NoopSink implements DataSink {
}
