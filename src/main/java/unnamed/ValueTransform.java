/*
 * Modifier element that transforms a parent-data value using a Density.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;

public interface ValueTransform extends Modifier.Element {
	Object modifyParentData(Density changes, Object value);
}
