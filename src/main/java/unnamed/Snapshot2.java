/*
 * A BaseRecord holding a PointerInputChange and a long timestamp.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class Snapshot2 extends BaseRecord {
   public PointerInputChange owner;
   public long timestamp;
}
