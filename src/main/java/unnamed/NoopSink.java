package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Implements Interaction and declares no members of its own.
 */
public final class NoopSink implements Interaction {
}
