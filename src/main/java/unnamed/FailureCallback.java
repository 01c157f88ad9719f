package unnamed;

/**
 * Receives the cause when an operation fails.
 */
public interface FailureCallback extends OpeningState {
    void onFailure(Throwable cause);
}
