/*
 * Declares a composable pipeline: chaining with another pipeline, deriving one for a context key,
 * creating a coroutine context element, and applying a two-argument function to a state value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface Pipeline {
    public Pipeline andThen(Pipeline other);

    public CoroutineContext.Element createProcessor(CoroutineContext.Key clock);

    public Object apply(Function2 stage, Object state);

    public Pipeline withContext(CoroutineContext.Key key);
}
