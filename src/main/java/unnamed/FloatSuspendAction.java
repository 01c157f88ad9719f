/*
 * Declares a suspending callback that takes a ScrollScope, a float and its Continuation
 * explicitly.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;
import kotlin.coroutines.Continuation;

public interface FloatSuspendAction {
    Object invoke(ScrollScope value, float velocity, Continuation continuation);
}
