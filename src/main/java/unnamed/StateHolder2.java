/*
 * Holds one AndroidCanvas, created in the constructor and kept in a final field for the holder's
 * whole life.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidCanvas;

public final class StateHolder2
{

    public final AndroidCanvas store;

    public StateHolder2() {
        super();
        this.store = new AndroidCanvas();
    }
}
