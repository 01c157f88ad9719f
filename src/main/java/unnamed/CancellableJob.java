package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A job that can be cancelled with a cause, iterated and awaited.
 */
public interface CancellableJob extends CoroutineContext.Element {

    public static final CancellableJobCompanion Companion = CancellableJobCompanion.INSTANCE;

    void cancel(CancellationException cause);

    JobSequence iterator();

    Object getResult();

    Object awaitWith(Continuation continuation);

    Object registerHandle(Handle handle);
}
