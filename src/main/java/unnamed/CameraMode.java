package unnamed;

/**
 * The clock of a running video recording as CameraControls.showCountdown shows it, in
 * elapsedRealtime milliseconds: the recorded time is (stopMillis, or now while running) minus
 * startMillis minus offsetMillis (time spent paused). A non-null stopMillis means paused since then
 * (StateUpdateLambda variant 0; variant 2 resumes).
 */
public final class CameraMode {
    public final long startMillis;
    public final Long stopMillis;
    public final long offsetMillis;

    public CameraMode(long startMillis, Long stopMillis, long offsetMillis) {
        this.startMillis = startMillis;
        this.stopMillis = stopMillis;
        this.offsetMillis = offsetMillis;
    }
}
