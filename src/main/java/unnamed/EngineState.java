package unnamed;

import java.util.Objects;

/**
 * Immutable state the engine publishes in engineState. A new EngineState() is the state before
 * any camera is opened: connecting, no session.
 */
public final class EngineState {
    /** Session status; see GestureState. */
    public final GestureState gesture;
    /** The running recording, or null. */
    public final Object recording;
    /** The configuration of the open session, or null while none is open. */
    public final SessionConfig config;
    public final boolean meteringActive;
    public final boolean isSwitching;
    /** Set once the current session has started its first capture. */
    public final boolean isPreviewRunning;
    public final boolean lowLight;
    public final CaptureMode pendingMode = null;
    public final DynamicRange dynamicRange = DynamicRange.SDR;
    public final boolean rawHintShown = false;
    public final boolean depthHintShown = false;
    /** Whether the camera offers the photo enhancement step, and whether the scene calls for it. */
    public final boolean enhanceSupported = false;
    public final boolean enhanceRecommended = false;

    public EngineState() {
        this(UntitledGestureState.INSTANCE, null, null, false, false, false, false);
    }

    public EngineState(GestureState gesture, Object recording, SessionConfig config, boolean meteringActive, boolean isSwitching, boolean isPreviewRunning, boolean lowLight) {
        this.gesture = gesture;
        this.recording = recording;
        this.config = config;
        this.meteringActive = meteringActive;
        this.isSwitching = isSwitching;
        this.isPreviewRunning = isPreviewRunning;
        this.lowLight = lowLight;
    }

    /**
     * Copies state with the given flags. Bit i of mask set keeps state's own value of flag i
     * (meteringActive, isSwitching, isPreviewRunning, lowLight); a clear bit takes the argument.
     */
    public static EngineState copy(EngineState state, boolean meteringActive, boolean isSwitching, boolean isPreviewRunning, boolean lowLight, int mask) {
        return new EngineState(state.gesture, state.recording, state.config,
                (mask & 1) != 0 ? state.meteringActive : meteringActive,
                (mask & 2) != 0 ? state.isSwitching : isSwitching,
                (mask & 4) != 0 ? state.isPreviewRunning : isPreviewRunning,
                (mask & 8) != 0 ? state.lowLight : lowLight);
    }

    /** This state with another session status and session; the preview has not started yet. */
    public EngineState withSession(GestureState gesture, SessionConfig config) {
        return new EngineState(gesture, recording, config, meteringActive, false, false, lowLight);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineState)) return false;
        EngineState that = (EngineState) other;
        return Objects.equals(gesture, that.gesture) && Objects.equals(recording, that.recording)
                && Objects.equals(config, that.config) && meteringActive == that.meteringActive
                && isSwitching == that.isSwitching && isPreviewRunning == that.isPreviewRunning && lowLight == that.lowLight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(gesture, recording, config, meteringActive, isSwitching, isPreviewRunning, lowLight);
    }

    @Override
    public String toString() {
        return "EngineState(gesture=" + gesture + ", recording=" + recording + ", config=" + config
                + ", meteringActive=" + meteringActive + ", isSwitching=" + isSwitching
                + ", isPreviewRunning=" + isPreviewRunning + ", lowLight=" + lowLight + ")";
    }
}
