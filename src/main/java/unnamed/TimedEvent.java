/*
 * An EventBase subtype that adds a single mutable long timestamp.
 */
package unnamed;

public final class TimedEvent extends EventBase {
    public long timestamp;
}
