package unnamed;

import androidx.compose.runtime.ComposerKt;

/**
 * The Compose runtime's error report under the name the code calls.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** composeImmediateRuntimeError(message): throws the runtime's internal error. */
    public static void report(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
