package unnamed;

/**
 * Status of the engine's camera session, published in EngineState.gesture. IdleGesture means the
 * session is open and nothing needs to be shown. The others are shown as a card: connecting
 * (UntitledGestureState), camera in use by another app (TitledGestureState), and failed
 * (FailedGesture, a FlaggedGestureState). The engine retries the in-use and failed states when the
 * availability callback reports the camera back.
 */
public abstract class GestureState {
}
