/*
 * Interface pairing a Flow getter with a produce call taking a block and continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface EffectProvider {
    Flow getScope();

    Object produce(Function2 block, Continuation continuation);
}
