/*
 * Compose Interaction that carries one NoopSink, fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class StateHolder implements Interaction {
    public final NoopSink state;

    public StateHolder(NoopSink state) {
        this.state = state;
    }
}
