package unnamed;

/** The close of a stream that failed while in use (Kotlin's use). */
public final class CloseSupport {
    private CloseSupport() {
    }

    /** Closes closeable; a failure to close is added to cause as suppressed. */
    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closing) {
            cause.addSuppressed(closing);
        }
    }
}
