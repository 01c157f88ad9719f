package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;

/**
 * Wraps a single long (the press position) as a PressInteraction; the value never changes after construction.
 */
public final class LongValue implements PressInteraction {

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

}
