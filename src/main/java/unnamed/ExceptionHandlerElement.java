/*
 * Coroutine context element that reports whether it handled a throwable and exposes its parent
 * Job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public interface ExceptionHandlerElement extends CoroutineContext.Element {

    boolean isHandled(Throwable th);

    Job getParent();
}
