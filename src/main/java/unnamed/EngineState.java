package unnamed;

/**
 * Immutable state the engine publishes in engineState. A new EngineState() is the state before
 * any camera is opened.
 */
public final class EngineState {
    public final boolean meteringActive;
    public final boolean isSwitching;
    /** Set once the current session has started its first capture. */
    public final boolean isPreviewRunning;
    public final boolean lowLight;

    public EngineState() {
        this(false, false, false, false);
    }

    public EngineState(boolean meteringActive, boolean isSwitching, boolean isPreviewRunning, boolean lowLight) {
        this.meteringActive = meteringActive;
        this.isSwitching = isSwitching;
        this.isPreviewRunning = isPreviewRunning;
        this.lowLight = lowLight;
    }

    /**
     * Copies state with the given values. Bit i of mask set keeps state's own value of field i
     * (fields in declaration order); a clear bit takes the argument.
     */
    public static EngineState copy(EngineState state, boolean meteringActive, boolean isSwitching, boolean isPreviewRunning, boolean lowLight, int mask) {
        return new EngineState(
                (mask & 1) != 0 ? state.meteringActive : meteringActive,
                (mask & 2) != 0 ? state.isSwitching : isSwitching,
                (mask & 4) != 0 ? state.isPreviewRunning : isPreviewRunning,
                (mask & 8) != 0 ? state.lowLight : lowLight);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EngineState)) return false;
        EngineState that = (EngineState) other;
        return meteringActive == that.meteringActive && isSwitching == that.isSwitching
                && isPreviewRunning == that.isPreviewRunning && lowLight == that.lowLight;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(meteringActive, isSwitching, isPreviewRunning, lowLight);
    }
}
