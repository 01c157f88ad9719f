/*
 * Turns an input StateFlow into a derived Flow through createTransform.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface ContentFactory {
    Flow createTransform(StateFlow input);
}
