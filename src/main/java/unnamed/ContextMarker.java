package unnamed;

import androidx.compose.foundation.interaction.Interaction;

/**
 * Marker interface that adds no methods to Interaction.
 */
public interface ContextMarker extends Interaction {
}
