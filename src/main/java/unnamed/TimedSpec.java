package unnamed;

public interface TimedSpec extends TimedBase {
    int getDelayMillis();

    int getDurationMillis();

    @Override
    default long getDurationNanos(AnimVector from, AnimVector to, AnimVector initialVelocity) {
        int delayMillis = getDelayMillis();
        // The sum is converted from ms to ns as a long: 100 delay + 300 duration gives 400,000,000
        // ns.
        return (getDurationMillis() + delayMillis) * 1000000L;
    }
}
