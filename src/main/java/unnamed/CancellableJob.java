/*
 * Declares a coroutine context element with cancellation, a Sequence, a result, a suspending await
 * and ChildJob registration; Companion reuses Job.Key, so the element sits under the same context
 * key as Job.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;

public interface CancellableJob extends CoroutineContext.Element {

    public static final Job.Key Companion = Job.Key;

    void cancel(CancellationException cause);

    Sequence iterator();

    Object getResult();

    Object awaitWith(Continuation continuation);

    Object registerHandle(ChildJob handle);
}
