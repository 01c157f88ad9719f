/*
 * Declares a five-argument dispatch method and a default weight of 0f that implementers may
 * override.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface Dispatcher {
    void dispatchPacket(Density source, int total, int[] sizes, LayoutDirection buffer, int[] output);

    public default float getDefaultWeight() {
        return 0f;
    }
}
