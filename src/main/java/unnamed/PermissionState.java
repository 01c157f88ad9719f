/*
 * Adds a timestamp, a pointer input change and a dirty flag to BaseRecord.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;

public final class PermissionState extends BaseRecord {
   public long timestamp;
   public PointerInputChange state;
   public boolean dirty;
}
