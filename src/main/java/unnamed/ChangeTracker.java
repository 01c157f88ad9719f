/*
 * Adds no members; implementers supply Density's unit conversion members.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface ChangeTracker extends Density {
}
