package unnamed;

/**
 * Context element that answers isHandled for a throwable and exposes its parent job.
 */
public interface ExceptionHandlerElement extends ContextElement {

    boolean isHandled(Throwable th);

    Job getParent();
}
