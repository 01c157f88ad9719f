package unnamed;

/**
 * Wraps a single long as a Payload; the value never changes after construction.
 */
public final class LongValue implements Payload {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

}
